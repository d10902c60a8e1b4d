package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form. */
public class GlobalEventMgr extends MessageCenter {

    protected GlobalEventMgr() {
    }

    /** Implement either method: onEvent hands on to handleEvent unless overridden. */
    public interface EventListener extends MessageListener {
        default boolean onEvent(int what, Bundle data) {
            return handleEvent(what, data);
        }

        default boolean handleEvent(int what, Bundle data) {
            return false;
        }

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return onEvent(what, data);
        }
    }
}
