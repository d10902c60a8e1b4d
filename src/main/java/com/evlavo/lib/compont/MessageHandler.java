package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class MessageHandler extends SafeHandler {

    public MessageHandler() {
    }

    public MessageHandler(Handler.Callback callback) {
        super(callback);
    }
}
