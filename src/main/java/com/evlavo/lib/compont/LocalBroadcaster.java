package com.evlavo.lib.compont;

import android.content.Context;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use. */
public class LocalBroadcaster extends MessageCenter {

    protected LocalBroadcaster() {
    }

    public static MessageCenter get(Context context) {
        return getInstance(context);
    }
}
