/*
 * Logs through okhttp3's platform. The single instance from get forwards each log call, and INFO
 * and WARN are okhttp3's own level constants.
 */
package com.evlavo.http.okhttp3.internal.platform;

/**
 * Logging of the HTTP layer, through okhttp3's platform.
 */
public class Platform {

    public static final int INFO = okhttp3.internal.platform.Platform.INFO;
    public static final int WARN = okhttp3.internal.platform.Platform.WARN;

    private static final Platform PLATFORM = new Platform();

    public static Platform get() {
        return PLATFORM;
    }

    public void log(int level, String message, Throwable t) {
        // okhttp3's platform is looked up on every call rather than kept.
        okhttp3.internal.platform.Platform.get().log(level, message, t);
    }
}
