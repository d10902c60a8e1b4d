package com.evlavo.analytics.manager;

import com.evlavo.analytics.ReportManager;
import com.evlavo.analytics.util.Logger;

/**
 * Named events the app sends with no page or context (AnalyticsHelper.trackEvent): one per process. With no
 * context to report through, an event is written to the analytics log only.
 */
public class AnalyticsManager {

    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventName) {
        Logger.debug(ReportManager.TAG, "event " + eventName);
    }

    /** The channel (coopId) the app reports under, from the app's public request parameters. */
    public String getCoopId() {
        Object coopId = com.evlavo.lib.compont.GlobalApp.getApp().getPublicParams().get("coopId");
        return coopId == null ? null : String.valueOf(coopId);
    }
}
