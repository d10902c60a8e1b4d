/*
 * Holds an internal process check that never reads its Context argument, so any context, even
 * null, gives the same result.
 */
package com.pelvador.framework.utils;

import android.content.Context;

/**
 * Package:com.pelvador.framework.utils
 * <p>
 *  内部使用工具类
 */
public class InternalUtils {

    /**
     * Whether it is in the main process; currently always returns true
     */
    public static boolean isMainProcess(final Context ctx) {
        return true;
    }

    /** The name of this process: the application's package name, as the one process there is. */
    public static String getCurrentProcessName(final Context ctx) {
        return ctx == null ? "" : ctx.getPackageName();
    }
}
