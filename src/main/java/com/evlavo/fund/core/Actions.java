package com.evlavo.fund.core;

/** Names shared by pages and their callers. */
public class Actions {
    /** IT_TYPE of a page opened on the app's first launch: leaving it goes on to the main screen. */
    public static final String TYPE_FIRST_LAUNCH = "TYPE_FIRST_LAUNCH";
    /** The broadcast that carries an app update (bytes) or a push's command (PushMessage) under IT_ENTITY to UpdateReceiver. */
    public static final String ACTION_UPDATE = "com.evlavo.fund.ACTION_UPDATE";
}
