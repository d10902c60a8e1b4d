/*
 * Stand-in for the bank-card OCR SDK's start-up step (com.ixlevia.sdk.bankcard, not in the tree, not served): it
 * opens the camera and the engine for the scan screen; a camera that won't open marks the start as failed.
 */
package com.ixlevia.sdk.bankcard;

import com.fenvatia.cc.bank.card.controler.OcrManager;

class InitTask implements Runnable {

    private final BankCardRecoActivity activity;

    InitTask(BankCardRecoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.cameraManager.openCamera();
            activity.ocrManager = new OcrManager(activity.handler);
        } catch (RuntimeException e) {
            activity.cameraStartFailed = true;
        }
    }
}
