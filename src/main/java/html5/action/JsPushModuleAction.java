/*
 * Bridges JavaScript in a WebView to native screens. Every method other than the constructor is
 * marked @JavascriptInterface, writes its arguments to AppLog, and hands a WebFuncHelper code plus
 * a payload to the MessageTarget given at construction, through sendToTarget from BaseJsFunction.
 * Payloads take three shapes: a bare string (usually a callback name), a ParamsMessage pairing a
 * value with a callback name and sometimes an extra object, or two separate strings sent with the
 * three-argument sendToTarget. The class keeps no state of its own, so calls may arrive in any
 * order, and the real work happens wherever the target handles the codes.
 */
package html5.action;

import android.webkit.JavascriptInterface;

import com.evlavo.lib.compont.MessageTarget;
import com.evlavo.lib.utils.AppLog;

public class JsPushModuleAction extends BaseJsFunction {

    /**
     * The target is handed to BaseJsFunction here, and every message sent below goes to it.
     */
    public JsPushModuleAction(MessageTarget cmp) {
        super(cmp);
    }

    @JavascriptInterface
    public void showLoginModuleWithCallBack(String callBackMethod) {
        AppLog.logTagged(TAG, "showLoginModuleWithCallBack() called with: callback = [" + callBackMethod + "]");
        // The callback name alone is the payload; the register, gesture, forget-password,
        // feedback, fixed-manager, draw-money and bank-card methods below use this same one-string
        // shape, each with its own code.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_LOGIN_WHAT, callBackMethod);
    }

    @JavascriptInterface
    public void showRegisterModuleWithCallBack(String callback) {
        AppLog.logTagged(TAG, "showRegisterModuleWithCallBack() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_REGISTER_WHAT, callback);
    }

    @JavascriptInterface
    public void showGestureModuleWithCallBack(String callback) {
        AppLog.logTagged(TAG, "showGestureModuleWithCallBack() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_GESTURE_LOGIN_WHAT, callback);
    }

    @JavascriptInterface
    public void showForgetTradePasswordModuleWithCallBack(String callback) {
        AppLog.logTagged(TAG, "showForgetTradePasswordModuleWithCallBack() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_FOREGET_PWD_WHAT, callback);
    }

    @JavascriptInterface
    public void showCustomerContactsModuleWithCallBack(String param) {
        AppLog.logTagged(TAG, "showCustomerContactsModuleWithCallBack() called with: callback = [" + param + "]");
        // Whatever the page passes is forwarded untouched under the call-phone code; nothing here
        // parses or checks it.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_CALL_PHONE_WHAT, param);
    }

    @JavascriptInterface
    public void showFeedbackModuleWithCallback(String callback) {
        AppLog.logTagged(TAG, "showFeedbackModuleWithCallback() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SUGGESTION_WHAT, callback);
    }

    @JavascriptInterface
    public void showHoldProtocolModuleWithJsonAddCallBack(String param, String callback) {
        AppLog.logTagged(TAG, "showHoldProtocolModuleWithJsonAddCallBack() called with: jsonString = [" + param + "], callback = [" + callback + "]");
        // Both strings travel in one ParamsMessage, so the target gets the JSON text and the
        // callback name together from a single message rather than as two separate values.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_PC_PROTOCOL_WHAT, new ParamsMessage(param, callback));
    }

    @JavascriptInterface
    public void showFixedManagerModuleWithCallBack(String callback) {
        AppLog.logTagged(TAG, "showFixedManagerModuleWithCallBack() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_FIXED_MGR_WHAT, callback);
    }

    @JavascriptInterface
    public void showDrawMoneyModule(String callback) {
        AppLog.logTagged(TAG, "showDrawMoneyModule() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_DRAW_MONEY_WHAT, callback);
    }

    @JavascriptInterface
    public void showSaveMoneyModule(String params, String callback) {
        AppLog.logTagged(TAG, "showSaveMoneyModule() called with: params = [" + params + "], callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_DEPOSIT_MONEY_WHAT, null);
    }

    @JavascriptInterface
    public void showBindCardModuleWithCallBack(String callback) {
        AppLog.logTagged(TAG, "showBindCardModuleWithCallBack() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_BIND_BANKCARD_WHAT, callback);
    }

    @JavascriptInterface
    public void showBankCardManagerModule(String callback) {
        AppLog.logTagged( TAG, "showBankCardManagerModule() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_BANK_MGR_WHAT, callback);
    }

    @JavascriptInterface
    public void showBankCardSelectModule(String callback) {
        AppLog.logTagged( TAG, "showBankCardSelectModule() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SELECT_BANK_WHAT, callback);
    }

    @JavascriptInterface
    public void newWebWindowWithURL(String url, String window, String callback) {
        AppLog.logTagged( TAG, "newWebWindowWithURL() called with: url = [" + url + "], params = [" + window + "], callback = [" + callback + "]");
        // For example, newWebWindowWithURL("a.html", "{...}", "cb") yields a ParamsMessage holding
        // "a.html" and "cb", with "{...}" attached as the extra object, so the target reads all
        // three values from one message.
        ParamsMessage msg = new ParamsMessage(url, callback);
        msg.setExtraObj(window);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_NEW_WEBVIEW_WHAT, msg);
    }

    @JavascriptInterface
    public void newProtocolWebWindowWithURL(String url, String window, String callback) {
        AppLog.logTagged( TAG, "newProtocolWebWindowWithURL() called with: url = [" + url + "], params = [" + window + "], callback = [" + callback + "]");
        ParamsMessage msg = new ParamsMessage(url, callback);
        msg.setExtraObj(window);
        // Built exactly like the message in newWebWindowWithURL; only the code differs, and that
        // code is what lets the target handle protocol windows separately.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_PROTOCOL_WEBVIEW_WHAT, msg);
    }

    @JavascriptInterface
    public void closeWebWindow(String param) {
        AppLog.logTagged( TAG, "closeWebWindow() called with: param = [" + param + "]");
        // The string goes in the first slot of the three-argument sendToTarget and the second slot
        // is null, since closing takes no callback name.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_CLOSE_CUR_WEBVIEW_WHAT, param, null);
    }

    /**
     * Overload for pages that close the window without passing a value; it sends the same code
     * with both slots null, so the target has to accept a null first value for this code.
     */
    @JavascriptInterface
    public void closeWebWindow() {
        AppLog.logTagged( TAG, "closeWebWindow() called");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_CLOSE_CUR_WEBVIEW_WHAT, null, null);

    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showPrivateFundDetailModule(String fundCode, String callback) {
        AppLog.logTagged( TAG, "showPrivateFundDetailModule() called with: fundCode = [" + fundCode + "], callback = [" + callback + "]");
        // The fund code and callback go as two separate strings through the three-argument form
        // instead of being wrapped in a ParamsMessage, so this code arrives with a different
        // payload shape than the ParamsMessage-based methods.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SIMU_DETAILS_WHAT, fundCode, callback);
    }

    @JavascriptInterface
    public void showPrivateFundOrderModule(String callback) {
        AppLog.logTagged( TAG, "showPrivateFundOrderModule() called with: callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SIMU_RANK_WHAT, callback);
    }

    @JavascriptInterface
    public void showSearchFundModule(String fundCode, String callback) {
        AppLog.logTagged( TAG, "showSearchFundModule() called with: json = [" + fundCode + "], callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SEARCH_WHAT, fundCode, callback);
    }

    @Deprecated
    @SuppressWarnings("unused")
    @JavascriptInterface
    public void showAlbumModule(String jsonStr, String callback) {
        AppLog.logTagged( TAG, "showAlbumModule() called with: json = [" + jsonStr + "], callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_UPLOAD_IMG_WHAT, jsonStr, callback);
    }

    @JavascriptInterface
    public void showFloatModule(String about, String param, String callback) {
        AppLog.logTagged( TAG, "showFloatModule() called with: moduleId = [" + about + "], json = [" + param + "], callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SHARE_DIG_WHAT, param, callback);
    }

    @JavascriptInterface
    public void showUserRiskModifyModule(String param, String callback) {
        AppLog.logTagged( TAG, "showUserRiskModifyModule() called with: json = [" + param + "], callback = [" + callback + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_USER_RISK_MODIFY_WHAT, param, callback);
    }

    @JavascriptInterface
    public void callHBKeyboard(String type, String callback, String inputCfg) {
        AppLog.logTagged( TAG, "callHBKeyboard() called with: keyType = [" + type + "], json = [" + callback + "], callback = [" + inputCfg + "]");
        // The arguments map as follows: the second argument fills the ParamsMessage's first field,
        // the third fills its second field, and the first (the key type) is attached as the extra
        // object.
        ParamsMessage msg = new ParamsMessage(callback, inputCfg);
        msg.setExtraObj(type);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_KEYBOARD_SHOW, msg);
    }

    @JavascriptInterface
    public void endHBKeyboard() {
        AppLog.logTagged( TAG, "endHBKeyboard() called");
        // Hiding needs no data, so the payload is null, and the target has to accept a null object
        // for this code.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_KEYBOARD_HIDE, null);
    }

    @JavascriptInterface
    public void showZhuanLan(String param) {
        // No callback name is passed, so the second field is null; showComments below uses the
        // same shape with its own code.
        ParamsMessage msg = new ParamsMessage(param, null);
        AppLog.logTagged( TAG, "showZhuanLan() called with: params = [" + param + "]");
        sendToTarget(WebFuncHelper.HANDLER_MODULE_ZHUAN_LAN, msg);
    }

    @JavascriptInterface
    public void showComments(String param) {
        AppLog.logTagged( TAG, "showComments() called with: params = [" + param + "]");
        ParamsMessage msg = new ParamsMessage(param, null);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_ALL_COMMENT_LIST, msg);
    }

    @JavascriptInterface
    public void showHqAssetModule(String alias) {
        AppLog.logTagged( TAG, "showHqAssetModule() called with: callback = [" + alias + "]");
        // Uses the one-argument ParamsMessage constructor, so only the alias value is supplied.
        ParamsMessage msg = new ParamsMessage(alias);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_PROPERTY_PIGGY, msg);
    }

    /**
     * 查看基金老账户列表
     *
     * @param param H5传过来的参数： {"code":"","msg":"","data":{}}
     * @param alias H5回调方法名
     */
    @JavascriptInterface
    public void showPublicHoldListModule(String param, String alias) {
        AppLog.logTagged( TAG, "showSetTradePwdModule() called with: params = [" + param + "], callback = [" + alias + "]");
        // In this method and the three that follow, the first argument is the H5 JSON string and
        // the second is the callback name, packed into one ParamsMessage per call.
        ParamsMessage message = new ParamsMessage(param, alias);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_FUND_HOLD_LIST, message);
    }

    @JavascriptInterface
    public void showFinancialPlanModule(String param, String alias) {
        AppLog.logTagged( TAG, "showFinancialPlanModule() called with: params = [" + param + "], callback = [" + alias + "]");
        ParamsMessage message = new ParamsMessage(param, alias);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_PLAN, message);
    }

    @JavascriptInterface
    public void showRealNameModule(String param, String alias) {
        AppLog.logTagged( TAG, "showRealNameModule() called with: params = [" + param + "],"
                + " callback = [" + alias + "]");
        ParamsMessage message = new ParamsMessage(param, alias);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_REAL_NAME, message);
    }

    @JavascriptInterface
    public void showSetTradePwdModule(String param, String alias) {
        AppLog.logTagged( TAG, "showSetTradePwdModule() called with: params = [" + param + "], callback = [" + alias + "]");
        ParamsMessage message = new ParamsMessage(param, alias);
        sendToTarget(WebFuncHelper.HANDLER_MODULE_SET_TRADE_PWD, message);
    }

    @JavascriptInterface
    public void showModule(String param, String commonCallJSName) {
        AppLog.logTagged( TAG, "showModule() called with: params = [" + param + "], callback = [" + commonCallJSName + "]");
        ParamsMessage message = new ParamsMessage(param, commonCallJSName);
        // The other methods each carry a module-specific code, but this one always sends the
        // common code, so the native behaviour that results depends on how the target reads param.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_COMMON_JS_NATIVE, message);
    }

    /**
     * 开户结果上报
     *
     * @param param {"code":"","msg":"","data":{}}
     */
    @JavascriptInterface
    public void reportOpenAccountResult(String param) {
        AppLog.logTagged( TAG, "reportOpenAccountResult() called with: param = [" + param + "]");
        // The result JSON goes in the first slot and the second is null, because this report takes
        // no callback name.
        sendToTarget(WebFuncHelper.HANDLER_MODULE_OPENACCOUNT_TO_NATIVE, param, null);
    }

    /**
     * 提供原生之外的H5提供的方法的检测
     *
     * @param methodName 待检测的方法名
     */
    @JavascriptInterface
    public void isContainMethod(String methodName) {
        AppLog.logTagged( TAG, "isContainMethod() called with: param = [" + methodName + "]");
        // The method returns void, so the call gives the page no answer; any result has to come
        // from the target side after it handles the code.
        sendToTarget(WebFuncHelper.HANDLER_METHOD_IS_CONTAIN, methodName, null);
    }
}
