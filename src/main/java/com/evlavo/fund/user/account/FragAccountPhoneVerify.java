/*
 * Verifies a phone-login user's identity and then signs them in. It loads verification info for
 * the number passed as IT_ID, builds the ID and code inputs from that info, sends an SMS code, and
 * submits the number, code, ID type and ID number as a login. All three requests report to
 * onReqNetFinished, which dispatches on the handle type that requestNetwork passed in. A
 * successful verify records the login, fires follow-up global requests and sets loginPending, so
 * that page event 13 later runs the gesture check and closes the page. mobileInfo stays null until
 * the info request succeeds, and a failure there finishes the activity.
 */
package com.evlavo.fund.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.fund.user.entity.HbOneLoginResult;
import com.evlavo.fund.user.entity.MobileVerInfo;
import com.evlavo.fund.user.entity.PhoneVerifycode;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.CodeValidator;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.ICommonProvider;

import java.util.List;

/**
 * 手机登录账户信息认证
 */
public class FragAccountPhoneVerify extends AbsHbFrag implements IReqNetFinished {
    /**
     * Request ids 1, 2 and 3 are handed to AccountApi and read back from the result's handle type
     * to route each response.
     */
    private static final int REQ_LOAD_INFO = 1;
    private static final int REQ_SEND_CODE = REQ_LOAD_INFO + 1;
    private static final int REQ_VERIFY = REQ_SEND_CODE + 1;

    @BindView(R.id.tv_realname)
    TextView tvRealname;
    @BindView(R.id.et_identify)
    ClearableEdittext etIdentify;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext cetAuthCode;
    @BindView(R.id.tv_auth_code_sender)
    TextView tvAuthCodeSender;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_server_tel)
    TextView mTvServerTel;

    /**
     * Created in initData only when arguments are present; it is started before each code request
     * and stopped when that request fails.
     */
    private CountdownTextHelper sendCodeTimer;

    private MobileVerInfo mobileInfo;//手机认证信息
    private String idNumber;//证件号码
    private String authCode;//验证码

    /**
     * Set when a verify returns an account number; onPageEvent clears it before acting, so the
     * gesture check runs once per login.
     */
    private boolean loginPending;
    /**
     * Follows onPause and onResume so the ID field's focus-loss check stays silent while the page
     * is in the background.
     */
    private boolean paused = false;

    /**
     * Phone number from the IT_ID argument; it goes out with all three requests and is what the
     * send-code button validates.
     */
    private String itId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_phone_verify;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Submit starts disabled; the FormValidator built in setupInputFields is bound to this
        // button.
        tvSubmit.setEnabled(false);
        if (getActivity() == null) return;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setToolbarWhite();
        mTvServerTel.setText(PhoneNumbers.getServerPhone(false));
        // Stays disabled unless initData receives arguments, since the countdown helper is only
        // created there.
        tvAuthCodeSender.setEnabled(false);
    }

    @Override
    protected void initData(Bundle bundle) {
        if(bundle!=null){
            itId = bundle.getString("IT_ID");
            sendCodeTimer = new CountdownTextHelper(tvAuthCodeSender);
            tvAuthCodeSender.setEnabled(true);
        }
        // The info request is sent even with no arguments, in which case itId is still empty.
        showLoadingMsg("获取认证信息中...", false, false);
        requestNetwork(REQ_LOAD_INFO);
    }

    /**
     * Runs from the info response only after mobileInfo is assigned; the auth code rule asks for
     * exactly 6 characters.
     */
    private void setupInputFields() {
        FormValidator fv = new FormValidator(tvSubmit);
        fv.addRule(new FormValidator.ValidationRule(6, 6, cetAuthCode));
        etIdentify.setHint("请输入" + mobileInfo.getIdTypeMemo() + "号");
        // Id type "0" caps input at 18 characters and requires 4 to 18 for the submit rule; other
        // types only need non-empty input.
        if (StringUtils.isEqual("0", mobileInfo.getIdType())) {
            etIdentify.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
            fv.addRule(new FormValidator.ValidationRule(4, 18, etIdentify));
        } else {
            fv.addRule(new FormValidator.ValidationRule(0, etIdentify));
        }
        String typeDes = "请输入 " + mobileInfo.getCustName() + " 的" + mobileInfo.getIdTypeMemo() + "号";
        // The prefix before the name is 4 characters and the text after it is the label plus 3, so
        // the span covers only the name: with a 2-character name and a 3-character label, the
        // length is 12 and the span runs from 4 to 12-3-3=6.
        new SpanBuilder(typeDes).setColorSpan(4, typeDes.length() - mobileInfo.getIdTypeMemo().length() - 3, Color.parseColor("#6272af"), false).applyTo(tvRealname);
        etIdentify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Checks only on focus loss, and not when focus is lost because the page paused.
                if (hasFocus || paused)
                    return;
                String idNo = etIdentify.getText().toString().trim();
                if (StringUtils.isEmpty(idNo)) {
                    showTip("请输入" + mobileInfo.getIdTypeMemo(), false);
                } else if (mobileInfo != null && StringUtils.isEqual("0", mobileInfo.getIdType())) {
                    // Input is uppercased before checkIdCard, the same way validateInput does it.
                    idNo = idNo.toUpperCase();
                    // Under 14 characters is rejected outright; longer input is passed to
                    // checkIdCard, where a non-empty return marks it invalid.
                    if (idNo.length() >= 14) {
                        if (!StringUtils.isEmpty(ValidationUtils.checkIdCard(idNo, true))) {
                            showTip("您输入的身份证号码有误", false);
                        }
                    } else {
                        showTip("您输入的身份证号码有误", false);
                    }
                }
            }
        });
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        // A failed submit check returns true at once; every other path, including a submit that
        // sent the request, falls through to the parent handler.
        if (id == R.id.tv_submit) {
            if (validateInput())
                return true;
        } else if (id == R.id.tv_auth_code_sender) {
            onSendAuthCodeClick();
        } else if (id == R.id.tv_server_tel) {
            Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
            // ACTION_DIAL opens the dialer with the service number filled in and does not place
            // the call.
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        }
        return super.onXmlBtClick(v);
    }

    /***
     * @return true校验失败
     */
    private boolean validateInput() {
        // Kept in fields because requestNetwork reads idNumber and authCode when building the
        // verify request.
        idNumber = etIdentify.getText().toString().trim();
        if (mobileInfo != null && StringUtils.isEqual("0", mobileInfo.getIdType())) {
            idNumber = idNumber.toUpperCase();
            if (ValidationUtils.checkIdCard(idNumber, true) != null) {
                showTip("您输入的身份证号码有误", false);
                return true;
            }
        }
        authCode = cetAuthCode.getText().toString().trim();
        // The code check runs after the ID check, so only the first failure is shown.
        CodeValidator.CheckResult rv = CodeValidator.checkCode(authCode);
        if (!rv.isValid()) {
            showTip(rv.getMessage(), false);
            return true;
        }
        showLoadingMsg("提交验证中...", true, false);
        requestNetwork(REQ_VERIFY);
        return false;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment is detached are dropped.
        if (getActivity() == null) return;
        int hType = result.mReqOpt.getHandleType();
        if (hType == REQ_LOAD_INFO) {
            showLoadingDialog(null, 0);
            // On a failed request or an unexpected payload type, any error is shown and the page
            // closes, because the form cannot be built without this info.
            if (!result.isSuccess() || !(result.mData instanceof MobileVerInfo)) {
                if (result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                getActivity().finish();
            } else {
                MobileVerInfo verInfo = (MobileVerInfo) result.mData;
                // Both the name and the ID type label are needed for the hint and the highlighted
                // prompt.
                if (StringUtils.isEmpty(verInfo.getCustName()) || StringUtils.isEmpty(verInfo.getIdTypeMemo())) {
                    showTip("获取该手机用户认证信息失败", false);
                    getActivity().finish();
                } else {
                    mobileInfo = verInfo;
                    setupInputFields();
                }
            }
        } else if (hType == REQ_SEND_CODE) {
            if (!result.isSuccess() || !(result.mData instanceof PhoneVerifycode)) {
                if (result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                // The countdown started in resendAuthCode is stopped when the send fails.
                sendCodeTimer.stop();
            } else {
                PhoneVerifycode verCode = (PhoneVerifycode) result.mData;
                // Message state "1" means the code was sent, and debug builds also prefill the
                // code field.
                if (StringUtils.isEqual("1", verCode.getMessageState())) {
                    AppLog.showToast("验证码发送成功");
                    if (ApiConfig.isDebug()) {
                        cetAuthCode.setText("111111");
                    }
                } else {
                    // Any other message state goes to the error handler, and the countdown is
                    // stopped.
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                    sendCodeTimer.stop();
                }
            }
        } else if (hType == REQ_VERIFY) {
            showLoadingDialog(null, 0);
            if (!result.isSuccess() || !(result.mData instanceof HbOneLoginResult)) {
                if (result.mErr != null)
                    HandleErrorMgr.handTradeErr(result.mErr, true);
            } else {
                handleLoginResult((HbOneLoginResult) result.mData);
            }
        }
    }

    @Override
    public boolean onPageEvent(int eventType, Bundle eventBundle) {
        // Event 13 acts only while a login is pending; the flag is cleared first, so a repeat
        // event does nothing.
        if (eventType == 13 && loginPending) {
            loginPending = false;
            showLoadingDialog(null, 0);
            verifyFingerprint();
        }
        return super.onPageEvent(eventType, eventBundle);
    }

    @Override
    public void onResume() {
        paused = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    private void setToolbarWhite() {
        try {
            if (getActivity() != null) {
                // Paints the host activity's toolbar white and hides its divider; a
                // NullPointerException, as from a missing view, is caught and ignored.
                getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar).setBackgroundDrawable
                        (new ColorDrawable(getActivity().getResources().getColor(android.R.color.white)));
                getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line).setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    private void onSendAuthCodeClick() {
        // checkMobile returns a message for an invalid number and null for a valid one.
        String tip = ValidationUtils.checkMobile(itId);
        if (tip != null) {
            showTip(tip, false);
        } else {
            resendAuthCode();
        }
    }

    private void resendAuthCode() {
        // The old code is cleared before the countdown starts and a new code is requested.
        cetAuthCode.setText("");
        sendCodeTimer.start();
        requestNetwork(REQ_SEND_CODE);
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    private void requestNetwork(int sid) {
        switch (sid) {
            case REQ_LOAD_INFO:
                AccountApi.queryMobileVerInfo(itId, sid, this);
                break;
            case REQ_SEND_CODE:
                // The sender stays disabled while the code request is outstanding.
                tvAuthCodeSender.setEnabled(false);
                AccountApi.requestChangeVerifyCode(itId, sid, this);
                break;
            case REQ_VERIFY:
                // An empty ID type is sent if the info never loaded.
                AccountApi.smsVerifyLogin(itId, authCode, mobileInfo != null ? mobileInfo.getIdType() : "", idNumber, sid, this);
                break;
        }
    }

    private void handleLoginResult(HbOneLoginResult loginInf) {
        String msg = null;
        // A non-empty account number is the success signal; otherwise the message branch runs.
        if (!StringUtils.isEmpty(loginInf.getHboneNo())) {
            long serverTime;
            String hbOneNo = loginInf.getHboneNo();
            AppLog.logTagged(TAG, "用户的一账通账号:" + hbOneNo);
            this.loginPending = true;
            TradeUserInf userInf = new TradeUserInf();
            userInf.refreshUserInfo(hbOneNo, itId, "0", null);
            // The login is recorded before the migration below runs its isLogined check.
            LoginInfoManager.login(userInf);

            String firstVerion = FundApp.getApp().getsF().getString("SFfirstVersion-1", null);
            // Only when the stored first-version value equals this string are local fund items
            // handed to the common provider and then deleted locally; with no items or no
            // logged-in user, nothing moves.
            if (StringUtils.isEqual("5.6.1", firstVerion)) {
                // 将本地保存的基金条目交给公共服务，然后删除本地记录
                List<FundInfoItem> listItems = UserDataDao.getNewsItems(null);
                if (listItems != null && listItems.size() > 0) {
                    if (UserCache.getCurrentUser().isLogined()) {
                        ICommonProvider commonProvider = RouterManager.getInstance().getProvider(ICommonProvider.class);
                        commonProvider.updateCollectList(listItems);
                        UserDataDao.deleteNewsItems(listItems);
                    }
                }
            }

            // 登录之后需要获取用户信息
            FundApp.getApp().getsF().edit().putBoolean("SF_NEED_LOGIN_PAGE", true).apply();
            // Follow-up requests go through the global service manager with no callback, and their
            // numeric types and flag are passed as they stand.
            ReqOpt loginReqOpt = new ReqOpt(0, hbOneNo, 6);
            loginReqOpt.addFlag(96);
            FundApp.getApp().getGlobalServiceMger().request(loginReqOpt, null);
            ReqOpt bindRealNameReqOpt = new ReqOpt(0, hbOneNo, 7);
            FundApp.getApp().getGlobalServiceMger().request(bindRealNameReqOpt, null);
            ReqOpt regInfReqOpt = new ReqOpt(0, hbOneNo, 14);
            FundApp.getApp().getGlobalServiceMger().request(regInfReqOpt, null);
            ReqOpt dataListReqOpt = new ReqOpt(0, null, 15);
            FundApp.getApp().getGlobalServiceMger().request(dataListReqOpt, null);
            ReqOpt portraitReqOpt = new ReqOpt(0, null, 8);
            FundApp.getApp().getGlobalServiceMger().request(portraitReqOpt, null);
            AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, UserCache.getCurrentUser().getHboneNo());
            // save server time
            serverTime = DateUtils.parseTime(loginInf.getNowdate(), "yyyy-MM-dd HH:mm:ss");
            GlobalApp.getApp().getsF().edit().putLong("serverTime", serverTime).apply();
        } else {
            showLoadingDialog(null, 0);
            if (loginInf.getHeadInfo() != null) {
                msg = loginInf.getHeadInfo().getContentDesc();
            }
            // Any message other than the success text, including a missing one, is shown as a tip;
            // the success text is only logged.
            if (!"成功".equals(msg)) {
                showTip(msg, false);
            } else {
                printLog("handReqLogin", "loginInf=" + loginInf);
            }
        }
    }

    private void verifyFingerprint() {
        // The page is finished whatever result code the check returns.
        GestureChecker.check(this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int resCode, Intent data) {
                BundleBuilder.finishPage(FragAccountPhoneVerify.this, null);
            }
        });
    }

}
