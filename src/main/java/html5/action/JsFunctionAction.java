/*
 * JavaScript bridge whose @JavascriptInterface methods page script can call. Android runs such
 * calls on a WebView background thread rather than the UI thread. Most methods log their arguments
 * and forward them to the message target through sendToTarget with a numeric code. Two-argument
 * calls pack their values into a ParamsMessage, and a third value goes into its extraObj. A few
 * methods answer directly with JSON built from the user provider, shared preferences, ApiConfig
 * and UserPrefsStore. addEventListener stores callbacks in JsFuncAddEventListenerHelper so that
 * its lifecycle hooks can run them later.
 */
package html5.action;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.MessageTarget;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ValueCodec;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;

import html5.AbsFragWebView;
import html5.RequestEncryptor;
import html5.WebViewUtils;
import html5.bridge2.UserPrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * js 事件
 */
public class JsFunctionAction extends BaseJsFunction {

    public JsFunctionAction(MessageTarget tagFrag, WebView webView) {
        super(tagFrag, webView);
    }

    /**
     * Takes element 0 as the encrypted message and element 1 as the signature, so getEncSignMsg
     * must return at least two entries. The page receives JSON of the form
     * {"encMsg":…,"signMsg":…}.
     */
    @JavascriptInterface
    public synchronized String encryptInfoForRequest() {
        String[] encSignMsg = RequestEncryptor.getEncSignMsg();
        String encString = encSignMsg[0];
        String signString = encSignMsg[1];
        Map<String, String> map = new HashMap<String, String>();
        map.put("encMsg", encString);
        map.put("signMsg", signString);
        AppLog.logTagged(TAG, "encryptInfoForRequest encMsg:" + encString);
        return GsonUtils.toJson(map);
    }

    @JavascriptInterface
    public String jsParam() {
        AppLog.logTagged(TAG, "jsParam ");
        return GsonUtils.toJson(necessaryPublicData());
    }

    /**
     * String values and missing keys are returned as they are, with a missing key giving null. Any
     * other value is serialized, so "productId" yields the plain string, while "h5ReportParam"
     * yields the JSON text of its nested map, e.g. {"webInitTime":"…"}.
     */
    @JavascriptInterface
    public String jsParamValueForKey(String key) {
        HashMap<String, Object> resParams = necessaryPublicData();
        AppLog.logTagged(TAG, "jsParamValueForKey: " + resParams);
        Object value = resParams.get(key);
        return value == null || value instanceof String ? (String) value : GsonUtils.toJson(value);
    }

    /**
     * Writes every entry into the map returned by getMapJSParams and returns that same object, so
     * entries it already held are returned too. Keys set here overwrite existing ones of the same
     * name.
     */
    private static HashMap<String, Object> necessaryPublicData() {
        HashMap<String, Object> resParams = FundApp.getApp().getMapJSParams();
        AppLog.logTagged("JsFunctionaction", "pre size:" + resParams.size());
        HashMap<String, String> generalParams = GlobalApp.getApp().getPublicParams();
        String productId = generalParams.get("productId");
        resParams.put("productId", productId);
        resParams.put("channelId", ApiConfig.getChannelId());
        resParams.put("coopId", ApiConfig.getCoopId());
        resParams.put("corpId", ApiConfig.getCorpId());
        resParams.put("hbproduct", "4");
        resParams.put("umFlag", WebViewUtils.getUmengFlag());
        resParams.put("html5version", Html5FileUtil.getVersion());
        resParams.put("appVersion", SysUtils.getVersionName(FundApp.getApp()));
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        String token = null;
        String riskLevel = null;
        boolean isLogin = false;
        // When no IUserProvider can be routed, isLogin stays "0", uniqueKey becomes "" and
        // userState stays null.
        if (userProvider != null) {
            isLogin = userProvider.isLogin();
            token = userProvider.getUniqueKey();
            riskLevel = userProvider.getUserState();
        }
        resParams.put("isLogin", isLogin ? "1" : "0");
        resParams.put("loadstamp", AbsFragWebView.pageStartTime);
        // A null or empty token is normalized to "", whereas userState is put as returned and may
        // be null.
        resParams.put("uniqueKey", StringUtils.isEmpty(token) ? "" : token);
        resParams.put("deviceId", SysUtils.getImei(GlobalApp.getApp()));
        resParams.put("userState", riskLevel);
        resParams.put("actionId", ApiConfig.getActionId());
        //其他
        resParams.put("iVer",FundApp.getApp().getsF().getString("SFfirstIVer", ""));
        resParams.put("parPhoneModel",FundApp.getApp().getsF().getString("SFfirstParPhoneModel", ""));
        resParams.put("subPhoneModel",FundApp.getApp().getsF().getString("SFfirstSubPhoneModel", ""));
        // token and tokenId are both read from the same preference key, so they always carry the
        // same value.
        resParams.put("token",FundApp.getApp().getsF().getString("SFfirstUUid", ""));
        resParams.put("tokenId",FundApp.getApp().getsF().getString("SFfirstUUid", ""));
        resParams.put("version",FundApp.getApp().getsF().getString("SFfirstVersion-1", ""));
        // Held as a nested map so the page receives h5ReportParam as a JSON object rather than a
        // flat string.
        HashMap<String, Object> h5ReportParam = new HashMap<>();
        h5ReportParam.put("webInitTime",FundApp.getApp().getsF().getString("SF_Webview_InitTime", ""));
        resParams.put("h5ReportParam",h5ReportParam);
        return resParams;
    }

    /**
     * H5向原生传递参数
     *
     * @param jsonParam
     */
    @JavascriptInterface
    public void passValueToNative(String jsonParam) {
        AppLog.logTagged(TAG, "passValueToNative() called with: jsonParam = [" + jsonParam + "]");
        // The JSON string is forwarded unparsed, with no callback, so any parsing happens in the
        // target's handler for code 2028.
        sendToTarget(2028, jsonParam, null);
    }

    //只记录调用日志
    @JavascriptInterface
    public void fetchServerData(String url, String params, String callback) {
        AppLog.logTagged(TAG, "fetchServerData() called with: url = [" + url + "], params = [" + params + "], callback = [" + callback + "]");
    }

    @JavascriptInterface
    public String customerInfo() {
        Map<String, String> dataMap = new HashMap<String, String>();
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        boolean isLogin = false;
        String riskLevel = null;
        if (userProvider != null) {
            isLogin = userProvider.isLogin();
            riskLevel = userProvider.getUserState();
        }
        String islogin = isLogin ? "1" : "0";
        // The gesture flag defaults to false when the preference is absent, giving needGesture
        // "0".
        boolean patternSwich = SharedPrefsHelper.getPrefs().getBoolean("SF_PATTERN_SWITCH", false);
        boolean smEableFlag;
        // Without an ISmProvider the flag defaults to true. The mapping below is inverted: an
        // enabled flag gives hadSMCompliance "0" and a disabled one gives "1".
        ISmProvider smProviderm = ARouter.getInstance().navigation(ISmProvider.class);
        if(smProviderm != null){
            smEableFlag = smProviderm.isSmEnable();
        }else {
            smEableFlag = true;
        }

        String hadSMCompliance = smEableFlag ? "0" :"1";
        String needGesture = patternSwich ? "1" : "0";
        dataMap.put("isLogin", islogin);
        dataMap.put("needGesture", needGesture);
        dataMap.put("hadSMCompliance", hadSMCompliance);
        dataMap.put("riskLevel", riskLevel);
        AppLog.logTagged(TAG, "customerInfo() called-->" + dataMap);
        return GsonUtils.toJson(dataMap);
    }

    @JavascriptInterface
    public void addUserValueAndKey(String value, String key) {
        AppLog.logTagged(TAG, "addUserValueAndKey() called with: value = [" + value + "], key = [" + key + "]");
        // Writes are not done here but sent to the target under code 2013, with the key in the
        // first slot and the value in extraObj. The matching read and remove methods, by contrast,
        // go straight to UserPrefsStore.
        ParamsMessage msg = new ParamsMessage(key, null);
        msg.setExtraObj(value);
        sendToTarget(2013, msg);
    }

    @JavascriptInterface
    public String userValueForKey(String key) {
        AppLog.logTagged(TAG, "userValueForKey() called with: key = [" + key + "]");
        String value = UserPrefsStore.getInstance().getUserData(key);
        return StringUtils.isEmpty(value) ? null : ValueCodec.decode(value);
    }

    @JavascriptInterface
    public void removeUserValueForKey(String key) {
        AppLog.logTagged(TAG, "removeUserValueForKey() called with: key = [" + key + "]");
        UserPrefsStore.getInstance().removeUserData(key);
    }

    @JavascriptInterface
    public void addValueAndKey(String value, String key) {
        AppLog.logTagged(TAG, "addValueAndKey() called with: value = [" + value + "], key = [" + key + "]");
        // Same message layout as addUserValueAndKey but sent under code 2014. It pairs with
        // valueForKey and removeValueForKey, which use the plain preference store.
        ParamsMessage msg = new ParamsMessage(key, null);
        msg.setExtraObj(value);
        sendToTarget(2014, msg);
    }

    @JavascriptInterface
    public String valueForKey(String key) {
        AppLog.logTagged(TAG, "valueForKey() called with: key = [" + key + "]");
        // Returned exactly as stored, with no ValueCodec decoding, unlike userValueForKey.
        return UserPrefsStore.getInstance().getPref(key);
    }

    @JavascriptInterface
    public void removeValueForKey(String key) {
        AppLog.logTagged(TAG, "removeValueForKey() called with: key = [" + key + "]");
        UserPrefsStore.getInstance().removePref(key);
    }

    @JavascriptInterface
    public void addWebTitle(String title) {
        AppLog.logTagged(TAG, "addWebTitle() called with: title = [" + title + "]");
        sendToTarget(2002, title, null);
    }

    @JavascriptInterface
    public void showBackBtn() {
        AppLog.logTagged(TAG, "showBackBtn() called");
        sendToTarget(2003, null);
    }

    @JavascriptInterface
    public void hideBackBtn() {
        AppLog.logTagged(TAG, "hideBackBtn() called");
        sendToTarget(2004, null);
    }

    @JavascriptInterface
    public void addLeftBtn(String icons, String captions, String callbacks) {
        AppLog.logTagged(TAG, "addLeftBtn() called with: icons = [" + icons + "], captions = [" + captions + "], callbacks = [" + callbacks + "]");
        // Captions and callbacks travel as two whole strings and the icons go in extraObj.
        // Splitting them into individual buttons is left to the handler.
        ParamsMessage msg = new ParamsMessage(captions, callbacks);
        msg.setExtraObj(icons);
        sendToTarget(2021, msg);
    }

    @JavascriptInterface
    public void removeAllLeftBtns() {
        AppLog.logTagged(TAG, "removeAllLeftBtns() called");
        sendToTarget(2022, null);
    }

    @JavascriptInterface
    public void addSegmentControlAndCallBacksDefaultSel(String captions, String callbacks, String defaultSel) {
        AppLog.logTagged(TAG, "addSegmentControlAndCallBacksDefaultSel() called with: captions = [" + captions + "], callbacks = [" + callbacks + "], defaultSel = [" + defaultSel + "]");
        // The default selection rides in extraObj next to the captions and callbacks.
        ParamsMessage msg = new ParamsMessage(captions, callbacks);
        msg.setExtraObj(defaultSel);
        sendToTarget(2015, msg);
    }

    @JavascriptInterface
    public void removeSegmentControl() {
        AppLog.logTagged(TAG, "removeSegmentControl() called");
        sendToTarget(2016, null);
    }

    @JavascriptInterface
    public void addRightBtn(String icons, String captions, String callbacks) {
        AppLog.logTagged(TAG, "addRightBtn() called with: icons = [" + icons + "], captions = [" + captions + "], callbacks = [" + callbacks + "]");
        ParamsMessage msg = new ParamsMessage(captions, callbacks);
        msg.setExtraObj(icons);
        sendToTarget(2005, msg);
    }

    @JavascriptInterface
    public void removeAllRightBtns() {
        AppLog.logTagged(TAG, "removeAllRightBtns() called");
        AppLog.logTagged("ABS","调用了添加菜单的js,removeAllRightBtns");
        sendToTarget(2006, null);
    }

    @JavascriptInterface
    public void addRefreshControl(String callback) {
        AppLog.logTagged(TAG, "addRefreshControl() called with: callback = [" + callback + "]");
        // After signalling code 2017, the callback is evaluated in the WebView immediately rather
        // than stored for a later refresh.
        sendToTarget(2017, null);
        WebViewUtils.callJs(mWebview, callback);
    }

    @JavascriptInterface
    public void finishRefreshControl() {
        AppLog.logTagged(TAG, "finishRefreshControl() called");
        sendToTarget(2018, null);
    }

    @JavascriptInterface
    public void removeRefreshControl() {
        AppLog.logTagged(TAG, "removeRefreshControl() called");
        sendToTarget(2019, null);
    }

    @JavascriptInterface
    public void addEventListener(String event, String callback) {
        AppLog.logTagged(TAG, "addEventListener() called with: event = [" + event + "], callback = [" + callback + "]");
        AppLog.logTagged(TAG, "addEventListener ");
        // Only stores the callback. It runs when one of the helper's hooks fires for a matching
        // event name, and each of those hooks drops it after one use.
        JsFuncAddEventListenerHelper.addOrDelEvent(event, callback, true);
    }

    @JavascriptInterface
    public void otherAppOpen(String schemURL, String attribute, String callback) {
        AppLog.logTagged(TAG, "otherAppOpen() called with: schemURL = [" + schemURL + "], attribute = [" + attribute + "], callback = [" + callback + "]");
        // The scheme URL goes in the first slot, the callback in the second and the attribute in
        // extraObj.
        ParamsMessage msg = new ParamsMessage(schemURL, callback);
        msg.setExtraObj(attribute);
        sendToTarget(2000, msg);
    }

    @JavascriptInterface
    public void makePhoneCall(String phoneNumber) {
        AppLog.logTagged(TAG, "makePhoneCall() called with: phoneNumber = [" + phoneNumber + "]");
        sendToTarget(2001, phoneNumber, null);
    }

    @JavascriptInterface
    public void checkH5PacketUpdate() {
        AppLog.logTagged(TAG, "checkH5PacketUpdate() called");
        sendToTarget(2012, null);
    }

    @JavascriptInterface
    public void checkSimuCompliance() {
        AppLog.logTagged(TAG, "checkSimuCompliance() called");
        sendToTarget(2023, null);
    }

    @JavascriptInterface
    public void shareInfoToPlatform(String platform, String jsonString, String callback) {
        AppLog.logTagged(TAG, "shareInfoToPlatform() called with: platform = [" + platform + "], jsonString = [" + jsonString + "], callback = [" + callback + "]");
        ParamsMessage msg = new ParamsMessage(platform, callback);
        msg.setExtraObj(jsonString);
        sendToTarget(2011, msg);
    }

    @JavascriptInterface
    public void statisticAnalysisWithEventId(String eventId) {
        AppLog.logTagged(TAG, "statisticAnalysisWithEventId() called with: eventId = [" + eventId + "]");
        sendToTarget(2007, eventId, null);
    }

    @JavascriptInterface
    public void statisticAnalysisWithEventIdFrom(String eventId, String page) {
        AppLog.logTagged(TAG, "statisticAnalysisWithEventIdFrom() called with: eventId = [" + eventId + "], page = [" + page + "]");
        // The three statistic variants share one layout, with the event id first and the extra
        // argument in extraObj. Only the message code (2008, 2009 or 2025) tells them apart.
        ParamsMessage msg = new ParamsMessage(eventId, null);
        msg.setExtraObj(page);
        sendToTarget(2008, msg);
    }

    @JavascriptInterface
    public void statisticAnalysisWithEventIdOrder(String eventId, String order) {
        AppLog.logTagged(TAG, "statisticAnalysisWithEventIdOrder() called with: eventId = [" + eventId + "], order = [" + order + "]");
        ParamsMessage msg = new ParamsMessage(eventId, null);
        msg.setExtraObj(order);
        sendToTarget(2009, msg);
    }

    @JavascriptInterface
    public void statisticAnalysisWithEventIdAttribute(String eventId, String attribute) {
        AppLog.logTagged(TAG, "statisticAnalysisWithEventIdAttribute() called with: eventId = [" + eventId + "], attribute = [" + attribute + "]");
        ParamsMessage msg = new ParamsMessage(eventId, null);
        msg.setExtraObj(attribute);
        sendToTarget(2025, msg);
    }

    @JavascriptInterface
    public void beginTick(String param) {
        AppLog.logTagged(TAG, "beginTick: ");
        sendToTarget(2026, param, null);
    }

    @JavascriptInterface
    public void endTick(String eventId, String page) {
        AppLog.logTagged(TAG, "endTick() called with: eventId = [" + eventId + "], page = [" + page + "]");
        ParamsMessage msg = new ParamsMessage(eventId, null);
        msg.setExtraObj(page);
        sendToTarget(2027, msg);
    }

    @JavascriptInterface
    public void filedownload(String downloadUrl, String fileType, String desc, String autoOpen) {
        AppLog.logTagged(TAG, "filedownload() called with: downloadUrl = [" + downloadUrl + "], fileType = [" + fileType + "], desc = [" + desc + "], autoOpen = [" + autoOpen + "]");
        // autoOpen occupies the callback slot, and extraObj is a two-element array whose index 0
        // is fileType and index 1 is desc. The handler must read them in that order.
        ParamsMessage msg = new ParamsMessage(downloadUrl, autoOpen);
        msg.setExtraObj(new String[]{fileType, desc});
        sendToTarget(2020, msg);
    }

    @JavascriptInterface
    public void existsBackFunc(String value) {
        AppLog.logTagged(TAG, "existsBackFunc() called with: value = [" + value + "]");
        sendToTarget(2024, value, null);
    }

    @JavascriptInterface
    public void statisticAnalysisWithData(String parsms) {
        AppLog.logTagged(TAG, "statisticAnalysisWithData() called with: parsms = [" + parsms + "]");
        sendToTarget(2029, parsms, null);
    }

    @JavascriptInterface
    public void otagValueWithParam(String parsms) {
        AppLog.logTagged(TAG, "otagValueWithParam() called with: parsms = [" + parsms + "]");
        sendToTarget(2030, parsms, null);
    }

    @JavascriptInterface
    @Deprecated
    public void callKeyboard(String jsonparams, String callBack) {
        AppLog.logTagged(TAG, "callKeyboard() called with: json = [" + jsonparams + "], callback = [" + callBack + "]");
        // Both the JSON parameters and the callback are passed to the target under code 2031.
        sendToTarget(2031, jsonparams, callBack);
    }


    /**
     * 重新登陆
     */
    @JavascriptInterface
    public void reLogin() {
        AppLog.logTagged(TAG, "reLogin() called");
        sendToTarget(2032, null);
    }

    /***
     * 添加自选
     * @param params 添加自选使用
     */
    @JavascriptInterface
    public void addFundOptional(String params) {
        AppLog.logTagged(TAG, "addFundOptional() called with: params = [" + params + "]");
        sendToTarget(2033, params, null);
    }

    /**
     * 添加资讯收藏
     */
    @JavascriptInterface
    public void addNewsOptional(String params,String callBack) {
        AppLog.logTagged(TAG, "addNewsOptional() called with: params = [" + params + "]");
        // The callback name is forwarded so the handler can report the collection result back to
        // the page.
        sendToTarget(2034, params, callBack);
    }

    @JavascriptInterface
    public void newsIsInCollection(String params, String callBack) {
        AppLog.logTagged(TAG, "addNewsOptional() called with: params = [" + params + "]");
        sendToTarget(2038, params, callBack);
    }

    /***
     * 统计
     */
    @JavascriptInterface
    public void statisticAnalysisClickWithData(String param) {
        AppLog.logTagged(TAG, "statisticAnalysisClickWithData() called with: param = [" + param + "]");
        sendToTarget(2035, param, null);
    }

    @JavascriptInterface
    public void delFundOptional(String param, String callback) {
        Log.d(TAG, "delFundOptional() called with: param = [" + param + "], callback = [" + callback + "]");
        // Logs through android.util.Log rather than AppLog, then forwards the parameters and
        // callback under code 2036.
        sendToTarget(2036, param, callback);
    }

    @JavascriptInterface
    public void fundOptionalExisted(String param, String callback) {
        Log.d(TAG, "fundOptionalExisted() called with: param = [" + param + "], callback = [" + callback + "]");
        sendToTarget(2037, param, callback);
    }

    /**
     * 给予评论的跳转
     */
    @JavascriptInterface
    public void giveComment() {
        sendToTarget(2039, null);
    }

    /**
     * 分享图片到平台
     */
    @JavascriptInterface
    public void shareImageToPlatform(String callBack,String uploadParams) {
        // The callback name goes in the first slot and the upload parameters in the second, with
        // nothing in extraObj.
        sendToTarget(2040, new ParamsMessage(callBack, uploadParams));
    }

    /**
     * 获取个人信息
     */
    @JavascriptInterface
    public String getUserInfo(){
        AppLog.logTagged(TAG, "getUserInfo ");
        // The result always has exactly two keys, userName and phoneNum.
        Map<String, String> map = new HashMap<>(2);
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        boolean isLogin = false;
        Object userMap = null;
        String phoneNum ="";
        String uname = "";
        if (userProvider != null) {
            isLogin = userProvider.isLogin();
            userMap = userProvider.getUserInfo();
            uname = userProvider.getUserName();
            phoneNum = userProvider.getPhoneNum();
        }
        // Real values are returned only when the user is logged in and getUserInfo returned a
        // non-null object. In every other case, including a missing provider, both fields are "",
        // so the page cannot tell a logged-out user from empty data.
        if(isLogin&&userMap!=null){
            map.put("userName", uname);
            map.put("phoneNum", phoneNum);
        }else {
            map.put("userName", "");
            map.put("phoneNum", "");
        }
        return GsonUtils.toJson(map);
    }

    /**
     * H5页面性能数据上报
     */
    @JavascriptInterface
    public void sendH5PerformInfoToNative(String sourcePage,String performData){
        // The source page goes in the first slot and the performance payload in the second, under
        // code 2041.
        sendToTarget(2041, new ParamsMessage(sourcePage, performData));
    }


    /**
     * H5异常数据上报
     */
    @JavascriptInterface
    public void sendH5ExceptionInfoToNative(String sourcePage,String crashData){
        // Same layout as the performance report, with the crash payload sent under code 2042.
        sendToTarget(2042, new ParamsMessage(sourcePage, crashData));
    }

    /**
     * 获取网络状态
     */
    @JavascriptInterface
    public String getNetworkStatus()
    {
        // Returns whatever name NetUtils reports for the current connection, without a callback.
        String networkTypeName = NetUtils.getNetTypeName(FundApp.getApp());
        return networkTypeName;
    }

    /**
     * 重载当前webview页面
     */
    @JavascriptInterface
    public void reloadHbWebpage()
    {
        // Carries no arguments. The reload itself is left to the target's handler for code 2045.
        sendToTarget(2045, null, null);
    }

    /**空实现**/
    @JavascriptInterface
    public void sendBackAlwaysHandledByH5(String callbackData) {

    }
}
