package com.evlavo.lib.utils;

import android.widget.TextView;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;

/**
 * Short messages shown to the user.
 */
public class ToastUtils {

    public static void show(String msg) {
        AppLog.showToast(msg);
    }

    public static void showToast(String msg) {
        AppLog.showToast(msg);
    }

    /** An error's message, as a toast when showTip ({@link HandleErrorMgr#handTradeErr}). */
    public static void showError(WrapException e, boolean showTip) {
        HandleErrorMgr.handTradeErr(e, showTip);
    }

    public static String formatMobile(String mobile) {
        return FormatUtils.formatMobile(mobile);
    }

    public static String formatAmt(String value, TextView tv, String defaultText) {
        return FormatUtils.formatAmount(value, tv, defaultText);
    }
}
