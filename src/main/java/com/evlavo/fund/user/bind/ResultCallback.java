/*
 * Outcome of an asynchronous step: data on success, a message on failure.
 */
package com.evlavo.fund.user.bind;

/**
 * 结果回调
 */
public interface ResultCallback {
    void onSuccess(Object data);

    void onError(String msg);
}
