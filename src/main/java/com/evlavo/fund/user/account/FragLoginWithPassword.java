/*
 * Drives a password login screen: it fills the account field from the bundle, from a returned
 * screen or from the first locally stored trade user, checks the account and password, and sends
 * them through AccountApi with this fragment as the network callback. A successful reply passes
 * through handleLoginMessage and onAuthSuccess to the login presenter, and the follow-up step
 * (gesture setup, fingerprint check or closing with success) waits until onPageEvent sees page 13
 * while mLoginPending is set. The account field can show a masked value while the real number sits
 * in its tag, and doLogin, goToCaptchaLogin and the suggestion popup all read or write that pair.
 * Side screens for captcha login, phone verification, password reset, gesture setup and WeChat
 * authorisation report back through onActivityResult, keyed by the request codes declared below.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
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
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.change.CardTypeUtils;
import com.evlavo.fund.user.account.login.LoginContract;
import com.evlavo.fund.user.account.login.LoginHelper;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthContract;
import com.evlavo.fund.user.account.thirdlogin.WeChatAuthPresenter;
import com.evlavo.fund.user.entity.LoginMessage;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StatusBarUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 账号密码登录界面.
 */
public class FragLoginWithPassword extends AbsHbFrag implements ClearableEdittext.EditChangedListener,
        ContractQueryHelper.ContractQueryListener, IReqNetFinished, FragDlgUserType.UserTypeListener,
        WeChatAuthContract.WeChatAuthView {
    /**
     * Handle type attached to the login request; onReqNetFinished only reacts to replies carrying
     * this value.
     */
    private static final int REQUEST_UNUSED = 1;
    /**
     * Request codes for screens started from here; onActivityResult branches on them.
     */
    private static final int REQUEST_RESET_PWD = 100;
    private static final int REQUEST_CAPTCHA_LOGIN = 101;
    private static final int REQUEST_PHONE_VERIFY = 102;
    private static final int REQUEST_GESTURE = 202;

    /**
     * Values of mFromType, read from IT_FROM; FROM_MAIN makes back navigation reopen the main
     * activity.
     */
    public static final int FROM_MAIN = 1;

    /**
     * Set when this screen was opened from SMS login, so the SMS-login button closes this screen
     * instead of starting another captcha screen.
     */
    public static final int FROM_SMS_LOGIN = 2;

    /**
     * With FROM_AUTO_LOGIN the bundle can preset type and account, and success after phone
     * verification or fingerprint opens the main tab instead of finishing.
     */
    public static final int FROM_AUTO_LOGIN = 4;

    /**
     * Stored trade users loaded by loadUserList; stays null until that load completes, and the
     * lookup helpers treat null as an empty list.
     */
    private ArrayList<TradeUserInf> mUserList = null;
    private View mSelectTypeView;
    private TextView mSelectTypeText;
    private View mAccountView;

    private ClearableEdittext mUserIdInput;
    private ClearableEdittext mPasswordInput;

    /**
     * When true, the account field shows a masked number and keeps the real one in the input's
     * tag.
     */
    private boolean mIdMasked = true;
    /**
     * Card type of the account; "0" selects the user-ID rules in doLogin and goToCaptchaLogin,
     * while any other value only requires a non-empty account.
     */
    private String mUserType = "0";
    private String mUserId = null;
    private String mLink;
    /**
     * Where the screen was opened from; 0 when no bundle is given, -1 when a bundle lacks IT_FROM.
     */
    private int mFromType = 0;
    private boolean mFromTrade = false;
    private boolean mSimu;

    /**
     * Set by onAuthSuccess and consumed by onPageEvent, so the post-login step runs once per
     * success.
     */
    private boolean mLoginPending;
    private TextView mLoginBtn;
    private TextView mMessageView;
    private ScrollView mScrollView;
    /**
     * Stored user matching the account being logged in; may be a placeholder built from null when
     * no stored card matches.
     */
    private TradeUserInf mSelectedUser;

    // 登陆验证正确
    private boolean mUserIdValid;

    private ContractQueryHelper mInfoLoader = null;
    private AccountWindowHelper mUserIdSuggestor;

    private WeChatAuthContract.Presenter mWeChatPresenter;

    private View mThirdLoginView;
    private LoginContract.Presenter mLoginPresenter;

    /**
     * Guards against a second login request while one is in flight; set in doLogin and cleared
     * when the reply arrives, with the login button disabled meanwhile.
     */
    private volatile boolean mLoggingIn = false;

    /**
     * Copied from the last argument of onAuthSuccess; chooses gesture setup over the fingerprint
     * check after login.
     */
    private boolean mLoginWithGesture = false;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_loginpwd;
    }

    /**
     * Binds views, registers this fragment for text and focus changes, ties the login button to
     * both inputs, hides the tip banner until contract data arrives and starts that query.
     */
    @Override
    protected void initViews(View rootView, Bundle state) {
        mSelectTypeView = rootView.findViewById(R.id.lay_select_type);
        mAccountView = rootView.findViewById(R.id.ll_account);
        mUserIdInput = rootView.findViewById(R.id.input_userid);
        mPasswordInput = rootView.findViewById(R.id.input_password);
        mLoginBtn = rootView.findViewById(R.id.tv_login);
        mMessageView = rootView.findViewById(R.id.tv_message);
        mScrollView = rootView.findViewById(R.id.scroll_view);
        mSelectTypeText = rootView.findViewById(R.id.tv_select_type);
        mThirdLoginView = rootView.findViewById(R.id.cl_third_login);

        mUserIdInput.setEditChangedListener(FragLoginWithPassword.this);
        mPasswordInput.setEditChangedListener(FragLoginWithPassword.this);
        mPasswordInput.setClearType(1);
        mPasswordInput.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChange((EditText) v, hasFocus));
        // The validator watches both inputs for the login button; doLogin still repeats its own
        // checks before sending.
        new FormValidator(mLoginBtn).addRule(new FormValidator.ValidationRule(0, mUserIdInput))
                .addRule(new FormValidator.ValidationRule(6, 6, mPasswordInput));
        showMessage(null);
        initInfoLoader();

        styleToolbar();

        View mWechatAuth = rootView.findViewById(R.id.wechat_auth);
        // Clicks are wrapped in a 600 ms DelayClickListener, and the WeChat presenter is created
        // here if it is still null when the button is tapped.
        mWechatAuth.setOnClickListener(new DelayClickListener(600L, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null == mWeChatPresenter) {
                    mWeChatPresenter = new WeChatAuthPresenter(FragLoginWithPassword.this);
                }
                mWeChatPresenter.startWeChatLogin();
            }
        }));
    }

    /**
     * Reads launch options from the bundle. Under FROM_AUTO_LOGIN with account, type id
     * (IT_VALUE_1) and type name (IT_VALUE_2) all present, those are applied directly; otherwise
     * handleIntentAccount either fills the given account or loads stored users. A null bundle
     * skips both, leaving the field empty.
     */
    @Override
    protected void initData(Bundle state) {
        if (state != null) {
            mFromType = state.getInt("IT_FROM", -1);
            mSimu = state.getBoolean("IT_SIMU");
            mFromTrade = state.getBoolean("IT_FROM_TRADE");
            String id_ = state.getString("IT_ENTITY");
            mIdMasked = state.getBoolean("IT_STATUS", false);
            String inputType = state.getString("IT_VALUE_1");
            String mSelectType = state.getString("IT_VALUE_2");
            if (mFromType == FROM_AUTO_LOGIN && !StringUtils.isEmpty(id_) && !StringUtils.isEmpty(inputType)
                    && !StringUtils.isEmpty(mSelectType)) {
                mUserType = applyUserType(mSelectType, inputType);
                fillUserId(id_);
            } else {
                handleIntentAccount(id_);
            }
        }

        // Both presenters are built fresh here, replacing any WeChat presenter created earlier by
        // the button click.
        mWeChatPresenter = new WeChatAuthPresenter(this);
        mLoginPresenter = new LoginHelper();
        if(getActivity() != null){
            mWeChatPresenter.launchWeChatAuth(getActivity());
        }
    }

    /**
     * Saves the current card type in shared preferences each time the screen pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        GlobalApp.getApp().getsF().edit().putString("forgetLoginPwdUserType", mUserType).apply();
    }

    /**
     * Routes layout-declared clicks; ids not handled here fall through to the base class, and the
     * method returns false only when neither handles the click.
     */
    @Override
    public boolean onXmlBtClick(View v) {
        boolean handled = true;
        int id_ = v.getId();
        if (id_ == R.id.lay_select_type) {
            FragDlgUserType.newInstance(FragLoginWithPassword.this, false).show(getActivity()
                    .getSupportFragmentManager(), "Login");

        } else if (id_ == R.id.tv_sms_login) {
            if (mFromType == FROM_SMS_LOGIN) {
                BundleBuilder.finishCancel(this,null);
            } else {
                goToCaptchaLogin(false);
            }

        } else if (id_ == R.id.tv_login) {
            doLogin();
        } else if (id_ == R.id.tv_forget_pwd) {
            goToResetPassword();
        } else if (id_ == R.id.tv_message) {
            if (!StringUtils.isEmpty(mLink)) {
                PushHelper.show(getActivity(), mLink);
            }
        } else {
            handled = false;
        }
        if (!handled && !super.onXmlBtClick(v)) {
            return false;
        }
        return true;
    }

    /**
     * Opens captcha login. Only for card type "0" is the account carried over, and only if
     * checkUserId accepts it; a masked field is swapped for the real number from the tag and
     * passed with IT_STATUS true so masking carries over. sendSms goes as IT_VALUE_1.
     */
    private void goToCaptchaLogin(boolean sendSms) {
        mIdMasked = false;
        String id_ = "";
        if("0".equals(mUserType)) {
            mUserId = mUserIdInput.getText().toString().trim();
            if (!StringUtils.isEmpty(mUserId) && mUserId.contains("*") && mUserIdInput.getTag() != null) {
                mUserId = mUserIdInput.getTag().toString();
                mIdMasked = true;
            }
            mUserIdValid = StringUtils.isEmpty(ValidationUtils.checkUserId(mUserId));
            if (mUserIdValid) {
                id_ = mUserId;
            }
        }
        Bundle args = BundleBuilder.build("", "IT_ENTITY", id_, "IT_STATUS", mIdMasked, "IT_FROM_TRADE", mFromTrade,
                "IT_VALUE_1", sendSms, "KEY_FROM_LOGINPWD", true);
        // The origin is forwarded only for auto-login; other origins are not passed on.
        if (mFromType == FROM_AUTO_LOGIN) {
            args.putInt("IT_FROM", mFromType);
        }
        RouterHelper.launchFrag(this,
                "/user/FragLoginWithCaptcha", args, REQUEST_CAPTCHA_LOGIN);
    }

    private void goToPhoneVerify() {
        RouterHelper.launchFrag(this, "/user/FragAccountPhoneVerify", BundleBuilder
                .build("", "IT_ID", mUserId), REQUEST_PHONE_VERIFY);

    }

    /**
     * Validates input and sends the login request. Checks run in a fixed order (account, then
     * password, then network) and the first error found is shown as a toast; only when all pass is
     * AccountApi called, with its reply arriving in onReqNetFinished.
     */
    private void doLogin() {
        mUserId = mUserIdInput.getText().toString().trim();
        String mPassword = mPasswordInput.getText().toString().trim();
        // A masked display is accepted only if masking the tag value reproduces it exactly; any
        // edit to the masked text fails here, otherwise the real number replaces it.
        if (!StringUtils.isEmpty(mUserId) && mUserId.contains("*") && mUserIdInput.getTag() != null) {
            String id = mUserIdInput.getTag().toString();
            if (!StringUtils.isEqual(AccountWindowHelper.maskAccountNo(id), mUserId)) {
                showLoadingDialog((DialogManager.Builder)null,0);
                showToast("输入用户ID格式不正确", false);
                return;
            }
            mUserId = id;
        }

        String error = null;
        // For type "0" the ID is uppercased first. Example: "hbvip123" under the HBVIP label
        // becomes "HBVIP123" before checkVipNo; under another label, an ID rejected by both
        // checkUserId and checkAccount that is shorter than 15 characters gets the generic message
        // instead of the specific one.
        if ("0".equals(mUserType)) {
            mUserId = mUserId.toUpperCase();
            if(StringUtils.isEqual(mSelectTypeText.getText().toString(), "HBVIP")){//vip
                error = ValidationUtils.checkVipNo(mUserId);
            }else{
                mUserIdValid = StringUtils.isEmpty(ValidationUtils.checkUserId(mUserId));
                if (!mUserIdValid) {
                    error = ValidationUtils.checkAccount(mUserId, false);
                }
                if (error != null && mUserId != null && mUserId.length() < 15) {
                    error = "账号类型/账号/密码不正确";
                }
            }
        } else if (StringUtils.isEmpty(mUserId)) {
            error = "用户名不能为空";
        }
        if(error == null) {
            error = ValidationUtils.checkPassword(mPassword, true);
        }
        if(error == null && FundApp.getApp().netError()){
            error = getString(R.string.net_error);
        }
        if(error == null) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            showLoadingMsg("登录中...", true, false);
            // The cached stored user is refreshed only when the account differs from its card ID;
            // findUserByCardId may return a placeholder rather than null.
            if (mSelectedUser == null || !StringUtils.isEqual(mUserId, mSelectedUser.getCardId())) {
                mSelectedUser = findUserByCardId(mUserId);
            }

            // The loading message is already shown before this guard, so a repeated tap while a
            // request runs returns without sending again.
            if (mLoggingIn) {
                return;
            }
            mLoggingIn = true;
            mLoginBtn.setEnabled(!mLoggingIn);
            AccountApi.loginByIdNoPassword(mUserType, mUserId, mPassword, REQUEST_UNUSED, this);
        }else{
            showLoadingDialog((DialogManager.Builder)null,0);
            showToast(error, false);
        }
    }

    /**
     * Opens password reset, passing the card type as IT_ID; the result comes back under
     * REQUEST_RESET_PWD.
     */
    public void goToResetPassword() {
        RouterHelper.launchFrag(this, "/user/FragResetLoginPwdStep1", BundleBuilder.build(
                "重置登录密码", "IT_ID", mUserType), REQUEST_RESET_PWD);
    }

    /**
     * Dialog callback: updates label and hint, then prefills the first stored user whose card type
     * equals typeId, with masking checks on.
     */
    @Override
    public void onTypeSelected(String typeName, String typeId) {
        mUserType = applyUserType(typeName, typeId);
        fillSelectedUser(typeId, true);
    }

    /**
     * Runs the gesture checker; whatever result it reports, the screen then either opens the main
     * tab (auto-login) or finishes with success.
     */
    private void verifyFingerprint(){
        //验证指纹
        GestureChecker.check(this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int i, Intent data) {
                if(mFromType == FROM_AUTO_LOGIN){
                    goToChangeAccount();
                } else {
                    BundleBuilder.finishSuccess(FragLoginWithPassword.this,null);
                }
            }
        });
    }

    /**
     * Handles the login reply. The in-flight flag is cleared first so any outcome re-enables the
     * button. Success with data goes to handleLoginMessage. On failure, header codes B017,
     * B016/B018 and B399 each get their own route and return early; any other error goes to the
     * shared trade error handler and the optional log upload.
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> index) {
        int type = index.mReqOpt.getHandleType();
        if (type == REQUEST_UNUSED) {
            mLoggingIn = false;
            mLoginBtn.setEnabled(!mLoggingIn);
            if (index.isSuccess() && index.mData != null) {
                handleLoginMessage((LoginMessage) index.mData);
            } else {
                showLoadingDialog((DialogManager.Builder)null,0);
                Serializable err = index.mErr.getExtras();
                if (err instanceof HeaderInfo) {
                    String code = ((HeaderInfo) err).getContentCode();
                    if (StringUtils.isEqual("B017", code)) {
                        //手机号未验证
                        showToast("该手机号未被验证，请用验证码登录", false);
                        // Passes true so the captcha screen opens with its sms flag set.
                        goToCaptchaLogin(true);
                        return;
                    } else if (StringUtils.isEqual("B016", code) || StringUtils.isEqual("B018", code)) {
                        // Both codes open phone verification for mUserId; its OK result is handled
                        // under REQUEST_PHONE_VERIFY.
                        goToPhoneVerify();
                        return;
                    } else if (StringUtils.isEqual("B399", code)) {
                        showToast("未设置登录密码，可通过短信注册/登录进行登录", false);
                        return;
                    }
                }
                HandleErrorMgr.handTradeErr(index.mErr, true);
                uploadLoginError(index.mErr.getMessage(), mUserId);
            }
        }
    }

    /**
     * Finishes the login only when page event 13 arrives after onAuthSuccess; the flag is reset
     * first so a repeated event does nothing. mLoginWithGesture picks gesture setup, otherwise
     * mSimu closes the screen at once and the rest go to the fingerprint check. The event is
     * always passed on to the base class.
     */
    @Override
    public boolean onPageEvent(int pageId, Bundle b) {
        if (mLoginPending && pageId == 13) {
            mLoginPending = false;
            showLoadingDialog((DialogManager.Builder)null,0);
            if (mLoginWithGesture) {
                startGestureSetup();
            }else{
                if (mSimu) {
                    BundleBuilder.finishSuccess(this,null);
                } else {
                    verifyFingerprint();
                }
            }
        }
        return super.onPageEvent(pageId, b);
    }

    /**
     * Login counts as done only when the state is "1" and an hbone number is present. The server
     * time in nowdate, parsed with pattern yyyy-MM-dd HH:mm:ss, is handed to onAuthSuccess as its
     * first argument along with account, type and hbone number. Otherwise the header description
     * is toasted unless it equals "成功", which is only logged.
     */
    private void handleLoginMessage(LoginMessage loginInf) {
        if (StringUtils.isEqual("1", loginInf.getLoginState()) && !StringUtils.isEmpty(loginInf.getHboneNo())) {
            String hboneNo = loginInf.getHboneNo();
            AppLog.logTagged(TAG, "用户的一账通账号:" + hboneNo);
            long accessTime = DateUtils.parseTime(loginInf.getNowdate(), "yyyy-MM-dd HH:mm:ss");
            onAuthSuccess(accessTime, mUserId, mUserType, hboneNo, false);
            // Analytics is initialised with the hbone number read back from UserCache, not the one
            // in the reply.
            AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, UserCache.getCurrentUser().getHboneNo());
        } else {
            showLoadingDialog((DialogManager.Builder)null,0);
            String desc = loginInf.getHeadInfo() == null ? null : loginInf.getHeadInfo().getContentDesc();
            if (!"成功".equals(desc)) {
                showToast(desc, false);
            } else {
                printLog("handReqLogin", "loginInf=" + loginInf);
            }
        }
    }

    /**
     * Marks a login as pending, remembers the gesture choice, shows the loading message only if
     * none is showing, and asks the presenter to save the login; completion continues in
     * onPageEvent. The password path passes false as the last argument.
     */
    @Override
    public void onAuthSuccess(long userId, String unionId, String openId, String nickName,boolean hasPassword) {
        mLoginPending = true;
        mLoginWithGesture = hasPassword;
        if(null == loadingHelper || loadingHelper.getShowingType() == -1){
            showLoadingMsg("登录中...",true,false);
        }
        mLoginPresenter.saveLogin(userId, unionId, openId, nickName);
    }

    private void startGestureSetup() {
        mLoginPresenter.openFingerSetup(FragLoginWithPassword.this,mFromTrade,REQUEST_GESTURE);
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    private void goToChangeAccount() {
        FragmentActivity activity = getActivity();
        if(activity == null){
            return;
        }
        CardTypeUtils.openMainTab(activity);
    }

    /**
     * Updates label and hint for the chosen type name and returns typeId unchanged, so callers
     * assign the result to mUserType. Names other than "账户" and "HBVIP" get the name followed by
     * "号" as hint.
     */
    private String applyUserType(String typeName, String typeId) {
        if (StringUtils.isEqual("账户", typeName)) {
            mUserIdInput.setHint(getString(R.string.input_user_id));
            mSelectTypeText.setText("账户");
        } else if (StringUtils.isEqual("HBVIP", typeName)) {
            mSelectTypeText.setText(typeName);
            mUserIdInput.setHint(String.format("请输入%1$s账号", "HBVIP"));
        } else {
            mSelectTypeText.setText(typeName);
            mUserIdInput.setHint(typeName + "号");
        }
        return typeId;
    }


    /**
     * Prefills the account with the first stored user of the given card type. The field is cleared
     * when no user matches, the user is empty or the card ID is blank or "N/A". With checkMasked,
     * an ID passing checkAccount or checkUserId is cleared only under the HBVIP label; an ID
     * failing both is kept only if it starts with "HBVIP", the card type is "0" and the label is
     * not "账户". A kept ID goes to the tag, its mask to the text, and focus moves to the password.
     */
    private void fillSelectedUser(String typeName, boolean checkMasked) {
        int len = mUserList == null ? 0 : mUserList.size();
        TradeUserInf user = findUserByType(typeName, len);
        if (user == null || user.isEmpty() || TextUtils.isEmpty(user.getCardId())) {
            mUserIdInput.setText("");
        } else {
            mSelectedUser = user;
            String id = user.getCardId();
            // mUserType is taken from the matched card even when the field is cleared below.
            mUserType = user.getCardType();
            if (StringUtils.isEmpty(id)) {
                mUserIdInput.setText("");
                return;
            } else if (StringUtils.isEqual("N/A", id)) {
                mUserIdInput.setText("");
                return;
            } else if (checkMasked) {
                boolean notNun = StringUtils.isEmpty(ValidationUtils.checkAccount(id, false));
                boolean notZhanghu = StringUtils.isEmpty(ValidationUtils.checkUserId(id));
                if (notNun || notZhanghu) {
                    if (StringUtils.isEqual(mSelectTypeText.getText().toString(), "HBVIP")) {
                        mUserIdInput.setText("");
                        return;
                    }
                } else if (!id.startsWith("HBVIP")) {
                    mUserIdInput.setText("");
                    return;
                } else if (!StringUtils.isEqual("0", mUserType)) {
                    mUserIdInput.setText("");
                    return;
                } else if (StringUtils.isEqual(mSelectTypeText.getText().toString(), "账户")) {
                    mUserIdInput.setText("");
                    return;
                }
            }
            mUserIdInput.setTag(id);
            String accountNo = AccountWindowHelper.maskAccountNo(id);
            mUserIdInput.setText(accountNo);
            mPasswordInput.requestFocus();
        }
    }

    /**
     * Linear scan of the first nUserInfLen stored users; returns the first with a matching card
     * type, or null.
     */
    private TradeUserInf findUserByType(String typeName, int nUserInfLen) {
        TradeUserInf user;
        for(int i = 0; i < nUserInfLen; i++) {
            user = mUserList.get(i);
            if(StringUtils.isEqual(typeName, user.getCardType()))
                return user;
        }
        return null;
    }

    /**
     * Returns null only for an empty card ID; no match yields a placeholder TradeUserInf built
     * from null, so callers never get null for a non-empty ID.
     */
    private TradeUserInf findUserByCardId(String cardId) {
        if (StringUtils.isEmpty(cardId)) {
            return null;
        }

        TradeUserInf user;
        for(int i = 0, n = mUserList == null ? 0 : mUserList.size(); i < n; i++) {
            user = mUserList.get(i);
            if (user.getCardId() != null && StringUtils.isEqual(user.getCardId(), cardId)) {
                return user;
            }
        }
        return new TradeUserInf(null);
    }

    /**
     * Starts the contract queries whose results arrive in onDataChanged; the helper is created
     * once and reused.
     */
    private void initInfoLoader() {
        if (mInfoLoader == null) {
            mInfoLoader = new ContractQueryHelper(this);
        }
        mInfoLoader.queryContract("1", "1005");
        mInfoLoader.queryUserContract(UserCache.getCurrentUser().getHboneNo(), null, null);
    }

    /**
     * Shows the tip text and keeps the link that a tap on the message opens; a null info leaves
     * the previous state.
     */
    @Override
    public void onDataChanged(QueryRequest req, HomeBanner2 info) {
        if (info != null) {
            showMessage(info.getTipMsg());
            mLink = info.getLink();
        }
    }

    /**
     * Hides the whole parent container when the text is empty, so no empty banner is left on
     * screen.
     */
    private void showMessage(String msg) {
        if (StringUtils.isEmpty(msg)) {
            ((View) mMessageView.getParent()).setVisibility(View.GONE);
        } else {
            ((View) mMessageView.getParent()).setVisibility(View.VISIBLE);
            mMessageView.setText(msg);
        }
    }

    /**
     * Consumes back presses. From FROM_MAIN it restarts the main activity with
     * FLAG_ACTIVITY_CLEAR_TOP when the route resolves and finishes the host activity either way;
     * otherwise the fragment closes as cancelled.
     */
    @Override
    public boolean onKeyBack(boolean btBar) {
        if (mFromType == FROM_MAIN) {
            Class dest = RouterHelper.getDestinationClass("/main/AtyTbMain");
            if(null != dest) {
                Intent intent = new Intent(getActivity(), dest);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            getActivity().finish();
        } else {
            BundleBuilder.finishCancel(this, null);
        }
        return true;
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * The REQUEST_RESET_PWD result carries the password in IT_ID and the account in IT_FROM, and
     * is sent straight into a login through onXmlBtClick. A cancelled captcha result with data
     * refills the account, masked unless IT_STATUS says otherwise. A phone verification OK
     * finishes the same way the fingerprint check does. Request 114 is passed to the WeChat
     * presenter with the extras, or null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESET_PWD) {
            if (data != null) {
                String password = data.getStringExtra("IT_ID");
                String accountNo = data.getStringExtra("IT_FROM");
                mUserIdInput.setText(accountNo);
                mPasswordInput.setText(password);
                onXmlBtClick(mLoginBtn);// 登录
            }
        } else if (requestCode == REQUEST_CAPTCHA_LOGIN) {// 短信登录界面返回
            if (resultCode == Activity.RESULT_OK) {
                BundleBuilder.finishSuccess(this,null);
            } else if (resultCode == 0 && data != null) {
                String idNo = data.getStringExtra("IT_ENTITY");
                mIdMasked = data.getBooleanExtra("IT_STATUS", true);
                handleIntentAccount(idNo);
            }
        } else if (requestCode == REQUEST_PHONE_VERIFY && resultCode == Activity.RESULT_OK) {
            if(mFromType == FROM_AUTO_LOGIN){
                goToChangeAccount();
            } else {
                BundleBuilder.finishSuccess(this, null);
            }
        } else if (requestCode == 114 && mWeChatPresenter != null) {
            int finalResultCode = resultCode;
            Bundle bundle = data != null ? data.getExtras() : null;
            mWeChatPresenter.handleResult(finalResultCode, bundle);
        } else if (requestCode == REQUEST_GESTURE && !mSimu) {
            verifyFingerprint();
        }
    }

    /**
     * 有账号时填入输入框，否则加载本地保存的用户列表.
     */
    private void handleIntentAccount(String idNo) {
        if (!TextUtils.isEmpty(idNo)) {
            handleAccountInput(idNo);
        } else {
            loadUserList();
        }
    }


    /**
     * Rejects an ID only when checkAccount reports an error and its trimmed length is not 11, so
     * any 11-character value is accepted. Accepted IDs force card type "0" and the user-ID hint.
     */
    private void handleAccountInput(String idNo) {
        if (ValidationUtils.checkAccount(idNo, false) != null
                && idNo.trim().length() != 11) {
            return;
        }
        if (!"0".equals(mUserType)) {
            mUserType = "0";
            mUserIdInput.setHint(getString(R.string.input_user_id));
        }
        fillUserId(idNo);
        mPasswordInput.requestFocus();
    }

    /**
     * Masked mode stores the real ID in the tag and shows the mask; the cursor is then placed at
     * the raw ID length.
     */
    private void fillUserId(String idNo) {
        if (mIdMasked) {
            mUserIdInput.setTag(idNo);
            String accountNo = AccountWindowHelper.maskAccountNo(idNo);
            mUserIdInput.setText(accountNo);
        } else {
            mUserIdInput.setText(idNo);
        }
        mUserIdInput.setSelection(idNo.length());
    }

    /**
     * Same as the reset-password result path, but shows the loading message before logging in.
     */
    @Override
    public void onChildResult(AbsHbFrag child, Bundle data) {
        if (data != null) {
            showLoadingMsg("登录中...", true, false);
            String password = data.getString("IT_ID");
            String accountNo = data.getString("IT_FROM");
            mUserIdInput.setText(accountNo);
            mPasswordInput.setText(password);
            onXmlBtClick(mLoginBtn);// 登录
        }
    }


    /**
     * Scrolling runs after a delay so the login button becomes visible once the password field has
     * focus.
     */
    public void onEditFocusChange(EditText v, boolean hasFocus) {
        AppLog.logTagged("Account", "onFocusChange, hasFocus: " + hasFocus);
        //当密码输入框获得焦点后，滚动登录按钮到可视区域
        if (mPasswordInput == v && hasFocus) {
            ViewUtils.scrollToViewDelayed(mScrollView, mLoginBtn, 20, 250);
        }
    }

    /**
     * Text watcher for both inputs. Any text containing '*' with length 10 or 17 is cleared in
     * either field. For the account field, non-empty text filters stored accounts of the current
     * type into a popup anchored under the type selector and sized to the account row; empty or
     * null text dismisses it.
     */
    @Override
    public void onTextChanged(EditText v, CharSequence s, int start, int before, int count) {
        AppLog.logTagged("Account", "onTextChanged, s: " + s);
        if (mPasswordInput == v) {
            if (s != null) {
                String str = String.valueOf(s);
                if (!StringUtils.isEmpty(str) && str.contains("*") && (str.length() == 17 || str.length() == 10)) {
                    v.setText("");// 输入登录密码***** 并且密码输入正确格式 则清空.
                }
            }
        } else if (mUserIdInput == v) {
            if (s != null) {
                if (StringUtils.isEmpty(s.toString())) {
                    if (mUserIdSuggestor != null) {
                        mUserIdSuggestor.dismissWindow();
                    }
                } else {
                    String str = s.toString();
                    if (mUserIdSuggestor == null) {
                        mUserIdSuggestor = new AccountWindowHelper();
                    }
                    if (getContext() == null) {
                        return;
                    }
                    mUserIdSuggestor.filterByPrefix(mUserType, str, getContext(), new AccountPickListener() {

                        @Override
                        public void onAccountSelected(TradeUserInf user, int i) {
                            AppLog.logTagged("Account", "onPicked: " + user);
                            // The listener is detached while the picked masked number and its tag
                            // are set, so this change does not reopen the popup or hit the
                            // clearing rule.
                            mUserIdInput.setEditChangedListener((ClearableEdittext.EditChangedListener) null);
                            mUserIdInput.setText(AccountWindowHelper.maskAccountNo(user.getCardId()));
                            mUserIdInput.setTag(user.getCardId());
                            mUserIdInput.setEditChangedListener(FragLoginWithPassword.this);
                        }
                    }, mSelectTypeView, mAccountView.getWidth(), this);
                }
                String str = String.valueOf(s);
                if (!StringUtils.isEmpty(str) && str.contains("*") && (str.length() == 17 || str.length() == 10)) {
                    v.setText("");
                }
            } else {
                if (mUserIdSuggestor != null) {
                    mUserIdSuggestor.dismissWindow();
                }
            }
        }
    }

    @Override
    public void onSelectionChanged(EditText v, int selStart, int selEnd) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    /**
     * Closes the suggestion popup if it is showing and releases the activity through
     * ActivityCleaner.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUserIdSuggestor != null) {
            mUserIdSuggestor.dismissIfShowing();
        }
        ActivityCleaner.release(getActivity());
    }

    /**
     * Loads stored trade users bound to the fragment lifecycle. The first user's card type becomes
     * the default; the listener is detached while label and account are filled so no suggestion
     * popup opens. A detached fragment or a null list is ignored.
     */
    private void loadUserList() {
        ServiceLocator.getAccountService()
                .loadTradeUsers()
                .compose(bindLifecycle())
                .subscribe(new PrintErrorObserver() {
                    @Override public void onNext(Object o) {
                        handleUserList((ArrayList<TradeUserInf>) o);
                    }

                    public void handleUserList(ArrayList<TradeUserInf> userInfs) {
                        if (getActivity() == null || userInfs == null) {
                            return;
                        }
                        mUserList = userInfs;
                        if (mUserList.size() > 0) {
                            String defaultType = mUserList.get(0).getCardType();
                            if (!StringUtils.isEmpty(defaultType)) {
                                mUserType = defaultType;
                                mUserIdInput.setEditChangedListener((ClearableEdittext.EditChangedListener) null);
                                String mSelectType = TradeUserInf.getCardTypeName(mUserList.get(0), true);
                                applyUserType(mSelectType, mUserType);
                                fillSelectedUser(mUserType, false);
                                mUserIdInput.setEditChangedListener(
                                        FragLoginWithPassword.this);
                            }
                        }
                    }
                });
    }

    /**
     * Gives the host toolbar and status bar a white look and hides the toolbar divider; skipped
     * when detached.
     */
    private void styleToolbar() {
        if (getActivity() == null) return;
        getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar).setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(android.R.color.white)));
        getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line).setVisibility(View.GONE);
        StatusBarUtils.setColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), true);
    }

    /**
     * Hides the third-party login block; onAvailable shows it again.
     */
    @Override
    public void onUnavailable() {
        mThirdLoginView.setVisibility(View.GONE);
    }

    @Override
    public void onAvailable() {
        mThirdLoginView.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads a failure report only when the SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA preference is true
     * (default false). The text joins the formatted ID, screen name, time, both notification
     * states and the error message; its default-charset byte count goes with the payload, and the
     * mobile number falls back to an empty string when no user info is cached.
     */
    private void uploadLoginError(String errorMsg, String userId) {
        boolean uploadLog = GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false);
        if (uploadLog) {
            boolean enable = SysUtils.areNotificationsEnabled(getActivity());
            boolean enable2 = FundApp.getApp().getsF().getBoolean("sFSettingPush", true);
            String content = "idNo=" +
                    FormatUtils.formatIdNo(userId) + //用户辨识码
                    ", business=" +
                    "FragLoginWithPassword" + //触发的功能
                    ", request time=" +
                    DateUtils.formatTime(System.currentTimeMillis()
                            , "yyyy-MM-dd HH:mm:ss") +//用户操作时间
                    ", system notification status=" +
                    enable +
                    ", app notification status=" +
                    enable2 +
                    " --> error_msg:" + errorMsg;
            String payload = LogUploader.buildLogPayload(content);
            LogUploader.reportCrash(payload,
                    "" + content.getBytes().length,
                    "2",
                    UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "",
                    UserCache.getCurrentUser().getHboneNo());
        }
    }

}
