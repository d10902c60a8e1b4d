/*
 * Stand-in for Umeng's analytics agent (com.umeng.analytics, not on Maven Central): the members the app
 * calls. Events and pages are only written to the log; nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;
    private static boolean catchUncaughtExceptions = true;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.d(TAG, "event " + eventId + " " + params);
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
        Log.d(TAG, "event " + eventId + " " + params + " value " + value);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }
}
