/*
 * Logging and toast helpers. Verbose and trace calls write to Logger2 only in debugMode and always
 * forward to Analytics; verbose calls may also send an in-process broadcast carrying a timestamp.
 * Toast helpers ignore empty text. showToast moves work to the main thread, and the
 * keyboard-hiding variant first collapses the soft keyboard on certain devices. debugMode stays
 * false until a caller sets it.
 */
package com.evlavo.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evlavo.android.toast.ToastHelper;
import com.evlavo.hlog.api.Analytics;
import com.evlavo.lib.compont.GlobalApp;

import logging.Logger2;

/**
 * LogUtils class.<br>
 */
public class LogUtils2 {

    private final static String TAG_DEBUG = "Log_D";
    private final static String TAG_POP = "Log_Pop";

    public static boolean logEnabled = false;
    /** 是否调试模式*/
    public static boolean debugMode;

    public static void logVerbose(String tagStr, String msg) {
        // Local output needs debugMode and a non-null message. The Analytics call below runs
        // regardless, with level value 1.
        if (debugMode && msg != null) {
            Logger2.verbose(tagStr, msg);
        }
        Analytics.log(tagStr, msg, 0, 1, null, null, null);
        // The broadcast is sent in debugMode, or when the app exists and its default settings turn
        // the user-log switch on.
        if(debugMode || (GlobalApp.getApp() != null &&  GlobalApp.getApp().getSettingDefault().getBoolean("SF_GRAY_FUNC_FOR_USER_LOG_SIWTCH",false))) {
            // 发送一个打点广播
            Intent intent = new Intent("com.evlavo.userlog.broadcast");
            try {
                // If formatting throws, the raw epoch milliseconds are sent as the time instead.
                intent.putExtra("time", DateUtils.formatDate(Long.valueOf(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss"));
            }catch (Exception e) {
                intent.putExtra("time", "" + System.currentTimeMillis());
            }

            LocalBroadcastManager.getInstance(GlobalApp.getApp()).sendBroadcast(intent);
        }
    }

    private static void hideKeyboardOnHuawei(Activity mContext) {
        String curModel = Build.MANUFACTURER;
        // This acts only for two manufacturer strings, compared ignoring case, and only when a
        // window exists.
        if ((curModel.equalsIgnoreCase("huawei") || curModel.equalsIgnoreCase("honor"))
                && (mContext != null && mContext.getWindow() != null )) {
            if (mContext.getWindow().getDecorView().getWindowToken() == null) {
                return;
            }
            IBinder token = mContext.getWindow().getDecorView().getWindowToken();
            if (token == null) {
                return;
            }
            EditText editText = null;
            if (mContext.getCurrentFocus() instanceof EditText) {
                editText = (EditText) mContext.getCurrentFocus();
            }
            if (editText == null) {
                return;
            }
            // Only these three exact input-type values trigger hiding; any other value leaves the
            // keyboard up.
            if (editText.getInputType() == 129 ||
                    editText.getInputType() == 18 ||
                    editText.getInputType() == 144) {
                InputMethodManager mInputMethodManager = (InputMethodManager) GlobalApp.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (null == mInputMethodManager) {
                    return;
                }
                mInputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public static void logTrace(String tagStr, String msg) {
        if (debugMode && msg != null) {
            Logger2.trace(tagStr, msg);
        }
        // Trace sends level value 4, against 1 for verbose, and never broadcasts.
        Analytics.log(tagStr, msg, 0, 4, null, null, null);
    }

    public static void showToast(String msg) {
        if (!StringUtils2.isEmpty(msg)) {
            // On the main thread the toast shows at once; from any other thread it is posted to
            // the app handler.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ToastHelper.getInstance().show(GlobalApp.getApp(), msg);
            } else {
                GlobalApp.getApp().getHandler().post(new Runnable() {
                    public void run() {
                        ToastHelper.getInstance().show(GlobalApp.getApp(), msg);
                    }
                });
            }
        }
    }

    // 弹toast前，在华为/荣耀机型上收起密码类输入框的键盘
    public static void showToastWithKeyboardHide(String msg, @Nullable Activity activity) {
        if (!StringUtils2.isEmpty(msg)) {
            if (activity != null) {
                hideKeyboardOnHuawei(activity);
            }
            // Unlike showToast, this always shows the toast on the calling thread.
            ToastHelper.getInstance().show(GlobalApp.getApp(), msg);
        }
    }

    public static void logDebug(String msg) {
        logVerbose(TAG_DEBUG, msg);
    }

    public static void logDetail(String msg) {
        logTrace(TAG_DEBUG, msg);
    }

    public static void logPopup(String msg) {
        logVerbose(TAG_POP, msg);
    }

    public static void showPopupOnMainThread(final String msg, final boolean logOnly) {
        // logOnly picks between a popup log entry and a toast. Either way the work runs through
        // GlobalApp's runOnUiThread with zero delay.
        GlobalApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (logOnly) {
                    logPopup(msg);
                } else {
                    showToast(msg);
                }
            }
        }, 0L);
    }

    // the same under the names some callers use

    public static void log(String tagStr, String msg) {
        logVerbose(tagStr, msg);
    }

    public static void e(String tagStr, String msg) {
        logVerbose(tagStr, msg);
    }

    public static void showMessage(String msg) {
        showToast(msg);
    }
}
