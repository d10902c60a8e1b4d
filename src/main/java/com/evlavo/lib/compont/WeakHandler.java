package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class WeakHandler extends SafeHandler {

    public WeakHandler() {
    }

    public WeakHandler(Handler.Callback callback) {
        super(callback);
    }
}
