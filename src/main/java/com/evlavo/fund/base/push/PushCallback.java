/*
 * One-method callback that push code invokes when an operation finishes.
 */
package com.evlavo.fund.base.push;

/**
 * 描述：推送功能的回调
 *
 */

public interface PushCallback {
    void onComplete();
}
