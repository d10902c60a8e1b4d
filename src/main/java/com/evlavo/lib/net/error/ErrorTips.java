package com.evlavo.lib.net.error;

import android.text.TextUtils;
import android.widget.Toast;

import com.evlavo.lib.compont.GlobalApp;

/** Tells the user why a request failed, with a toast of the error's message. */
public class ErrorTips {
    public static final String DEFAULT_TIP = "网络请求失败，请稍后重试";

    /** The text shown for err: its message, or {@link #DEFAULT_TIP} when it has none. */
    public static String getTip(Throwable err) {
        String msg = err == null ? null : err.getMessage();
        return TextUtils.isEmpty(msg) ? DEFAULT_TIP : msg;
    }

    /** Shows the tip for err when showToast is set; nothing for no error. */
    public static void show(Throwable err, boolean showToast) {
        if (err == null || !showToast || GlobalApp.getApp() == null) {
            return;
        }
        Toast.makeText(GlobalApp.getApp(), getTip(err), Toast.LENGTH_SHORT).show();
    }

    public static void showError(Throwable err, boolean showToast) {
        show(err, showToast);
    }

    public static void handleError(Throwable err, boolean showToast) {
        show(err, showToast);
    }
}
