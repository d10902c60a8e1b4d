/*
 * Adds a fingerprint check on top of the gesture login screen: after the parent sets up the
 * gesture pad, a fingerprint dialog opens if fingerprint is available, and success finishes the
 * screen with RESULT_OK (-1). When fingerprint is unavailable, the fingerprint switch is saved off
 * and only the gesture pad is used.
 */
package com.evlavo.gesture.ui.lockpattern;

import android.os.Bundle;
import android.util.Log;

import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.ui.finger.FingerUiState;
import com.evlavo.gesture.ui.finger.FragFingerCheckDialog;

/**
 * desc   : 登录的 手势输入页， 进入后 先验证一次指纹
 */

public class AtyGestureFingerLogin extends AtyGestureLogin {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (FingerHelper.isFingerprintAvailable(this)) {
            FragFingerCheckDialog dialog = new FragFingerCheckDialog();
            dialog.setSuccessListener(new FragFingerCheckDialog.FingerSuccessListener() {
                @Override
                public void onSuccess() {
                    initViews();
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        } else {
            //指纹异常
            FingerUiState.saveFingerSwitch2(false);
        }
    }

    /**
     * This private method does not replace the parent's private initViews, so it runs only from
     * the fingerprint success callback.
     */
    private void initViews() {
        Log.d("GestureFingerLogin", "success");
        setResult(-1);
        finish();
    }
}
