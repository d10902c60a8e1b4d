/*
 * Thin static wrappers around android.util.Log and Toast. Every logging method funnels into a Log
 * call guarded by the shared static logEnabled flag and a non-null message, so nothing is logged
 * until a caller sets logEnabled to true. The many short aliases (log, d, debug, w, show, tip and
 * others) only forward to these few guarded paths. Toasts go through showToast, which uses the
 * GlobalApp application as context, and showOnUiThread hands either a log or a toast to
 * GlobalApp's UI-thread runner.
 */
package com.evlavo.lib.utils;

import android.util.Log;
import android.widget.Toast;

import com.evlavo.lib.compont.GlobalApp;

/**
 * Description: 日志相关 <br />
 */
public class AppLog {
    public static boolean toastEnabled;
    /**
     * Defaults to false, so no level logs anything until it is set.
     */
    public static boolean logEnabled;

    private static final String TAG_D = "Log_D";
    private static final String TAG_POP = "Log_Pop";

    public static void logPop(String dat) {
        logTagged(TAG_POP, dat);
    }

    /**
     * 简单的文字弹出
     * @param msg -
     */
    public static void showToast(String msg) {
        // Messages that StringUtils.isEmpty reports as empty produce no toast.
        if (!StringUtils.isEmpty(msg))
            Toast.makeText(GlobalApp.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 进过UI 线程显示文字
     * @param msg -
     * @param isPop true 输出到 Log_Pop 日志, false 弹出文字
     */
    public static void showOnUiThread(final String msg, final boolean isPop) {
        // Posting through the app object lets callers on background threads show a toast, which
        // needs a looper thread.
        GlobalApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPop) {
                    logPop(msg);
                } else
                    showToast(msg);
            }
        }, 0);
    }

    public static void logTagged(String tag, String msg) {
        if (logEnabled && msg != null)
            Log.d(tag, msg);
    }

    public static void logErrorTagged(String tag, String msg) {
        if (logEnabled && msg != null)
            Log.e(tag, msg);
    }

    public static void logDebug(String msg) {
        logTagged(TAG_D, msg);
    }

    public static void logError(String msg) {
        logErrorTagged(TAG_D, msg);
    }

    // ---- the forms the callers use

    public static void log(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void log(String msg) {
        logDebug(msg);
    }

    public static void d(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void d(String msg) {
        logDebug(msg);
    }

    public static void debug(String tag, String msg) {
        logTagged(tag, msg);
    }

    public static void iT(String tag, String msg) {
        if (logEnabled && msg != null)
            Log.i(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        iT(tag, msg);
    }

    public static void w(String tag, String msg) {
        if (logEnabled && msg != null)
            Log.w(tag, msg);
    }

    public static void w(String msg) {
        w(TAG_D, msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }

    public static void show(String msg) {
        showToast(msg);
    }

    public static void tip(String msg) {
        showToast(msg);
    }
}
