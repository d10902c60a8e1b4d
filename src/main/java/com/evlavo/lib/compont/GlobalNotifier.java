package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form. */
public class GlobalNotifier extends MessageCenter {

    protected GlobalNotifier() {
    }

    public interface INotifyListener extends MessageListener {
        boolean onNotify(int what, Bundle data);

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return onNotify(what, data);
        }
    }
}
