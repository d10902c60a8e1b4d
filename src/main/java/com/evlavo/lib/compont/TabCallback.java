package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form. */
public class TabCallback extends MessageCenter {

    protected TabCallback() {
    }

    public interface TabListener extends MessageListener {
        boolean handleBroadcast(int action, Bundle args);

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return handleBroadcast(what, data);
        }
    }
}
