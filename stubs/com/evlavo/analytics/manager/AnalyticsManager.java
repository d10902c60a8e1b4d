/*
 * Stand-in for the maker's analytics SDK manager (com.evlavo.analytics.manager.AnalyticsManager),
 * which sends named events to the maker's servers: one per process; events are only logged.
 */
package com.evlavo.analytics.manager;

import android.util.Log;

public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName) {
        Log.d("AnalyticsManager", "event " + eventName);
    }
}
