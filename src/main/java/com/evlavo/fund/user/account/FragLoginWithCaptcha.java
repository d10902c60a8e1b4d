/*
 * Drives the sign-in screen where a user logs in with a phone number and a texted code. initView
 * sets up the form, the notice query and the WeChat entry, and initData restores the account
 * passed in its bundle. The send and login buttons both go through doRequest, and their replies
 * come back to onReqNetFinished, which tells them apart by handle type. A good login moves through
 * handleLoginMessage, onLoginSuccess and onAuthSuccess, and then waits for page event 13 before it
 * opens biometric setup or the gesture check. When the phone field shows a masked number, the full
 * number is kept in the field's tag.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.ActivityCleaner;
import com.evlavo.fund.base.widget.DelayClickListener;
import com.evlavo.fund.logupload.LogUploader;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.change.CardTypeUtils;
import com.evlavo.fund.user.account.login.LoginContract;
import com.evlavo.fund.user.account.login.LoginHelper;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthContract;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthPresenter;
import com.evlavo.fund.user.entity.LoginMessage;
import com.evlavo.fund.user.entity.LoginVerifycode;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.IdCardChecker;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 验证码登录 的界面
 */
public class FragLoginWithCaptcha extends AbsHbFrag implements ClearableEdittext.EditChangedListener,
        ContractQueryHelper.ContractQueryListener, IReqNetFinished, WeChatAuthContract.WeChatAuthView {

    // 是否由密码登录页进入
    public static final String FROM_LOGIN_PWD_KEY = "KEY_FROM_LOGINPWD";
    //操作方式 1：需要查看是否开通生物识别 2：只查是否交易账户已经存在
    public static final String TYPE_SECOND = "2";
    public static final String TYPE_FIRST = "1";

    /**
     * These handle types go to AccountApi with each request and come back through getHandleType,
     * so one callback can route both the send-code reply and the login reply.
     */
    private static final int TYPE_SEND_CODE = 1;
    private static final int TYPE_LOGIN = 2;
    /**
     * Request codes for the pages this fragment opens for a result; onActivityResult branches on
     * them.
     */
    private static final int REQ_CODE_FINGER = 0xca;
    private static final int REQ_CODE_LOGIN_PWD = 0xcb;
    private static final int REQ_CODE_PHONE_VERIFY = 0xcc;

    @BindView(R.id.cet_auth_code)
    ClearableEdittext cetAuthCode;     // 验证码
    @BindView(R.id.tv_auth_code_sender)
    TextView tvAuthCodeSender;        // 验证码发送器
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_register_xieyi)
    TextView tvRegisterXieyi;

    @BindView(R.id.input_phone)
    ClearableEdittext inputPhone;     // 手机号
    @BindView(R.id.lay_notice)
    LinearLayout layNotice;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.cl_third_login)
    View clThirdLogin;

    /**
     * Link taken from the contract query reply; tapping the notice text opens it, and an empty
     * link does nothing.
     */
    private String msgLink;
    /**
     * Full phone number used by every request; onXmlBtClick rebuilds it on each tap from the field
     * text, or from the field's tag when the text is masked.
     */
    private String account;
    private String authCode;
    private CountdownTextHelper sendCodeTimer;
    private ContractQueryHelper queryPresenter = null;
    private boolean fromTrade;
    private int fromSource = 0;
    /**
     * Makes sure the global service request after a successful send happens at most once for each
     * fragment instance.
     */
    private boolean globalServiceRequested = false;
    private WeChatAuthContract.Presenter wechatAuthPresenter;
    private LoginContract.Presenter loginHelper;
    /**
     * Set in onAuthSuccess and cleared on the first event 13, so the biometric or gesture step
     * starts at most once for each login.
     */
    private boolean waitingSecondVerify;
    /**
     * Starts as "0", is overwritten by each login reply and is raised to TYPE_FIRST by
     * onAuthSuccess when openTrade is true; needsBiometric reads it.
     */
    private String operationState = "0";
    private boolean fromLoginPwd = false;
    private AccountWindowHelper phonePicker;

    /**
     * Set by doRequest before the login call and cleared when the login reply arrives; taps in
     * between are ignored.
     */
    private volatile boolean loggingIn = false;//防止重复点击登录按钮

    @Override
    protected int getLayoutId() {
        return R.layout.lay_logincaptcha;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The login button starts disabled; the validator below gets the button together with the
        // phone field (bounds 6 and 11) and the code field (bounds 6 and 6).
        tvLogin.setEnabled(false);
        inputPhone.setEditChangedListener(this);

        new FormValidator(tvLogin).addRule(new FormValidator.ValidationRule(6, 11, inputPhone))
                                  .addRule(new FormValidator.ValidationRule(6, 6, cetAuthCode));
        // The sender stays disabled until updateSendCodeEnabled sees at least 11 characters, or
        // until initData restores an 11-character account.
        tvAuthCodeSender.setEnabled(false);
        // Hides the notice row until a contract reply brings a tip.
        showMessage(null);
        initNetQuery();
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        setupToolbarStyle();

        // Clicks are passed through DelayClickListener with 600 ms; the presenter is created here
        // only if initData has not created it yet.
        rootView.findViewById(R.id.wechat_auth).setOnClickListener(new DelayClickListener(600L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wechatAuthPresenter == null) {
                    wechatAuthPresenter = new WeChatAuthPresenter(FragLoginWithCaptcha.this);
                }
                wechatAuthPresenter.startWeChatLogin();
            }
        }));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // State is restored only when a bundle is given; the keys "IT_ENTITY" and "IT_STATUS" are
        // the same ones gotoPwdLogin writes.
        if (savedInstanceState != null) {
            fromTrade = savedInstanceState.getBoolean("IT_FROM_TRADE");
            fromSource = savedInstanceState.getInt("IT_FROM");
            account = savedInstanceState.getString("IT_ENTITY");
            fromLoginPwd = savedInstanceState.getBoolean(FROM_LOGIN_PWD_KEY, false);
            // The countdown helper is created here, or by resetAuthCodeInput() on the first send.
            // The send-code failure paths call it without a null check.
            sendCodeTimer = new CountdownTextHelper(tvAuthCodeSender);
            boolean isFull = savedInstanceState.getBoolean("IT_STATUS");
            // Only an account of exactly 11 characters is shown. For example, "1380013" (7
            // characters) is dropped, and the saved accounts are loaded instead unless the page
            // was opened from the password page.
            if (StringUtils.isEmpty(account) || account.length() != 11) {
                if (!fromLoginPwd) {
                    loadAccounts();
                }
            } else {
                String showStr = account;
                // With IT_STATUS set, the tag keeps the full number and the field shows the masked
                // form; onXmlBtClick reads the tag back while the text contains '*'.
                if (isFull) {
                    inputPhone.setTag(account);
                    showStr = AccountWindowHelper.maskAccountNo(account);
                }
                AppLog.d("FragLogin", "inputPhone set text from intent");
                // The listener is detached while the text is set, so onTextChanged neither opens
                // the picker nor clears the masked text, and it is attached again afterwards.
                inputPhone.setEditChangedListener((ClearableEdittext.EditChangedListener) null);
                inputPhone.setText(showStr);
                tvAuthCodeSender.setEnabled(true);
                inputPhone.setEditChangedListener(this);
                inputPhone.setSelection(inputPhone.getText().toString().length());
            }

            // IT_VALUE_1 sends a code at once; this runs after the account is restored, so
            // onSendCodeClick checks that number.
            if (savedInstanceState.getBoolean("IT_VALUE_1", false)) {
                onSendCodeClick();
            }
        }
        wechatAuthPresenter = new WeChatAuthPresenter(this);
        loginHelper = new LoginHelper();
        // launchWeChatAuth runs only while attached to an activity.
        if (getActivity() != null) {
            wechatAuthPresenter.launchWeChatAuth(getActivity());
        }
    }

    /**
     * 访问接口，获取开户消息
     */
    private void initNetQuery() {
        if (queryPresenter == null) {
            queryPresenter = new ContractQueryHelper(this);
        }
        // The reply arrives in onDataChanged, which sets the notice text and msgLink.
        queryPresenter.queryContract("1", "1024");
        queryPresenter.queryUserContract(UserCache.getCurrentUser().getHboneNo(), null, null);
    }

    @Override
    public boolean onXmlBtClick(View tagView) {
        // isMask is true only for non-empty trimmed text that contains '*'. With masked text and a
        // tag holding "13800138000", account becomes "13800138000"; otherwise it is the trimmed
        // text.
        boolean isMask = StringUtils.isEmpty(inputPhone.getText().toString().trim()) ? false : inputPhone.getText().toString().trim().contains("*");
        account = isMask && inputPhone.getTag() != null ? inputPhone.getTag().toString() : inputPhone.getText().toString().trim();

        boolean isConsume = false;
        int id = tagView.getId();
        if (id == R.id.tv_login) {
            submitLogin();
            isConsume = true;
        } else if (id == R.id.tv_pwd_login) {
            gotoPwdLogin(isMask);
            isConsume = true;
        } else if (id == R.id.tv_auth_code_sender) {
            onSendCodeClick();
            isConsume = true;
        } else if (id == R.id.tv_message) {
            if (!StringUtils.isEmpty(msgLink)) {
                PushHelper.show(getActivity(), msgLink);
            }
            isConsume = true;
        }
        // Ids not handled here go to the base class.
        return isConsume ? true : super.onXmlBtClick(tagView);
    }

    /**
     * Clears any old code and starts the countdown before the request goes out; onReqNetFinished
     * stops it on failure so the user can send again.
     */
    private void resetAuthCodeInput() {
        cetAuthCode.setText("");
        if (sendCodeTimer == null) {
            sendCodeTimer = new CountdownTextHelper(tvAuthCodeSender);
        }
        sendCodeTimer.start();
        doRequest(TYPE_SEND_CODE);
    }

    private void doRequest(int requestCode) {
        switch (requestCode) {
            case TYPE_SEND_CODE:
                // The sender is disabled while the request is in flight.
                tvAuthCodeSender.setEnabled(false);
                AccountApi.sendLoginCode(account, TYPE_SEND_CODE, this);
                break;
            case TYPE_LOGIN:
                // A second login tap during a pending call returns without sending; the button
                // stays disabled until the reply clears loggingIn.
                if (loggingIn) {
                    AppLog.w("CaptchaLogin", "login doing, no need do again");
                    return;
                } else {
                    loggingIn = true;
                    tvLogin.setEnabled(!loggingIn);
                }
                AccountApi.loginWithCode(account, authCode, TYPE_LOGIN, this);
                break;
            default:
                break;
        }
    }

    public void onEditFocusChange(EditText pView, boolean focus) {
        // When the code field gains focus, the view scrolls so the login button is visible,
        // passing 20 and 250 to scrollToView.
        if (pView == cetAuthCode && focus) {
            ViewUtils.scrollToView(mScrollView, tvLogin, 20, 250);
        }
    }

    @Override
    public void onSelectionChanged(EditText pView, int selectStart, int selectEnd) {
    }

    @Override
    public void onTextChanged(EditText ctv, CharSequence s, int start, int before, int count) {
        // Only changes in the phone field are handled.
        if (inputPhone == ctv) {
            updateSendCodeEnabled(s.toString());
            if (s.length() > 0 && !StringUtils.isEmpty(s.toString())) {
                String str = s.toString();
                if (phonePicker == null) {
                    phonePicker = new AccountWindowHelper();
                }
                if (getContext() == null) {
                    return;
                }
                // 号码被遮挡时用标签中保存的完整号码检索
                String pickKey = str;
                if (!StringUtils.isEmpty(str) && str.contains("*")) {
                    Object obj = inputPhone.getTag();
                    if (obj instanceof String && !StringUtils.isEmpty((String) obj)) {
                        pickKey = (String) obj;
                    }
                }
                AppLog.d("FragLogin", "inputPhone text changed, show pick window");
                // The picker filters saved accounts by prefix. A choice writes the masked number,
                // stores the full number in the tag and updates the sender with the listener
                // detached, so this method does not run again.
                phonePicker.filterMobileAccountByPrefix(pickKey, getContext(), new AccountPickListener() {
                    @Override
                    public void onAccountSelected(TradeUserInf inf, int position) {
                        inputPhone.setEditChangedListener((ClearableEdittext.EditChangedListener) null);
                        inputPhone.setText(AccountWindowHelper.maskAccountNo(inf.getCardId()));
                        inputPhone.setTag(inf.getCardId());
                        inputPhone.setSelection(inf.getCardId().length());
                        updateSendCodeEnabled(inf.getCardId());
                        inputPhone.setEditChangedListener(FragLoginWithCaptcha.this);
                    }
                }, inputPhone, inputPhone.getWidth(), this);
                String currency = String.valueOf(s);
                // Text that contains '*' and is 17 or 10 characters long clears the whole field
                // instead of keeping a partial masked number.
                if (!StringUtils.isEmpty(currency) && currency.contains("*") && (currency.length() == 17 || currency.length() == 10)) {
                    ctv.setText("");
                }
            } else {
                if (phonePicker != null) {
                    phonePicker.dismissWindow();
                }

            }
        }
    }

    /**
     * 手机号输入框输入变化 更新验证码获取按钮的状态
     */
    private void updateSendCodeEnabled(String toString) {
        String text = tvAuthCodeSender.getText().toString();
        // Sender text containing "s" counts as a countdown in progress. For example, 11 digits
        // with a label without "s" enables the sender, while 10 digits, or any length during a
        // countdown, disables it.
        boolean isCounting = !StringUtils.isEmpty(text) && text.contains("s");
        if (toString != null && toString.length() >= 11 && !isCounting) {
            tvAuthCodeSender.setEnabled(true);
        } else {
            tvAuthCodeSender.setEnabled(false);
        }
    }

    @Override
    public void onDataChanged(QueryRequest reqParams, HomeBanner2 pRet) {
        // A null reply leaves the current notice and link as they are.
        if (pRet != null) {
            showMessage(pRet.getTipMsg());
            msgLink = pRet.getLink();
        }
    }

    private void showMessage(String msg) {
        // Shows or hides the parent of tvMessage, so an empty message hides the whole row.
        if (StringUtils.isEmpty(msg)) {
            ((View) tvMessage.getParent()).setVisibility(View.GONE);
        } else {
            ((View) tvMessage.getParent()).setVisibility(View.VISIBLE);
            tvMessage.setText(msg);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> pResult) {
        int handleType = pResult.mReqOpt.getHandleType();
        if (handleType == TYPE_SEND_CODE) {
            showLoadingDialog(null, 0);
            if (pResult.isSuccess() && pResult.mData != null) {
                LoginVerifycode verCode = (LoginVerifycode) pResult.mData;
                // Only messageState "1" counts as sent. Any other state shows the error and stops
                // the countdown, the same as a failed request.
                if (StringUtils.equals("1", verCode.getMessageState())) {
                    AppLog.w("验证码发送成功");
                    // Debug builds fill in the code field.
                    if (ApiConfig.isDebug()) {
                        cetAuthCode.setText("111111");
                    }
                    if (!globalServiceRequested) {
                        globalServiceRequested = true;
                        FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, null, 8), null);
                    }
                } else {
                    HandleErrorMgr.handTradeErr(pResult.mErr, true);
                    // sendCodeTimer is non-null here because resetAuthCodeInput creates it before
                    // the only send request.
                    sendCodeTimer.stop();
                }
            } else {
                HandleErrorMgr.handTradeErr(pResult.mErr, true);
                sendCodeTimer.stop();
                // Only a failed request uploads the debug log; a rejected messageState does not.
                uploadDebugLog(pResult.mErr.getMessage(), account);
            }

        } else if (handleType == TYPE_LOGIN) {
            // The guard is cleared before the result is checked, so the user can try again after
            // any outcome.
            loggingIn = false;
            tvLogin.setEnabled(!loggingIn);
            if (pResult.isSuccess() && pResult.mData != null) {
                handleLoginMessage((LoginMessage) pResult.mData);
            } else {
                showLoadingDialog(null, 0);
                Serializable extras = pResult.mErr.getExtras();
                // Header content codes "B016" and "B018" open phone verification instead; the
                // return skips the error handling and the log upload.
                if (extras instanceof HeaderInfo) {
                    HeaderInfo head = (HeaderInfo) extras;
                    String code = head.getContentCode();
                    //点击登陆按钮跳到手机号验证界面
                    if (StringUtils.equals("B016", code) || StringUtils.equals("B018", code)) {
                        gotoPhoneVerify();
                        return;
                    }
                }
                HandleErrorMgr.handTradeErr(pResult.mErr, true);
                uploadDebugLog(pResult.mErr.getMessage(), account);
            }
        }
    }


    private void handleLoginMessage(LoginMessage loginInf) {
        // Kept so that needsBiometric can read it later, after event 13.
        operationState = loginInf.getOperationState();
        String openState = loginInf.getOpenState();
        String type = loginInf.getLoginState();
        // A reply is accepted in two cases: operationState "2" with loginState "1", or
        // operationState "1" with openState "1". For example, "1" with openState "0" only shows
        // the header description as a toast.
        boolean onlyOpen = StringUtils.equals(TYPE_SECOND, operationState) && StringUtils.equals("1", type);
        boolean openSave = StringUtils.equals(TYPE_FIRST, operationState) && StringUtils.equals("1", openState);
        if (onlyOpen || openSave) {
            onLoginSuccess(loginInf);
        } else {
            showLoadingDialog(null, 0);
            String msg = loginInf.getHeadInfo() != null ? loginInf.getHeadInfo().getContentDesc() : null;
            showToast(msg, false);
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(LoginMessage inf) {
        // The accepted path still needs loginState "1" and a non-empty hboneNo, because the
        // openSave case does not check loginState.
        if (StringUtils.equals("1", inf.getLoginState()) && !StringUtils.isEmpty(inf.getHboneNo())) {
            String hbo = inf.getHboneNo();

            AppLog.d(TAG, "用户的一账通账号:" + hbo);
            // The server time is parsed with the given pattern and passed on together with the
            // full account, type "0", the hboneNo and the biometric flag.
            onAuthSuccess(DateUtils.parseTime(inf.getNowdate(), "yyyy-MM-dd HH:mm:ss"), account, "0", hbo, needsBiometric());
            AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, UserCache.getCurrentUser().getHboneNo());
        } else {
            showLoadingDialog(null, 0);
            String msg = inf.getHeadInfo() != null ? inf.getHeadInfo().getContentDesc() : null;
            // A description of "成功" is written to the log rather than shown as a toast.
            if (!"成功".equals(msg)) {
                showToast(msg, false);
            } else {
                printLog("handReqLogin", "loginInf=" + inf);
            }
        }
    }

    private void startFingerSetup() {
        loginHelper.openFingerSetup(this, fromTrade, REQ_CODE_FINGER);
    }

    // 没有微信相关组件 隐藏微信登录入口
    @Override
    public void onUnavailable() {
        clThirdLogin.setVisibility(View.GONE);
    }

    @Override
    public void onAvailable() {
        clThirdLogin.setVisibility(View.VISIBLE);
    }

    //登录成功之后的操作
    @Override
    public void onAuthSuccess(long account, String phone, String type, String token, boolean openTrade) {
        // Arms the wait for event 13. When openTrade is true it forces TYPE_FIRST, so event 13
        // leads to biometric setup; the loading message is shown only when no loading view exists
        // or none is showing (type -1).
        waitingSecondVerify = true;
        // 登陆成功 操作类型 改为 “操作方式 1：需要查看是否开通生物识别 2：只查是否交易账户已经存在”这个类型
        if (openTrade) {
            operationState = TYPE_FIRST;
        }
        if (loadingHelper == null || loadingHelper.getShowingType() == -1) {
            showLoadingMsg("登录中...", true, false);
        }
        loginHelper.saveLogin(account, phone, type, token);
    }

    @Override
    public boolean onPageEvent(int eventId, Bundle args) {
        // Once armed, event 13 opens biometric setup for TYPE_FIRST and the gesture check
        // otherwise; the base class still gets every event.
        if (waitingSecondVerify && eventId == 13) {
            waitingSecondVerify = false;
            showLoadingDialog(null, 0);
            if (needsBiometric()) {
                startFingerSetup();
            } else {
                openFingerVerify();
            }
        }
        return super.onPageEvent(eventId, args);
    }

    /** The page waits for the login's event 13 (onPageEvent), which only pages that ask for the login check get. */
    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    private boolean needsBiometric() {
        return StringUtils.equals(TYPE_FIRST, operationState);
    }

    private void openFingerVerify() {
        GestureChecker.check(this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int requestCode, Intent intent) {
                // Source 4 goes on to the main tab; any other source finishes with a result.
                if (fromSource == 4) {
                    gotoAccountChange();
                } else {
                    BundleBuilder.finishWithResult(FragLoginWithCaptcha.this, null);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from biometric setup moves on to the gesture check whatever the result code.
        if (requestCode == REQ_CODE_FINGER) {
            openFingerVerify();
        } else if (requestCode == REQ_CODE_LOGIN_PWD && resultCode == Activity.RESULT_OK) {
            BundleBuilder.finishWithResult(this, null);
        } else if (requestCode == REQ_CODE_PHONE_VERIFY && resultCode == Activity.RESULT_OK) {
            if (fromSource == 4) {
                gotoAccountChange();
            } else {
                BundleBuilder.finishWithResult(this, null);
            }
        } else if (requestCode == 114) {
            if (wechatAuthPresenter != null) {
                Bundle extras = data != null ? data.getExtras() : null;
                wechatAuthPresenter.handleResult(resultCode, extras);
            }
        }
    }

    @Override
    public boolean onKeyBack(boolean sysCalled) {
        if (getActivity() != null) {
            // Source 1 opens the main activity with CLEAR_TOP when its route resolves and finishes
            // the activity either way; other sources finish only this page.
            if (fromSource == 1) {
                Class clazz = RouterHelper.getDestinationClass("/main/AtyTbMain");
                if (clazz != null) {
                    Intent intent = new Intent(getActivity(), clazz);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                getActivity().finish();
            } else {
                BundleBuilder.finishPage(this, null);
            }
        }
        return super.onKeyBack(sysCalled);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy().
        ActivityCleaner.release(getActivity());
    }

    /**
     * 验证验证码
     *
     * @return true:验证失败
     */
    private boolean validateInput() {
        //true:验证失败
        String msg = ValidationUtils.checkPhone(account);
        // The phone is checked first, and the code is checked only when the phone passes; the
        // first failing message is shown.
        if (msg != null) {
            showToast(msg, false);
            return true;
        } else {
            IdCardChecker.CheckResult retSign = IdCardChecker.checkCode(authCode);
            if (!retSign.isValid()) {
                showToast(retSign.getMessage(), false);
                return true;
            }
        }
        return false;
    }

    /**
     * 授权登录
     */
    private void submitLogin() {
        ViewUtils.toggleSoftInput(getActivity().getCurrentFocus(), false);
        // account was set by onXmlBtClick just before; the code is trimmed first so surrounding
        // spaces do not fail the check.
        authCode = cetAuthCode.getText().toString().trim();
        if (validateInput()) {
            return;
        }
        showLoadingMsg("登录中", true, false);
        doRequest(TYPE_LOGIN);
    }

    /**
     * 若是记住的用户密码需要传递手机号、是否处于格式化状态
     *
     * @param isMask account中存储的号码是否为 格式化以后的
     */
    private void gotoPwdLogin(boolean isMask) {
        // Opened from the password page: this page finishes back to it, passing the account and
        // mask flag when the account is non-empty. Otherwise the password page is opened for a
        // result, and its RESULT_OK finishes this page too.
        if (fromLoginPwd) {
            if (!StringUtils.isEmpty(account)) {
                Bundle bundle = new Bundle();
                bundle.putString("IT_ENTITY", account);
                bundle.putBoolean("IT_STATUS", isMask);
                BundleBuilder.finishPage(FragLoginWithCaptcha.this, bundle);
            } else {
                BundleBuilder.finishPage(FragLoginWithCaptcha.this, null);
            }
        } else {
            RouterHelper.launchFrag(this, "/user/FragLoginWithPassword",
                    BundleBuilder.build("", "IT_ENTITY", account, "IT_STATUS", isMask, "IT_FROM_TRADE", fromTrade, "IT_FROM", 2), REQ_CODE_LOGIN_PWD);
        }
    }

    private void onSendCodeClick() {
        //true:验证失败
        String msg = ValidationUtils.checkPhone(account);
        // Uses the same phone check as login; on failure nothing is sent and no countdown starts.
        if (msg != null) {
            showToast(msg, false);
        } else {
            resetAuthCodeInput();
        }
    }


    /**
     * 尝试获取用户曾经登录过的账号
     */
    private void loadAccounts() {
        ServiceLocator.getAccountService().loadDefaultTradeUsers().subscribe(new PrintErrorObserver() {
            @Override
            public void onNext(Object pO) {
                applyAccounts((ArrayList<TradeUserInf>) pO);
            }

            public void applyAccounts(ArrayList<TradeUserInf> retData) {
                // Replies that arrive after the fragment has detached are ignored.
                if (getActivity() == null) {
                    return;
                }
                if (retData != null && retData.size() > 0) {
                    for (TradeUserInf info : retData) {
                        String last11Id = info.getCardId();
                        // The first card id of exactly 11 characters becomes the account, shown
                        // masked with the full number in the tag; the others are skipped.
                        if (!StringUtils.isEmpty(last11Id) && last11Id.length() == 11) {
                            account = last11Id;
                            inputPhone.setTag(account);
                            String showStr = AccountWindowHelper.maskAccountNo(account);
                            inputPhone.setText(showStr);
                            inputPhone.setSelection(inputPhone.getText().toString().length());
                            return;
                        }
                    }
                }

            }
        });
    }

    /**
     * 设置状态栏以及工具条的样式
     */
    private void setupToolbarStyle() {
        if (getActivity() != null) {
            // Makes the toolbar white, hides its bottom line and sets the status bar white,
            // passing true to StatusBarUtils.
            getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar).setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(android.R.color.white)));
            getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line).setVisibility(View.GONE);
            StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), true);
        }
    }

    // 跳转到手机验证界面
    private void gotoPhoneVerify() {
        // The result comes back in onActivityResult; RESULT_OK there goes to the main tab or
        // finishes the page.
        RouterHelper.launchFrag(this, "/user/FragAccountPhoneVerify", BundleBuilder.build("", "IT_ID", account), REQ_CODE_PHONE_VERIFY);
    }

    private void uploadDebugLog(String errorMsg, String phoneOrId) {
        // The upload happens only when the "SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA" preference is true.
        if (GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false)) {
            boolean noticeStatus = SysUtils.areNotificationsEnabled(getActivity());
            final boolean appNoticeStatus = FundApp.getApp().getsF().getBoolean("sFSettingPush", true);
            // The report holds the masked id, the request time, the system and app notification
            // states and the error text.
            String crashMsg = "idNo=" + FormatUtils.maskMiddle(phoneOrId)
                    + ", business=FragLoginWithCaptcha"
                    + ", request time=" + DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                    + ", system notification status=" + noticeStatus
                    + ", app notification status=" + appNoticeStatus
                    + " --> error_msg:"+errorMsg;


            // The message's byte length is sent as a string; the mobile number is "" when there is
            // no user info.
            LogUploader.reportCrash(LogUploader.buildLogPayload(crashMsg), String.valueOf(crashMsg.getBytes().length),
                    "2",
                    UserCache.getUserInf() == null ? "" : UserCache.getUserInf().getMobile(),
                    UserCache.getCurrentUser().getHboneNo());
        }
    }

    private void gotoAccountChange() {
        FragmentActivity activity = getActivity();
        // Does nothing once the fragment has detached.
        if (activity == null) {
            return;
        }
        CardTypeUtils.openMainTab(activity);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public boolean isActive() {
        return true;
    }
}
