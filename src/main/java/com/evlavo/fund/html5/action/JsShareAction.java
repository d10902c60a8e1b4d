/*
 * Forwards share results from JavaScript to mHandler. callOnJs posts non-empty share content under
 * HANDLER_SHARE_PLATFORM_WHAT, and shareIdCall posts a share id under HANDLER_SHARE_ANALSIST_WHAT.
 * The posted obj is the raw string, not a ParamsMessage.
 */
package com.evlavo.fund.html5.action;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.evlavo.lib.utils.StrUtils;

public class JsShareAction {

    private Handler mHandler = null;
    private String TAG = "JsShareAction";
    public static final int HANDLER_SHARE_PLATFORM_WHAT = 3024;
    public static final int HANDLER_SHARE_ANALSIST_WHAT = 3025;

    public JsShareAction(Handler handler) {
        this.mHandler = handler;
    }

    @JavascriptInterface
    public void callOnJs(String result) {
        if (!StrUtils.isEmpty(result)) {
            Log.d(TAG, result);
            mHandler.obtainMessage(HANDLER_SHARE_PLATFORM_WHAT, result).sendToTarget();
        } else
            Log.d(TAG, "分享内容为空");
    }

    @JavascriptInterface
    public void shareIdCall(String result) {
        Log.d(TAG, String.valueOf(result));
        // Null, empty and the literal string "undefined", which a page passes when it hands over
        // an unset JavaScript value, are dropped without posting.
        if (!TextUtils.isEmpty(result) && !"undefined".equals(result)) {
            mHandler.obtainMessage(HANDLER_SHARE_ANALSIST_WHAT, result).sendToTarget();
        }
    }
}
