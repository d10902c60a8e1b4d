package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class MsgHandler extends SafeHandler {

    public MsgHandler() {
    }

    public MsgHandler(Handler.Callback callback) {
        super(callback);
    }
}
