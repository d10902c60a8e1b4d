package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class HandlerTimer extends SafeHandler {

    public HandlerTimer() {
    }

    public HandlerTimer(Handler.Callback callback) {
        super(callback);
    }
}
