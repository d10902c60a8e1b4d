package com.evlavo.fund.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The once-a-second tick (message 1) of AuthCodeSender's resend countdown: each tick counts down and,
 * while seconds are left, queues the next.
 */
class AuthCodeHandler extends Handler {

    private final AuthCodeSender sender;

    AuthCodeHandler(AuthCodeSender sender) {
        super(Looper.getMainLooper());
        this.sender = sender;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && sender.refreshCountdown(false) != 0) {
            sendEmptyMessageDelayed(1, 1000);
        }
    }
}
