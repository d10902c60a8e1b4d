/*
 * Exposes native functions to JavaScript in a WebView. The getter methods answer directly with
 * JSON or plain strings built from app params, login state, encryption output and shared
 * preferences. fetchServerData runs an HTTP request and delivers the result by calling back into
 * the page through mWebview. Most other methods only pack their arguments into a ParamsMessage and
 * post it to mHandler under a numeric code, leaving the real work to whatever handles those codes.
 * Methods marked @JavascriptInterface are called on a WebView background thread, so posting to the
 * handler moves the work onto the handler's thread.
 */
package com.evlavo.fund.html5.action;

import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.datalib.request.JsonUtils;
import com.evlavo.entity.TradeInfMgr;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.common.ChannelInfo;
import com.evlavo.fund.html5.Html5Info;
import com.evlavo.fund.html5.crypto.UserValueCrypto;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.HttpRequest;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.ListenerExecutor;
import com.evlavo.utils.AppUtils;
import com.evlavo.utils.EncryptUtils;

import html5.WebViewUtils;

import java.util.HashMap;

public class JsFunctionAction {

    /**
     * Receives every posted code, so it must be set before any posting bridge method is called.
     */
    private Handler mHandler = null;
    private String TAG = "JsFunctionAction";
    /**
     * Target of callWebFunction for the results of fetchServerData and for the callback of
     * addRefreshControl.
     */
    WebView mWebview;//供无参数javascript方法回传数据使用

    public JsFunctionAction(Handler handler, WebView web) {
        this.mHandler = handler;
        mWebview = web;
    }

    /**
     * A null info posts a bare message that carries only the code, so handlers have to allow for a
     * missing obj.
     */
    private void sendToTarget(int what, ParamsMessage info) {
        if (info != null) {
            mHandler.obtainMessage(what, info).sendToTarget();
        } else {
            mHandler.obtainMessage(what).sendToTarget();
        }
    }

    /**
     * Wraps the two strings in a ParamsMessage unless both are null. For example,
     * addWebTitle(null) posts code 2002 with no obj, while addWebTitle("A") posts
     * ParamsMessage("A", null).
     */
    private void sendToTarget(int what, String objStr1, String objStr2) {
        if (objStr1 == null && objStr2 == null) {
            mHandler.obtainMessage(what).sendToTarget();
        } else {
            mHandler.obtainMessage(what, new ParamsMessage(objStr1, objStr2)).sendToTarget();
        }
    }

    /**
     * Synchronized on this instance, so two page calls through the same bridge never run
     * encryptInfo at the same time. Returns a JSON object whose encMsg and signMsg are the first
     * two entries of the array that encryptInfo returns.
     */
    @JavascriptInterface
    public synchronized String encryptInfoForRequest() {// 插入加密信息
        String[] encryptInfo = EncryptUtils.encryptInfo();
        String encMsg = encryptInfo[0];
        String signMsg = encryptInfo[1];
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("encMsg", encMsg);
        map.put("signMsg", signMsg);
        Log.d(TAG, "encryptInfoForRequest" + " encMsg:" + encMsg);

        return JsonUtils.toJson(map);
    }

    @JavascriptInterface
    public String jsParam() {
        Log.d(TAG, "jsParam ");
        // The map from getParams gets these keys put on it before it is serialized to JSON;
        // productId and hbproduct are both fixed at "4".
        HashMap<String, Object> map = GlobalApp.getInstance().getParams();
        map.put("productId", "4");
        map.put("channelId", ChannelInfo.getChannelId());
        map.put("coopId", ChannelInfo.getCoopId());
        map.put("corpId", ChannelInfo.getCorpId());
        map.put("hbproduct", "4");
        map.put("umFlag", AppUtils.getUmFlag());
        map.put("html5version", Html5Info.getVersion());
        map.put("loadstamp",AppConstants.loadStamp);
        return JsonUtils.toJson(map);
    }

    @JavascriptInterface
    public String jsParamValueForKey(String key) {
        Log.d(TAG, "jsParamValueForKey ");
        HashMap<String, Object> map = GlobalApp.getInstance().getParams();
        // isLogin is set again as "1" or "0" on each lookup, so asking for that key gives the
        // current login state. A missing key returns null, and any other value is turned into a
        // string with String.valueOf.
        map.put("isLogin", TradeInfMgr.getUser().isLogined() ? "1" : "0");
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * http请求
     *
     * @param url         请求url
     * @param tags        请求拼接参数
     * @param evtCallback 回调函数名
     */
    @JavascriptInterface
    public void fetchServerData(String url, String tags, final String evtCallback) {
        // Only URLs that WebViewUtils.isInternalUrl accepts are fetched; any other URL returns
        // without calling back to the page.
        if (!WebViewUtils.isInternalUrl(url)) {
            return;
        }
        // tags is split into request parameters by AppUtils.splitParams.
        String[] params = AppUtils.splitParams(tags);
        HttpRequest request = new HttpRequest(url, params);
        request.setListener(new ListenerExecutor.OnRequestCallListener() {
            @Override
            public void onRequestStart(HttpRequest rq) {

            }

            @Override
            public void onRequestEnd(HttpRequest rq, Object rslt) {
                // The request is recycled once it ends, and any throwable from recyle is printed
                // and caught so it does not leave the callback.
                try {
                    rq.recyle();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }).execute(0, new ListenerExecutor.OnRequestListener() {
            @Override
            public void onFinished(HttpResponse hResp) {
                // The page callback gets two arguments: the response body and "1" on success, or a
                // fixed failure message and "0" otherwise.
                if (hResp.isSuccess()) {
                    String result = hResp.getHttpRsp();
                    AppUtils.callWebFunction(mWebview, evtCallback, result, "1");
                } else {
                    AppUtils.callWebFunction(mWebview, evtCallback, "数据请求失败", "0");
                }
            }
        });
    }

    @JavascriptInterface
    public String customerInfo() {
        Log.d(TAG, "customerInfo ");
        HashMap<String, String> map = new HashMap<String, String>();
        boolean isLogin = TradeInfMgr.getUser().isLogined();
        // needGesture follows the SF_PATTERN_SWITCH preference and is "0" when that preference was
        // never set.
        String needGesture = GlobalApp.getInstance().getPrefs().getBoolean("SF_PATTERN_SWITCH", false) ? "1" : "0";
        map.put("isLogin", isLogin ? "1" : "0");
        map.put("needGesture", needGesture);
        map.put("custNo", TradeInfMgr.getUser().getCustno());
        return JsonUtils.toJson(map);
    }

    @JavascriptInterface
    public void addUserValueAndKey(String key, String value) {
        Log.d(TAG, "addUserValueAndKey ");

        // The key travels as the first string and the value as the extra object under code 2013;
        // addValueAndKey uses the same layout under 2014.
        ParamsMessage info = new ParamsMessage(key, null);
        info.setExtraObj(value);
        sendToTarget(2013, info);
    }

    @JavascriptInterface
    public String userValueForKey(String key) {
        Log.d(TAG, "userValueForKey ");

        // Reads the stored string for key and passes it through UserValueCrypto.decrypt before
        // returning it to the page.
        return UserValueCrypto.decrypt(GlobalApp.getInstance().getPrefs().getString(key, null));
    }

    @JavascriptInterface
    public void removeUserValueForKey(String key) {
        Log.d(TAG, "removeUserValueForKey ");
        // apply() makes the removal visible in memory at once and writes it to disk in the
        // background.
        GlobalApp.getInstance().getPrefs().edit().remove(key).apply();
    }

    @JavascriptInterface
    public void addValueAndKey(String key, String value) {
        ParamsMessage info = new ParamsMessage(key, null);
        info.setExtraObj(value);
        sendToTarget(2014, info);
    }

    @JavascriptInterface
    public String valueForKey(String key) {

        // Returns the stored string unchanged, or null if the key has none.
        return GlobalApp.getInstance().getPrefs().getString(key, null);
    }

    @JavascriptInterface
    public void removeValueForKey(String key) {

        GlobalApp.getInstance().getPrefs().edit().remove(key).apply();
    }

    /*****************************************************************
     * 本地模块 设置界面调用函数
     *****************************************************************/

    @JavascriptInterface
    public void addWebTitle(String title) {
        sendToTarget(2002, title, null);
    }

    @JavascriptInterface
    public void showBackBtn() {
        sendToTarget(2003, null);
    }

    @JavascriptInterface
    public void hideBackBtn() {
        sendToTarget(2004, null);
    }

    // 左侧菜单栏
    @JavascriptInterface
    public void addLeftBtn(String datas, String fontSize, String callBack) {

        // The left and right buttons share one layout: fontSize first, callback second, and the
        // button data as the extra object.
        ParamsMessage info = new ParamsMessage(fontSize, callBack);
        info.setExtraObj(datas);
        sendToTarget(2021, info);
    }

    @JavascriptInterface
    public void removeAllLeftBtns() {
        Log.d("ABS", "调用了添加菜单的js,removeAllLeftBtns");
        sendToTarget(2022, null);
    }

    @JavascriptInterface
    public void addSegmentControlAndCallBacksDefaultSel(String datas, String callback, String defaultSel) {
        // The segment data and callback are the two strings, and the default selection is sent as
        // the extra object.
        ParamsMessage info = new ParamsMessage(datas, callback);
        info.setExtraObj(defaultSel);
        sendToTarget(2015, info);
    }

    @JavascriptInterface
    public void removeSegmentControl() {
        sendToTarget(2016, null);
    }

    // 添加右侧菜单
    @JavascriptInterface
    public void addRightBtn(String datas, String fontSize, String callBack) {

        ParamsMessage info = new ParamsMessage(fontSize, callBack);
        info.setExtraObj(datas);
        sendToTarget(2005, info);
    }

    @JavascriptInterface
    public void removeAllRightBtns() {
        Log.d("ABS", "调用了添加菜单的js,removeAllRightBtns");
        sendToTarget(2006, null);
    }

    @JavascriptInterface
    public void addRefreshControl(String refreshCallBack) {
        // Posts 2017 and then calls refreshCallBack in the page right away, without waiting for
        // the handler to process the message.
        sendToTarget(2017, null);
        AppUtils.callWebFunction(mWebview, refreshCallBack);
    }

    @JavascriptInterface
    public void finishRefreshControl() {
        sendToTarget(2018, null);
    }

    @JavascriptInterface
    public void removeRefreshControl() {
        sendToTarget(2019, null);
    }

    @JavascriptInterface
    public void addEventListener(String tagName, String eventId) {
        Log.d(TAG, "addEventListener ");
    }

    // 结果为空
    @JavascriptInterface
    public void jumpAppStore() {

    }

    @JavascriptInterface
    public void otherAppOpen(String url, String fragName, String evtCallBack) {
        // The URL and callback are the two strings, and fragName goes as the extra object under
        // code 2000.
        ParamsMessage info = new ParamsMessage(url, evtCallBack);
        info.setExtraObj(fragName);
        sendToTarget(2000, info);
    }

    @JavascriptInterface
    public void checkH5PacketUpdate() {
        sendToTarget(2012, null);
    }

    @JavascriptInterface
    public void shareInfoToAllPlatform(String shareInfo) {
        sendToTarget(2010, shareInfo, null);
    }

    @JavascriptInterface
    public void shareInfoToPlatform(String shareInfo, String platformType, String shareCallback) {
        // shareInfo and the callback are the two strings and platformType is the extra object;
        // shareInfoToAllPlatform instead sends only the share info under 2010.
        ParamsMessage info = new ParamsMessage(shareInfo, shareCallback);
        info.setExtraObj(platformType);
        sendToTarget(2011, info);
    }

    @JavascriptInterface
    public void makePhoneCall(String num) {
        sendToTarget(2001, num, null);
    }

    @JavascriptInterface
    public void beginTick(String eventId) {
        sendToTarget(2007, eventId, null);
    }

    @JavascriptInterface
    public void endTick(String eventId, String label) {
        // endTick and statisticAnalysisWithEventIdOrder use the same layout, with the event id
        // first and the label as the extra object; they differ only in code, 2008 against 2009.
        ParamsMessage info = new ParamsMessage(eventId, null);
        info.setExtraObj(label);
        sendToTarget(2008, info);
    }

    @JavascriptInterface
    public void statisticAnalysisWithEventIdOrder(String eventId, String label) {
        ParamsMessage info = new ParamsMessage(eventId, null);
        info.setExtraObj(label);
        sendToTarget(2009, info);
    }

    @JavascriptInterface
    public void filedownload(String downloadMode, String path, String fileName, String callBack) {
        ParamsMessage info = new ParamsMessage(downloadMode, callBack);
        // The extra is a two-element array with the path first and the file name second.
        info.setExtraObj(new String[]{path, fileName});
        sendToTarget(2020, info);
    }

    @JavascriptInterface
    public void existsFunc(String funcName) {
        // funcName is posted as the first string of a ParamsMessage, and a null name posts a bare
        // 2023 message.
        sendToTarget(2023, funcName, null);
    }

    @JavascriptInterface
    public void existsBackFunc(String backFuncName) {
        sendToTarget(2024, backFuncName, null);
    }
}
