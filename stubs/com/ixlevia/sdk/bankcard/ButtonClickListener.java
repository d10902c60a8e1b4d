/*
 * Stand-in for the bank-card OCR SDK's button handler (com.ixlevia.sdk.bankcard, not in the tree, not served): the
 * flash button turns the torch on and off, the cancel button closes the scan screen.
 */
package com.ixlevia.sdk.bankcard;

import android.hardware.Camera;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    private final BankCardRecoActivity activity;
    private boolean torch;

    ButtonClickListener(BankCardRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.flashButton) {
            torch = !torch;
            activity.cameraManager.setCameraFlashModel(torch ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
        } else {
            activity.stopped = true;
            activity.finish();
        }
    }
}
