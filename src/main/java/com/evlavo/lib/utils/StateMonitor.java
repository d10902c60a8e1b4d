/*
 * Declares only a callback that gets a page state event id and a destroy id.
 */
package com.evlavo.lib.utils;

/**
 * Page state events.
 */
public class StateMonitor {

    public interface StateListener {
        void onStateChanged(int eventId, int destroyId);
    }
}
