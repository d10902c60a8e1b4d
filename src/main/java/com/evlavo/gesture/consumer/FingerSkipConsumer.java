/*
 * Stores the fingerprint-skip and fingerprint-switch choices returned by a fingerprint screen,
 * clears any pending gesture lock request, and then passes the same result to the next consumer in
 * the chain.
 */
package com.evlavo.gesture.consumer;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.finger.FingerUiState;

/**
 * 类说明：是否使用指纹跳过手势密码结果处理
 */
public class FingerSkipConsumer implements FingerResultConsumer {

    private FingerResultConsumer nextConsumer;

    public FingerSkipConsumer(FingerResultConsumer consumer) {
        nextConsumer = consumer;
    }

    @Override
    public final void onFingerResult(int resultCode, Intent data) {
        // 是否使用指纹跳过手势
        if (null != data && resultCode == Activity.RESULT_OK) {
            boolean fingerSkip = data.getBooleanExtra("fingerSkip", false);
            boolean fingerSwitch = data.getBooleanExtra("fingerSwitch", false);
            FingerUiState.saveFingerSkip2(fingerSkip);
            FingerUiState.saveFingerSwitch2(fingerSwitch);
        }
        //指纹界面操作后，刷新状态
        GestureManager.getInstance().resetIfNeeded(true);
        if (null != nextConsumer) {
            nextConsumer.onFingerResult(resultCode, data);
        }
    }
}
