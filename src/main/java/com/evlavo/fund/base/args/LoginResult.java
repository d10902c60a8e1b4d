package com.evlavo.fund.base.args;

/**
 * The navigation that reports a gated launch's result (Navigator): handed to
 * {@link LoginCallback#onResult} so the receiver knows which navigation finished.
 */
public interface LoginResult {
}
