/*
 * Stand-in for the maker's analytics SDK entry points (com.evlavo.analytics.AnalyticsAgent), which
 * report pages, clicks and activations to the maker's servers: the members the app calls. Each
 * report is only written to the log; nothing is sent.
 */
package com.evlavo.analytics;

import android.content.Context;
import android.util.Log;

import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.analytics.util.ActivationSource;

import java.util.Arrays;

public class AnalyticsAgent {

    private static final String TAG = "AnalyticsAgent";

    public static void trackPageLeave(Trackable trackable) {
        Log.d(TAG, "page leave " + trackable.getClass().getSimpleName() + " " + trackable.getPageName()
                + " " + trackable.getPageParams());
    }

    public static void trackPage(Context context, String pageName) {
        Log.d(TAG, "page " + pageName);
    }

    public static void trackPageWithData(Context context, String className, String tag, String pageName) {
        Log.d(TAG, "page " + className + " tag " + tag + " name " + pageName);
    }

    public static void trackPageWithExtras(Context context, String className, String tag, String pageName, String extra) {
        Log.d(TAG, "page " + className + " tag " + tag + " name " + pageName + " extra " + extra);
    }

    public static void enqueuePage(Context context, TagBuild tag, String pageName, String className) {
        Log.d(TAG, "page " + className + " " + tag + " name " + pageName);
    }

    public static void reportActivation(Context context, ActivationSource source, String channel) {
        Log.d(TAG, "activation " + source + " channel " + channel + " app " + AnalyticsConfig2.appCode
                + " " + AnalyticsConfig2.appVersion);
    }

    public static void trackClick(Context context, String eventId, String... ext) {
        Log.d(TAG, "click " + eventId + " " + Arrays.toString(ext));
    }
}
