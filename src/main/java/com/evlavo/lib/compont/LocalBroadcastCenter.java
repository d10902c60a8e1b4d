package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form. */
public class LocalBroadcastCenter extends MessageCenter {

    protected LocalBroadcastCenter() {
    }

    public interface IBroadcastListener extends MessageListener {
        boolean onBroadcastReceived(int action, Bundle args);

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return onBroadcastReceived(what, data);
        }
    }
}
