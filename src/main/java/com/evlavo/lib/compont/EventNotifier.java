package com.evlavo.lib.compont;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use. */
public class EventNotifier extends MessageCenter {

    protected EventNotifier() {
    }
}
