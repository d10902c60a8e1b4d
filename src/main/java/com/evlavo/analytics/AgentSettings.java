package com.evlavo.analytics;

import com.evlavo.lib.aty.AbsFrag;

/** What a screen tells the analytics agent about itself: the user token, its page, debug mode and app key. */
public interface AgentSettings {
    String getToken();

    AbsFrag getCurrentFragment();

    boolean isDebug();

    String getAppKey();
}
