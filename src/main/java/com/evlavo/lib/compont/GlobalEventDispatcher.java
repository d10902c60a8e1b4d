package com.evlavo.lib.compont;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use. */
public class GlobalEventDispatcher extends MessageCenter {

    protected GlobalEventDispatcher() {
    }
}
