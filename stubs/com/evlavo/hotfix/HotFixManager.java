/*
 * Stand-in for the hot-patch SDK's manager (com.evlavo.hotfix, not served): the members the Application calls.
 * No patch is ever fetched or applied here, so the listener is kept but never told of a status.
 */
package com.evlavo.hotfix;

import android.content.Context;

public final class HotFixManager {

    /** What the SDK reports back: a status code, and the patch versions for the report call. */
    public interface StatusListener {
        void onStatusChanged(String status);

        void onHotFixReport(String appkey, String version, String deviceId, String oldVersion, String patchVersion);
    }

    private static StatusListener listener;

    private HotFixManager() {
    }

    /** Called from attachBaseContext, before the app starts. */
    public static void init() {
    }

    public static void start(Context context, boolean logEnabled, HotFixParam param, String deviceId, StatusListener statusListener) {
        listener = statusListener;
    }

    public static void release() {
        listener = null;
    }
}
