/*
 * Exposes page-navigation requests to JavaScript in a WebView by posting them to mHandler as
 * numbered messages. No method opens a screen itself; each one wraps its arguments, if any, in a
 * ParamsMessage so that the handler can act on them on its own thread. Three sendToTarget
 * overloads decide the shape of the message: a ParamsMessage or null, a single string, or a pair
 * of strings.
 */
package com.evlavo.fund.html5.action;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class JsPushModuleAction {

    private Handler mHandler = null;


    public JsPushModuleAction(Handler handler) {
        super();
        this.mHandler = handler;
    }

    private void sendToTarget(int what, ParamsMessage info) {
        if (info != null) {
            mHandler.obtainMessage(what, info).sendToTarget();
        } else {
            mHandler.obtainMessage(what).sendToTarget();
        }
    }

    /**
     * Every single-callback method lands here, since a String argument matches only this overload.
     * A non-null value is cast to String and wrapped as a one-string ParamsMessage, so callers
     * must pass a String or null.
     */
    private void sendToTarget(int what, Object obj) {
        if (obj != null) {
            mHandler.obtainMessage(what, new ParamsMessage((String) obj)).sendToTarget();
        } else {
            mHandler.obtainMessage(what).sendToTarget();
        }
    }

    /**
     * Posts a bare message when both strings are null, and a two-string ParamsMessage otherwise.
     */
    private void sendToTarget(int what, String objStr1, String objStr2) {
        if (objStr1 == null && objStr2 == null) {
            mHandler.obtainMessage(what).sendToTarget();
        } else {
            mHandler.obtainMessage(what, new ParamsMessage(objStr1, objStr2)).sendToTarget();
        }
    }

    /**************************************************************
     * 页面跳转
     ***************************************************************/

    @JavascriptInterface
    public void showLoginModuleWithCallBack(String callBack) {
        // A null callBack posts code 1000 with no obj at all, and the same holds for each
        // single-callback method below.
        sendToTarget(1000, callBack);
    }

    @JavascriptInterface
    public void showRegisterModuleWithCallBack(String callBack) {
        sendToTarget(1001, callBack);
    }

    @JavascriptInterface
    public void showGestureModuleWithCallBack(String callBack) {
        sendToTarget(1002, callBack);
    }

    @JavascriptInterface
    public void showForgetTradePasswordModuleWithCallBack(String callBack) {
        sendToTarget(1003,
                callBack);
    }

    @JavascriptInterface
    public void showCustomerContactsModuleWithCallBack(String callBack) {
        sendToTarget(1004,
                callBack);
    }

    @JavascriptInterface
    public void showFeedbackModuleWithCallback(String callBack) {
        sendToTarget(1005, callBack);
    }

    @JavascriptInterface
    public void showHoldProtocolModuleWithJsonAddCallBack(String jsonStr,
                                                          String callBack) {
        // Passing a ParamsMessage selects the first overload, so jsonStr and callBack arrive as
        // its two strings.
        sendToTarget(1006,
                new ParamsMessage(jsonStr, callBack));
    }

    @JavascriptInterface
    public void showFixedManagerModuleWithCallBack(String  callBack) {
        sendToTarget(1007, callBack);
    }

    @JavascriptInterface
    public void showDrawMoneyModule() {
        // A null literal resolves to the ParamsMessage overload, the most specific one, and posts
        // a bare message.
        sendToTarget(1008, null);
    }

    @JavascriptInterface
    public void showSaveMoneyModule() {
        sendToTarget(1009, null);
    }

    @JavascriptInterface
    public void showBindCardModuleWithCallBack(String  callBack) {
        sendToTarget(10010, callBack);
    }

    @JavascriptInterface
    public void showBankCardManagerModule() {
        sendToTarget(10011,
                null);
    }

    @JavascriptInterface
    public void showBankCardSelectModule() {
        sendToTarget(10012,
                null);
    }

    @JavascriptInterface
    public void newWebWindowWithURL(String URL, String title, String callBack) {
        Log.d("Js", "newWebWindowWithURL: ");
        // The URL and callback are the two strings and the title is the extra object;
        // newProtocolWebWindowWithURL sends the same layout under 10014.
        ParamsMessage info = new ParamsMessage(URL, callBack);
        info.setExtraObj(title);
        sendToTarget(10013, info);
    }

    @JavascriptInterface
    public void newProtocolWebWindowWithURL(String  URL, String title,
                                            String callBack) {
        ParamsMessage info = new ParamsMessage(URL,
                callBack);
        info.setExtraObj(title);
        sendToTarget(
                10014, info);
    }

    @JavascriptInterface
    public void closeWebWindow() {
        sendToTarget(10015, null);
    }

    @JavascriptInterface
    public void closeWebWindow(String backKey) {
        // Shares code 10015 with the no-argument form. A non-null backKey arrives as the first
        // string, while a null one gives the same bare message as closeWebWindow().
        sendToTarget(10015, backKey,
                null);
    }

    @JavascriptInterface
    public void showPrivateFundDetailModule(String fundCode,
                                            String fundName) {
        // The fund code comes first and the fund name second; if both are null, the message
        // carries no obj.
        sendToTarget(10016, fundCode, fundName);
    }

    @JavascriptInterface
    public void showPrivateFundOrderModule(String jsonStr) {
        // Goes through the single-string overload, which wraps jsonStr alone.
        sendToTarget(10017, jsonStr);
    }

    @JavascriptInterface
    public void showSearchFundModule(String foreShowName, String jsonStr) {
        // The display name comes first and the JSON second, through the two-string overload.
        sendToTarget(10018, foreShowName, jsonStr);
    }

}
