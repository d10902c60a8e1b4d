package com.evlavo.lib.compont;

import android.os.Handler;

/** A handler that the page's JavaScript actions send their messages to. */
public class MessageTarget extends MsgHandler {

    public MessageTarget() {
    }

    public MessageTarget(Handler.Callback callback) {
        super(callback);
    }
}
