package com.evlavo.fund.net.util;

/**
 * Trace ids of requests (sent as xtraces): each new id is kept as the current one, with the page
 * that was showing and whether the app was in the background.
 */
public class TraceIdHelper {

    private static volatile String sTraceId;
    private static volatile String sPageId;
    private static volatile boolean sBackground;

    /** Takes uuid as the current trace id and gives it back. */
    public static String resetTraceId(String uuid) {
        sTraceId = uuid;
        return uuid;
    }

    public static String getTraceId() {
        return sTraceId;
    }

    public static void setClassPageID(String pageId) {
        sPageId = pageId;
    }

    public static String getClassPageID() {
        return sPageId;
    }

    public static void setBackGroudStatus(boolean background) {
        sBackground = background;
    }

    public static boolean isBackground() {
        return sBackground;
    }
}
