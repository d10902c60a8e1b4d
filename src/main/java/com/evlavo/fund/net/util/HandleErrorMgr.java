package com.evlavo.fund.net.util;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.compont.GlobalApp;

/**
 * Shows a failed request's message to the user (the server's description for a trade reply,
 * otherwise the error's own text) and logs it.
 */
public class HandleErrorMgr {

    private static final String TAG = "HandleErrorMgr";

    public static void handTradeErr(WrapException e, boolean showTip) {
        handTradeErr(e, showTip, true);
    }

    /**
     * @param showTip     whether the message is shown as a toast
     * @param showNetTips whether a network failure (no reply) is shown too
     */
    public static void handTradeErr(WrapException e, boolean showTip, boolean showNetTips) {
        if (e == null) {
            return;
        }
        String msg = e.getMessage();
        d(TAG, "code " + e.getCode() + ", flag " + e.getFlag() + ": " + msg);
        if (!showTip || TextUtils.isEmpty(msg) || GlobalApp.getApp() == null) {
            return;
        }
        if (!showNetTips && e.hasFlag(WrapException.WRAP_FLAG_NETWORK)) {
            return;
        }
        GlobalApp.getApp().runOnUiThread(() -> Toast.makeText(GlobalApp.getApp(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void d(String tag, String msg) {
        Log.d(TAG, tag + msg);
    }

    /** The reply header (content code and description) a trade error carries, or null. */
    public static com.evlavo.fund.net.entity.common.HeaderInfo parseHeader(WrapException e) {
        if (e != null && e.getExtras() instanceof com.evlavo.fund.net.entity.common.HeaderInfo) {
            return (com.evlavo.fund.net.entity.common.HeaderInfo) e.getExtras();
        }
        return null;
    }

    /**
     * The trade server's content code for a wrong trade password (this build's choice: no code in
     * the tree names it; the stand-in backend answers it).
     */
    public static final String CODE_TRADE_PWD_ERROR = "C1003";

    /**
     * The message handTradeErr would show for e (null for none); with showNetTips false a network
     * failure gives none.
     */
    public static String handErrorMsg(WrapException e, boolean showNetTips) {
        if (e == null) {
            return null;
        }
        d(TAG, "code " + e.getCode() + ", flag " + e.getFlag() + ": " + e.getMessage());
        if (!showNetTips && e.hasFlag(WrapException.WRAP_FLAG_NETWORK)) {
            return null;
        }
        return e.getMessage();
    }

    /** Whether a trade request failed on a wrong trade password (its content code). */
    public static boolean checkCodeIsPwdError(com.evlavo.fund.net.entity.http.ReqResult<com.evlavo.fund.net.entity.http.ReqNetOpt> result) {
        com.evlavo.fund.net.entity.common.HeaderInfo header = result == null ? null : parseHeader(result.mErr);
        return header != null && CODE_TRADE_PWD_ERROR.equals(header.getContentCode());
    }

    /**
     * Shows the error's own message, or defaultMsg when the failure carries none (no reply, or a
     * reply without a description).
     */
    public static void handTradeErr(WrapException e, String defaultMsg) {
        String msg = handErrorMsg(e, true);
        String shown = TextUtils.isEmpty(msg) ? defaultMsg : msg;
        if (TextUtils.isEmpty(shown) || GlobalApp.getApp() == null) {
            return;
        }
        GlobalApp.getApp().runOnUiThread(() -> Toast.makeText(GlobalApp.getApp(), shown, Toast.LENGTH_SHORT).show());
    }

    /** checkCodeIsPwdError for the failure itself, as the stop-profit plan page calls it. */
    public static boolean checkCodeIsPwdError(WrapException e) {
        com.evlavo.fund.net.entity.common.HeaderInfo header = parseHeader(e);
        return header != null && CODE_TRADE_PWD_ERROR.equals(header.getContentCode());
    }
}
