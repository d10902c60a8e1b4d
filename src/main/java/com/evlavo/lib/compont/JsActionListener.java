package com.evlavo.lib.compont;

import android.os.Handler;

/** The message target a web view's JavaScript interfaces report to. */
public class JsActionListener extends MessageTarget {

    public JsActionListener() {
    }

    public JsActionListener(Handler.Callback callback) {
        super(callback);
    }
}
