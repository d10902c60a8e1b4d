package com.evlavo.lib.compont;

import android.content.Context;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use. */
public class MsgDispatcher extends MessageCenter {

    protected MsgDispatcher() {
    }

    public static MessageCenter get(Context context) {
        return getInstance(context);
    }
}
