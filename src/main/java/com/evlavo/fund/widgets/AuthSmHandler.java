package com.evlavo.fund.widgets;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The once-a-second tick (message 1) of AuthSmSender's resend countdown: each tick counts down and,
 * while seconds are left, queues the next.
 */
class AuthSmHandler extends Handler {

    private final AuthSmSender sender;

    AuthSmHandler(AuthSmSender sender) {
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
