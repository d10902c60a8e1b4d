package com.evlavo.lib.interfaces;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's event and page tracking (GlobalApp.getAnalyticsHelper()). An implementation records
 * events with their parameters and the start and end of pages; the other forms are built on those.
 */
public interface IAnalyticsHelper {

    void onEvent(Context context, String eventId, Map<String, String> params);

    void onPageStart(String page);

    void onPageEnd(String page);

    /** An event with parameters given as key, value, key, value, ... */
    default void onEvent(Context context, String eventId, String... keyValues) {
        Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; keyValues != null && i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        onEvent(context, eventId, params);
    }

    default void trackEvent(Context context, String eventId, String... keyValues) {
        onEvent(context, eventId, keyValues);
    }

    default void trackEventWithParams(Context context, String eventId, String... keyValues) {
        onEvent(context, eventId, keyValues);
    }

    default void trackEventFull(Context context, String eventId, String... keyValues) {
        onEvent(context, eventId, keyValues);
    }

    default void track(Context context, String eventId) {
        onEvent(context, eventId);
    }

    default void logEvent(Context context, String eventId) {
        onEvent(context, eventId);
    }

    default void trackPage(Context context, String pageId) {
        onEvent(context, pageId);
    }

    default void trackPage(Context context, String pageId, Map<String, String> extra) {
        onEvent(context, pageId, extra == null ? new HashMap<String, String>() : extra);
    }

    /** An event carrying how long, in milliseconds, since startTime. */
    default void trackStayTime(Context context, String eventId, long startTime) {
        onEvent(context, eventId, "duration", String.valueOf(System.currentTimeMillis() - startTime));
    }

    /** An event of the web layer, tagged with the fund it concerns (fundCode may be null). */
    default void trackH5Event(String fundCode, String eventId) {
        if (fundCode == null) {
            onEvent(null, eventId);
        } else {
            onEvent(null, eventId, "fundCode", fundCode);
        }
    }

    default void trackPageDuration(String eventId, long startTime) {
        trackStayTime(null, eventId, startTime);
    }
}
