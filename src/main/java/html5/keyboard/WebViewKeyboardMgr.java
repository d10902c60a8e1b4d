/*
 * Routes keyboard requests from the web page either to a numeric keypad inside the fragment layout
 * or to a password PayDialog, and reports results back through JavaScript callbacks.
 * keyboardShowing and keyType are the shared state that says which keyboard is up. Switching from
 * one kind to the other dismisses the open one first, and resetState clears the state together
 * with the WebView touch and scroll listeners. Keypad input goes to the page as {"content": key}
 * with status 0. A password typed in the dialog is taken out of the plain parameters, encrypted
 * and signed, and posted to the bean's url; the response returns with status 0, failures with 3
 * and a cancel with 4.
 */
package html5.keyboard;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.hbpay.PayContract.CancelListener;
import com.evlavo.hbpay.PayContract.LauncherListener;
import com.evlavo.hbpay.PayContract.NavigationType;
import com.evlavo.hbpay.PayContract.PasswordListener;
import com.evlavo.hbpay.PayContract.PayMode;
import com.evlavo.hbpay.PayContract.SafeCheckListener;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.PayDialog.PayDialogBuilder;
import com.evlavo.hbpay.widget.PiggyKeyBoard;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.widget.CanScrollListenerWebView;
import com.evlavo.router.provider.IUserProvider;

import evlavo.com.fund_agentweb.R;

import html5.AbsFragWebView;
import html5.RequestEncryptor;
import html5.action.HandleCallbackHelper;
import html5.action.ParamsMessage;
import html5.bridge2.UserDataCache;
import html5.entity.ActivityCustomInfo;
import html5.entity.BankMobileInfo;
import html5.entity.JSCallHBKeyboardBean;
import html5.entity.NumberKeyboardParams;
import html5.net.Html5Requests;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements OnDismissListener so that closing the password dialog by any path runs resetState.
 */
public class WebViewKeyboardMgr implements DialogInterface.OnDismissListener {
    public static final String TAG = "WebViewKeyboardMgrNew";
    public static final String KEY_TYPE_NUMBER = "1";
    public static final String KEY_TYPE_PASSWORD = "2";
    public static final String TYPE_NUMBER = "1";
    public static final String TYPE_PASSWORD = "2";
    public static final String TYPE_SAFE = "3";
    public static final int TYPE_NUMBER_KEYBOARD = 0X1;
    public static final int MAX_VALUE = 10;
    private static final int DEFAULT_FLAG = 0X1;
    private AbsFragWebView fragment;
    private boolean keyboardShowing = false;
    private String keyType;
    private WebView webView;
    private PayDialog pwdDialog;
    private NumberKeyboardHolder numberKeyboard;
    /**
     * Y of the last ACTION_DOWN, reset to 0 after up or cancel, used to detect a drag of more than
     * 10 pixels.
     */
    private float touchStartY;
    /**
     * Password request being served. The dialog listeners read it when they fire, so a later type
     * "3" update changes the bean they use.
     */
    private JSCallHBKeyboardBean currentBean;
    /**
     * Callback of the most recent keypad request. The keypad listener is created once and reads
     * this field, so each later request sends input to its own callback.
     */
    private String numberCallback;

    public WebViewKeyboardMgr(AbsFragWebView fragment, WebView webView) {
        this.fragment = fragment;
        this.webView = webView;
        this.numberKeyboard = new NumberKeyboardHolder(fragment.getKeyboardViewStub());
    }

    /**
     * 显示隐藏键盘
     */
    public boolean handleKeyboardMessage(ParamsMessage message) {
        if (null == message) {
            AppLog.logDebug("H5参数解析错误");
            return false;
        }
        // extraObj "1" picks the keypad and "2" the password dialog. A null extraObj becomes
        // "null" and is rejected with false.
        String type = String.valueOf(message.getExtraObj());
        if (KEY_TYPE_NUMBER.equals(type)) {
            handleNumberKeyboard(message);
        } else if (KEY_TYPE_PASSWORD.equals(type)) {
            JSCallHBKeyboardBean bean = parseKeyboardBean(message);
            handleKeyboardBean(bean);
        } else {
            AppLog.logDebug("不支持的键盘类型");
            return false;
        }
        return true;
    }

    /**
     * 手动关闭键盘
     */
    public void dismissKeyboard() {
        if (!isKeyboardShowing()) {
            return;
        }
        if (KEY_TYPE_NUMBER.equals(keyType)) {
            dismissNumberKeyboard();
        } else if (KEY_TYPE_PASSWORD.equals(keyType)) {
            dismissPwdDialog();
        }
    }

    private JSCallHBKeyboardBean parseKeyboardBean(ParamsMessage message) {
        if (message == null) {
            return null;
        }
        String type = String.valueOf(message.getExtraObj());
        String json = message.getParams();
        JSCallHBKeyboardBean paramsBean = null;
        try {
            // If parsing throws, the trace is printed and null is returned, which
            // handleKeyboardBean ignores.
            paramsBean = GsonUtils.toObj(json, JSCallHBKeyboardBean.class);
            paramsBean.setKeyType(type);
            paramsBean.setCallBack(message.getCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsBean;
    }

    private boolean isTradeNotSucceed() {
        ActivityCustomInfo info = UserDataCache.getInstance().getActivityInfo();
        // Without cached activity info this is false, so the bank mobile check runs only when info
        // exists and isTradeSucceed is not "1".
        boolean flag = info != null && !"1".equals(info.getIsTradeSucceed());
        return flag;
    }

    private void handleNumberKeyboard(ParamsMessage message) {
        if (KEY_TYPE_PASSWORD.equals(keyType)&&isKeyboardShowing()){
            AppLog.logDebug("强行从密码键盘切换到数字键盘");
            if (pwdDialog != null) {
                // Dialog dismiss callbacks arrive later through the main looper, so the listener
                // is detached first. Otherwise onDismiss could run after the keypad is shown and
                // clear keyboardShowing and its listeners. resetState is then called directly
                // instead.
                pwdDialog.setOnDismissListener(null);
            }
            dismissPwdDialog();
            resetState();
        }
        // This null check comes after the switch, so even a null message closes an open password
        // dialog.
        if (message==null){
            AppLog.logDebug("handleNumberKeyboard:ParamsMessage is null");
            return;
        }

        NumberKeyboardParams params = parseNumberParams(message);
        if (params!=null){
            // Both flags compare against "1". Example: {"isBtnEnale":"1","onlyShowNextBtn":"0"}
            // gives an enabled key button in keypad mode.
            boolean enable = TYPE_NUMBER.equals(params.isBtnEnale);
            boolean showSureBtn = TYPE_NUMBER.equals(params.onlyShowNextBtn);
            // An already visible keypad is only restyled. Otherwise it is shown, and the callback
            // and both WebView listeners are registered again.
            if (isKeyboardShowing()&&KEY_TYPE_NUMBER.equals(keyType)) {
                //键盘状态切换
                numberKeyboard.show(enable, showSureBtn);
            }else {
                showNumberKeyboard(enable, showSureBtn, message.getCallback());
            }
        }
    }

    private boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    private void showNumberKeyboard(Boolean enable, boolean showSureBtn, String callback) {
        //展示键盘交由键盘实现init
        numberCallback = callback;
        // On the first call, init displays the keypad and does not apply showSureBtn. Later calls
        // go through show with both flags.
        if (!numberKeyboard.isInitialized()){
            numberKeyboard.init(enable, new PiggyKeyBoard.NextClickListener() {
                @Override
                public void onNextInput(CharSequence money, CharSequence keyCodeNum) {
                    //键盘输入内容发送到网页
                    sendNumberToJs(keyCodeNum,numberCallback);
                }

                @Override
                public void onNextClick() {

                }
            });
        }else {
            numberKeyboard.show(enable,showSureBtn);
        }

        //注册网页滑动监听，滑动时更新键盘显示状态
        ((CanScrollListenerWebView) webView).setOnScrollListener(new CanScrollListenerWebView.ScrollListener() {
            @Override
            public void onScroll(int left, int top, int oldLeft, int oldTop) {
                if (isKeyboardShowing()) {
                    onWebScroll();
                }
            }
        });
        // Set after the listeners are registered, so that handleNumberKeyboard, handleKeyboardBean
        // and dismissKeyboard treat the keypad as open.
        keyboardShowing = true;
        keyType = KEY_TYPE_NUMBER;

        //保存点击位置
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touchStartY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a down at y=400 followed by a move to y=415 differs by 15,
                        // which is more than 10, so the keypad swaps to the confirm button and
                        // keeps the last enabled flag.
                        if (isKeyboardShowing() && Math.abs(event.getY() - touchStartY) > 10 && numberKeyboard != null) {
                            //滑动时只显示完成按钮
                            numberKeyboard.refreshState(true);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event to the WebView, so page scrolling and taps
                // still work.
                return false;
            }
        });
    }

    private void sendNumberToJs(CharSequence keyCodeNum, String callback) {
        String number = String.valueOf(keyCodeNum);
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", number);
        // Status 0 with {"content": key}. A null keyCodeNum becomes the text "null".
        HandleCallbackHelper.callJsFunc(0, null, callback, webView, map);
    }

    private NumberKeyboardParams parseNumberParams(ParamsMessage message) {
        NumberKeyboardParams numberParams = null;
        try {
            numberParams = GsonUtils.toObj(message.getParams(), NumberKeyboardParams.class);
        } catch (Exception e) {
            AppLog.logTagged(TAG, "handleNumberKeyboard exception:" + e.getMessage());
        }
        return numberParams;
    }

    private void handleKeyboardBean(JSCallHBKeyboardBean bean) {
        if (null == bean) {
            return;
        }
        // Dismissing the keypad runs resetState, so the check below then takes the dispatch path
        // and opens the dialog.
        if (KEY_TYPE_NUMBER.equals(keyType) && isKeyboardShowing()) {
            dismissNumberKeyboard();
            AppLog.logDebug("强行从数字键盘切换到密码键盘");
        }
        //键盘已展示，重复调用会更新状态，否则正常流程
        if (isKeyboardShowing()) {
            updatePwdDialog(bean);
        } else {
            dispatchKeyboardBean(bean);
        }
    }

    //隐藏密码键盘
    private void dismissPwdDialog() {
        if (null != pwdDialog) {
            pwdDialog.dismiss();
        }
    }

    private void dismissNumberKeyboard() {
        numberKeyboard.hide();
        resetState();
    }

    private void onWebScroll() {
        if (!isKeyboardShowing()) {
            return;
        }
        if (!KEY_TYPE_NUMBER.equals(keyType)) {
            return;
        }
        // Only the keypad reacts to scrolling. An open password dialog is left alone by the
        // keyType check above.
        numberKeyboard.showSureButton();
    }

    private void dispatchKeyboardBean(JSCallHBKeyboardBean bean) {
        // Only bean type "1" opens the dialog. When the cached trade flag is not "1", the bank
        // mobile is verified first and may turn on safe mode. Other types are only logged here,
        // because updatePwdDialog handles them once a dialog is open.
        boolean notSucceed = isTradeNotSucceed();
        if (notSucceed) {
            if (TYPE_NUMBER.equals(bean.getType())) {
                verifyBankMobileThenShow(bean);
            } else if (TYPE_PASSWORD.equals(bean.getType())) {
                AppLog.logTagged(TAG, "未调用start");
            } else if (TYPE_SAFE.equals(bean.getType())) {
                AppLog.logTagged(TAG, "未调用start");
            } else {
                AppLog.logTagged(TAG, "未调用start");
            }
        } else {
            if (TYPE_NUMBER.equals(bean.getType())) {
                showPwdKeyboard(bean, false);
            } else if (TYPE_PASSWORD.equals(bean.getType())) {
                AppLog.logTagged(TAG, "未调用start");
            } else if (TYPE_SAFE.equals(bean.getType())) {
                AppLog.logTagged(TAG, "未调用start");
            } else {
                AppLog.logTagged(TAG, "未调用start");
            }
        }
    }

    private void verifyBankMobileThenShow(JSCallHBKeyboardBean bean) {
        String hboneNo = null;
        // hboneNo stays null if no user provider is registered, and the request is still sent.
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        if (userProvider != null) {
            hboneNo = userProvider.getHboneNo();
        }
        fragment.showLoadingMsg("请稍候...", false, false);
        Html5Requests.verifyBankMobile(hboneNo, bean.getCustBankId(), DEFAULT_FLAG, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                fragment.showLoadingDialog(null, 0);
                if (reqResult.isSuccess()) {
                    BankMobileInfo info = (BankMobileInfo) reqResult.mData;
                    // Safe mode needs both the verify flag "1" and a non-empty bank mobile, which
                    // addSafeView then shows. Otherwise only the password view is used.
                    if ("1".equals(info.getVerifybankMobile()) && !StringUtils.isEmpty(info.getMobileBank())) {
                        bean.setMobile(info.getMobileBank());
                        showPwdKeyboard(bean, true);
                    } else {
                        showPwdKeyboard(bean, false);
                    }
                } else {
                    AppLog.logTagged(TAG, "请求出错");
                    // On request failure no dialog is opened and the page gets status 3.
                    HandleCallbackHelper.callJsFunc(3, null, bean.getCallBack(), webView, null);
                }
            }
        });
    }

    private void updatePwdDialog(JSCallHBKeyboardBean keyboardBean) {
        // Repeated requests while the dialog is open: "2" changes the progress text, "3" replaces
        // currentBean and turns on safe mode, and "1" is only logged.
        if (TYPE_NUMBER.equals(keyboardBean.getType())) {
            AppLog.logTagged(TAG, "重复调用start");
        } else if (TYPE_PASSWORD.equals(keyboardBean.getType())) {
            if (pwdDialog != null) {
                pwdDialog.setProgressText(keyboardBean.getPromptText());
            }
        } else if (TYPE_SAFE.equals(keyboardBean.getType())) {
            if (pwdDialog != null) {
                this.currentBean = keyboardBean;
                pwdDialog.setSafeMode(true);
            }
        } else {
            AppLog.logTagged(TAG, "未调用start，调用不正确");
        }
    }


    private void showPwdKeyboard(JSCallHBKeyboardBean bean, boolean safeMode) {

        AnalyticsHelper.trackPage(fragment.getActivity(), "TradePwdDialog");
        // Set before building, because the listeners and setupPwdDialog read currentBean.
        this.currentBean = bean;
        PayDialogBuilder builder = new PayDialogBuilder(fragment);
        if (safeMode) {
            addSafeView(builder, bean);
        } else {
            builder.setMode(PayMode.MODE_ONLY_PWD_VIEW);
        }
        builder.setNavigationType(NavigationType.BACK)
                .setPasswordListener(new PasswordListener() {

                    @Override
                    public void onPwdCallback(String password, Object dialog, int flag) {
                        // Without a promptText the default submitting text is shown. Progress is
                        // turned on before the request is sent.
                        if (currentBean != null) {
                            String promptText = currentBean.getPromptText();
                            if (StringUtils.isEmpty(promptText)) {
                                promptText = "正在提交中...";
                            }
                            if (pwdDialog != null) {
                                pwdDialog.showProgress(true);
                                pwdDialog.setProgressText(promptText);
                            }
                            submitPassword(password);
                        }

                    }
                })
                .setSafeCheckListener(new SafeCheckListener() {
                    @Override
                    public void onSafeCheckPassed() {
                        ReqOpt reqOpt = new ReqOpt(0, null, 0XD);
                        FundApp.getApp().getGlobalServiceMger().execute(reqOpt, null);
                    }
                })
                .setCancelListener(new CancelListener() {
                    @Override
                    public void onCancel() {
                        // Status 4 reports to the page that the user cancelled.
                        HandleCallbackHelper.callJsFunc(4
                                , null, currentBean.getCallBack(), webView, null);
                    }
                }).setLauncherListener(new LauncherListener() {
            @Override
            public void onLauncher() {
                requestLogin();
            }
        }).build();
        // setupPwdDialog reads pwdDialog, so it has to run after getDialog.
        pwdDialog = builder.getDialog();
        setupPwdDialog();
        keyboardShowing = true;
        keyType = KEY_TYPE_PASSWORD;
    }

    private void requestLogin() {
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        if (null != userProvider) {
            userProvider.login(this.fragment, 1231);
        }
    }

    public void setupPwdDialog() {
        if (pwdDialog == null || currentBean == null) {
            return;
        }
        pwdDialog.setOwnerActivity(fragment.getActivity());
        pwdDialog.setOnDismissListener(this);
        // promptType "0" hides the tips line. "1" shows promptMsg as plain text when it is
        // non-empty. "2" shows the icon with a fixed risk statement and a detail link. Any other
        // value leaves the tips view as built.
        if (StringUtils.equals((Object) "0", (Object) currentBean.getPromptType())) {
            pwdDialog.getTipsView().setVisibility(View.GONE);
        } else if (StringUtils.equals((Object) "1", (Object) currentBean.getPromptType())) {
            if (!StringUtils.isEmpty(currentBean.getPromptMsg())) {
                pwdDialog.getTipsView().setVisibility(View.VISIBLE);
                pwdDialog.getTipsView().setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                pwdDialog.getTipsView().setText(currentBean.getPromptMsg());
            }
        } else if (StringUtils.equals((Object) "2", (Object) currentBean.getPromptType())) {
            pwdDialog.getTipsView().setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(fragment.getActivity(), R.drawable.icon_tips_password);
            pwdDialog.getTipsView().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            SpannableStringBuilder info = new SpannableStringBuilder("该基金为高风险产品,我已知晓该产品风险收益特征和投资信息,并自行承担投资风险");
            SpannableString specText = new SpannableString(" [查看详情]");
            ClickSpan clickSpan = new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
                @Override
                public void onClick(View widget) {
                    PushHelper.show(fragment.getActivity(), currentBean.getPromptLink());
                }
            });
            // The span covers all of " [查看详情]", and its listener opens promptLink through
            // PushHelper.
            specText.setSpan(clickSpan, 0, specText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            info.append(specText);
            pwdDialog.getTipsView().setText(info);
            pwdDialog.getTipsView().setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    private void addSafeView(PayDialogBuilder builder, JSCallHBKeyboardBean bean) {
        String mobileNo = bean.getMobile();
        // Without a mobile number, no title, mobile or mode is set on the builder here; only a log
        // line is written.
        if (!StringUtils.isEmpty(mobileNo)) {
            builder.setTitle("安全验证").setMobile(mobileNo).setMode(PayMode.MODE_PAY_SAFTY_NO_CARD_VIEW);
        } else {
            AppLog.logTagged(TAG, "showSafeView() mobile is null");
        }
    }


    private void submitPassword(String pwd) {
        String[] param = buildSignedParams(pwd);
        String url = currentBean.getUrl();
        // With no params map or no url nothing can be sent: the dialog closes, state is reset and
        // the page gets status 3.
        if (null == param || StringUtils.isEmpty(url)) {
            dismissPwdDialogIfShowing();
            resetState();
            HandleCallbackHelper.callJsFunc(3, null, currentBean.getCallBack(), webView, null);
            return;
        }
        Html5Requests.sendRequest(url, param, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    onPwdRequestSuccess(reqResult);
                } else {
                    // Dismissal makes the dialog call onDismiss, which resets state. Status 3
                    // reports the failed request.
                    dismissPwdDialogIfShowing();
                    HandleCallbackHelper.callJsFunc(3, null, currentBean.getCallBack(), webView, null);
                }
            }
        });
    }

    private void onPwdRequestSuccess(ReqResult<ReqNetOpt> reqResult) {
        // mData holds the HashMap type that Html5Requests.sendRequest asks for. It is wrapped as
        // {"params": response} for the page.
        Map<String, Object> map = (HashMap<String, Object>) reqResult.mData;
        if (map != null) {
            HashMap<String, Object> result = new HashMap<>();
            result.put("params", map);
            HandleCallbackHelper.callJsFunc(0, null,
                    currentBean.getCallBack(), webView, result);
        } else {
            HandleCallbackHelper.callJsFunc(3, null,
                    currentBean.getCallBack(), webView, null);
            AppLog.logTagged(TAG, "pwdRequestSuccess-->返回参数为空");
        }
    }

    private void dismissPwdDialogIfShowing() {
        if (null != pwdDialog && pwdDialog.isShowing()) {
            pwdDialog.dismiss();
        }
    }

    private String[] buildSignedParams(String pwd) {
        Map<String, Object> paramsMap = currentBean.getParams();
        if (paramsMap == null) {
            return null;
        }

        String pwdKey = currentBean.getPwdKey();
        // Removing pwdKey keeps the password out of the plain pairs. This changes the bean's own
        // map.
        paramsMap.remove(pwdKey);
        // The array has two slots per remaining entry plus four for the signature and cipher
        // pairs. Example: {amount: 100, ext: {k: v}} gives length 8: [amount, "100", ext,
        // "{\"k\":\"v\"}", "signMsgApp", sig, "encMsgApp", cipher], with pairs in map iteration
        // order.
        String[] params = new String[paramsMap.size() * 2 + 4];
        int index = 0;
        for (Map.Entry entry : paramsMap.entrySet()) {
            params[index] = (String) entry.getKey();
            Object value = entry.getValue();
            // Nested HashMap values are sent as JSON. Everything else goes through string
            // concatenation, so null becomes "null".
            if (value == null || !(value instanceof HashMap)) {
                params[index + 1] = "" + entry.getValue();
            } else {
                params[index + 1] = GsonUtils.toJson(entry.getValue());
            }
            index += 2;
        }

        // The password joins any sensitive fields the bean already carries, and when that map
        // exists it is changed in place.
        Map<String, String> encrypted = currentBean.getSensitiveInfo();
        if (encrypted != null) {
            encrypted.put(pwdKey, pwd);
        } else {
            encrypted = new HashMap<>();
            encrypted.put(pwdKey, pwd);
        }
        //加签封装
        params[params.length - 2] = "encMsgApp";
        // The signature and the cipher are both computed over the same JSON of the sensitive map.
        params[params.length - 1] = RequestEncryptor.encrypt(GsonUtils.toJson(encrypted));
        params[params.length - 4] = "signMsgApp";
        params[params.length - 3] = RequestEncryptor.sign(GsonUtils.toJson(encrypted));


        return params;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        resetState();
    }

    /**
     * Clears the shared state and detaches both WebView listeners, so touches and scrolls stop
     * changing the keypad. It relies on the same CanScrollListenerWebView cast.
     */
    private void resetState() {
        keyboardShowing = false;
        keyType = null;
        if (webView != null) {
            webView.setOnTouchListener(null);
            ((CanScrollListenerWebView) webView).setOnScrollListener(null);
        }
    }

}
