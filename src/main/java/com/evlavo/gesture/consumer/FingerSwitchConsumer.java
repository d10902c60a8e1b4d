/*
 * Records the fingerprint on/off choice only when the fingerprint screen reports a setting action,
 * clears any pending gesture lock request, and then forwards the result down the chain.
 */
package com.evlavo.gesture.consumer;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.finger.FingerUiState;

/**
 * 类说明：是否启用指纹结果处理
 */
public class FingerSwitchConsumer implements FingerResultConsumer {

    private FingerResultConsumer nextConsumer;

    public FingerSwitchConsumer(FingerResultConsumer consumer) {
        nextConsumer = consumer;
    }

    @Override
    public final void onFingerResult(int resultCode, Intent data) {
        // 是否启用指纹
        if (null != data && resultCode == Activity.RESULT_OK) {
            boolean fingerSwitch = data.getBooleanExtra("fingerSwitch", false);
            boolean isSetting = data.getBooleanExtra("isSetting", false);
            // A result without isSetting=true leaves both stored flags untouched; turning
            // fingerprint on also stores skip as false before the switch value is saved.
            if (isSetting) {//只记录设置操作
                if (fingerSwitch) {//由关闭指纹到开启指纹时 关闭指纹跳过
                    FingerUiState.saveFingerSkip2(false);
                }
                FingerUiState.saveFingerSwitch2(fingerSwitch);
            }
        }
        //指纹界面操作后，刷新状态
        GestureManager.getInstance().resetIfNeeded(true);
        if (nextConsumer != null) {
            nextConsumer.onFingerResult(resultCode, data);
        }
    }
}
