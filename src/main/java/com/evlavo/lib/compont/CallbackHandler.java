package com.evlavo.lib.compont;

import android.os.Handler;

/** The main-thread handler ({@link SafeHandler}) under the name these callers use. */
public class CallbackHandler extends JsActionListener {

    public CallbackHandler() {
    }

    public CallbackHandler(Handler.Callback callback) {
        super(callback);
    }
}
