package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class UiHandler extends SafeHandler {

    public UiHandler() {
    }

    public UiHandler(Handler.Callback callback) {
        super(callback);
    }
}
