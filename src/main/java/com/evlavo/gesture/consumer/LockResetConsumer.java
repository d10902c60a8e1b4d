/*
 * Clears the pending gesture lock request only when the result is OK, and then forwards the result
 * to the next consumer.
 */
package com.evlavo.gesture.consumer;

import android.content.Intent;

import com.evlavo.gesture.state.GestureManager;

/**
 * 类说明：重置业务状态处理
 */
public final class LockResetConsumer implements FingerResultConsumer {

    private FingerResultConsumer nextConsumer;

    public LockResetConsumer(FingerResultConsumer consumer) {
        nextConsumer = consumer;
    }

    @Override
    public void onFingerResult(int resultCode, Intent data) {
        // -1 is the value of Activity.RESULT_OK, so a cancelled result only passes through.
        if (-1 == resultCode) {
            GestureManager.getInstance().resetIfNeeded(true);
        }
        if (null != nextConsumer) {
            nextConsumer.onFingerResult(resultCode, data);
        }
    }
}
