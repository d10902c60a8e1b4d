/*
 * Stand-in for the bank-card OCR SDK's screen handler (com.ixlevia.sdk.bankcard, not in the tree, not served): the
 * screen's messages reach it on the main thread; with no engine running here no frame is sent for recognition.
 */
package com.ixlevia.sdk.bankcard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MessageHandler extends Handler {

    private final BankCardRecoActivity activity;

    MessageHandler(BankCardRecoActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // 200: a frame's result, 206: the preview is ready; the stand-in engine gives no results
    }
}
