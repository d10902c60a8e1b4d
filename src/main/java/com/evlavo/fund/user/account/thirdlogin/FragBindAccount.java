/*
 * Binds a third-party login identity to a phone account: the user enters a phone number and a
 * texted verification code, and the bind request goes out with the ids passed in as arguments.
 * initArgs reads those ids and starts contract queries whose tip fills the notice bar and its
 * link. onTextChanged tracks the phone and gates the send-code button, and requestAuthCode drives
 * the countdown. doLogin validates the input, shows a loading message and calls bindAccount, whose
 * observer finishes the host activity with result 1 or 2 on success, or sets result 100 and stays
 * open on failure.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.LoginVerifycode;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.InputChecker;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * <p>
 * 描 述: 绑定过程中的自己账号。
 */
public class FragBindAccount extends AbsHbFrag implements ClearableEdittext.EditChangedListener, ContractQueryHelper.ContractQueryListener {
    @BindView(R.id.cet_auth_code)
    ClearableEdittext cetAuthCode;
    @BindView(R.id.input_phone)
    ClearableEdittext inputPhone;
    @BindView(R.id.tv_auth_code_sender)
    TextView tvAuthCodeSender;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.lay_notice)
    View layNotice;
    /**
     * phone is updated on every edit of inputPhone; authCode is read only when login is pressed.
     */
    private String phone, authCode;
    /**
     * Created in initArgs; started when a code is requested and stopped when sending fails.
     */
    private CountdownTextHelper countdownSender;
    /**
     * extraValue1, bindId and bindType are required arguments; extraValue2 may be absent and is
     * sent as it is.
     */
    private String extraValue1;
    private String extraValue2;
    private String bindId;
    private String bindType;
    /**
     * Created once, lazily, in initPresenterAndLoad, with this fragment as its listener.
     */
    private ContractQueryHelper linkPresenter;
    /**
     * Opened when the notice message is tapped; set from the latest non-null contract result.
     */
    private String link;

    @Override
    protected int getFragLayoutId() {
        return R.layout.user_frag_bind_account;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Login starts disabled; a validator built on this button gets the phone rule with bounds
        // 6 and 11 and the code rule with bounds 6 and 6.
        tvLogin.setEnabled(false);

        // Only the phone field gets this listener, so code edits never reach onTextChanged.
        inputPhone.setEditChangedListener(this);
        new FormValidator(tvLogin).addRule(new FormValidator.ValidationRule(6, 11, inputPhone))
                .addRule(new FormValidator.ValidationRule(6, 6, cetAuthCode));

    }

    @Override
    protected void initArgs(Bundle data) {
        countdownSender = new CountdownTextHelper(tvAuthCodeSender);
        extraValue1 = data.getString("IT_VALUE_1");
        bindId = data.getString("IT_ID");
        bindType = data.getString("IT_TYPE");
        extraValue2 = data.getString("IT_VALUE_2");
        // finish() does not return from this method, so the notice reset and contract queries
        // below still run when an argument is missing.
        if (StringUtils.isEmpty(extraValue1) || StringUtils.isEmpty(bindId) || StringUtils.isEmpty(bindType)) {
            getActivity().finish();
        }
        // Hides the notice bar until a contract query supplies a tip.
        showNotice(null);
        initPresenterAndLoad();
    }

    private void requestAuthCode() {
        // The old code is cleared, the countdown starts and the sender is disabled before the
        // request, so it cannot be tapped again while the request is in flight.
        cetAuthCode.setText("");
        countdownSender.start();
        tvAuthCodeSender.setEnabled(false);
        AccountApi.sendLoginCode(phone, 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                if (result.isSuccess() && result.mData != null) {
                    LoginVerifycode loginVerifycode = (LoginVerifycode) result.mData;
                    // Success needs a successful result, non-null data and message state "1"; both
                    // failure branches report the error and stop the countdown so the sender can
                    // be used again.
                    if (StringUtils.isEqual((Object) "1", (Object) loginVerifycode.getMessageState())) {
                        AppLog.showToast("验证码发送成功");
                        // In the debug environment the code field is filled with a fixed value, so
                        // testing needs no real text message.
                        if (ApiConfig.isDebugEnv()) {
                            cetAuthCode.setText("111111");
                        }
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                        countdownSender.stop();
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                    countdownSender.stop();
                }
            }
        });

    }

    @Override
    public boolean onXmlBtClick(View view) {
        // Returns true for the three views handled here, and any other view falls through to the
        // base class; tapping the message with no link does nothing but still counts as handled.
        int vid = view.getId();
        boolean ret = false;
        if (vid == R.id.tv_login) {
            ret = true;
            doLogin();
        } else if (vid == R.id.tv_auth_code_sender) {
            ret = true;
            requestAuthCode();
        } else if (vid == R.id.tv_message) {
            ret = true;
            if (!StringUtils.isEmpty(link))
                PushHelper.show(getActivity(), link);
        }
        return ret || super.onXmlBtClick(view);
    }

    @Override
    public void onFocusChanged(EditText view, boolean hasFocus) {
    }

    @Override
    public void onTextChanged(EditText view, CharSequence s, int start, int before, int count) {
        if (inputPhone == view) {
            phone = s.toString();
            refreshSendButton(phone);
        }
    }

    @Override
    public void onTextLengthChanged(EditText view, int leftLength, int validLength) {

    }

    private void refreshSendButton(String s) {
        String str = tvAuthCodeSender.getText().toString();
        // a countdown text containing "s" means a code was just sent
        boolean sending = !StringUtils.isEmpty(str) && str.contains("s");
        // Example: a 10-character phone keeps the sender disabled, while an 11-character one
        // enables it only if the sender text has no "s", so a running countdown keeps it off;
        // longer input also passes, and the format is checked later by validateInput.
        if (s != null && s.length() >= 11 && !sending) {
            tvAuthCodeSender.setEnabled(true);
        } else {
            tvAuthCodeSender.setEnabled(false);
        }
    }

    private void doLogin() {
        // Hides the keyboard for the focused view before the input is read.
        ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
        authCode = cetAuthCode.getText().toString().trim();

        // validateInput returns true when input is invalid, so this returns early after its toast.
        if (validateInput()) {return;}

        showLoadingMsg("登录中", true, false);
        bindAccount();
    }

    private boolean validateInput() {
        String ret = null;
        // The phone is checked first and a non-null message means failure; only the first failure
        // is toasted, so a bad code is not reported while the phone is invalid.
        if ((ret = ValidationUtils.checkPhone(phone)) != null) {
            showToast(ret, false);
            return true;
        }
        InputChecker.CheckResult strResult = InputChecker.checkAuthCode(authCode);
        if (!strResult.isValid()) {
            showToast(strResult.getMsg(), false);
            return true;
        }
        return false;

    }

    private void bindAccount() {
        // The request goes through a ViewModel scoped to this fragment, and only the first entry
        // of the client info array is sent.
        ViewModels.get(this, ClearViewModel.class)
                .request(AccountApi.bindThirdAccount(extraValue1, bindType, bindId, phone, authCode, extraValue2, ApiConfig.getClientInfo()[0]))
                .subscribe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(@Nullable ReqResult<ReqNetOpt> result) {
                        // Called with null and 0 on every result, before the result is inspected.
                        showLoadingDialog(null, 0);
                        // Success needs a ThirdAuthBindResult whose success field is "1";
                        // whetherNewCust "1" picks result code 2 and anything else picks 1, and
                        // the early return skips the failure handling below.
                        if (result != null && result.isSuccess() && result.mData instanceof ThirdAuthBindResult) {
                            ThirdAuthBindResult authResult = (ThirdAuthBindResult) result.mData;
                            if (StringUtils.isEqual((Object) authResult.success, (Object) "1")) {
                                //登录 成功
                                if (StringUtils.isEqual((Object) authResult.whetherNewCust, (Object) "1")) {
                                    finishBindNewCust(authResult.nowDate, authResult.hboneNo);
                                } else {
                                    finishBindSuccess(authResult.nowDate, authResult.hboneNo);
                                }
                                return;
                            }
                        }
                        // A failed result whose error extras are a HeaderInfo with response code
                        // 5220162 shows the conflict dialog instead of the generic error handler;
                        // a null result shows neither.
                        if (result != null && result.mErr != null && result.mErr.getExtras() instanceof HeaderInfo && StringUtils.isEqual((Object) (
                                (HeaderInfo) result.mErr.getExtras()).getResponseCode(), (Object) "5220162")) {
                            showBoundConflictDialog();
                        } else if (result != null) {
                            HandleErrorMgr.handTradeErr(result.mErr, true);
                        }
                        // Every path that is not a success ends here with result 100, and the
                        // activity stays open for another try.
                        setPendingResult();
                    }
                });
    }

    private void finishBindSuccess(String result, String hboneNo) {
        // The observer can fire after the fragment is detached, so a missing activity skips
        // setting the result.
        if (getActivity() == null) {
            return;
        }
        getActivity().setResult(1, buildResultIntent(result, hboneNo));
        getActivity().finish();
    }

    private void finishBindNewCust(String result, String hboneNo) {
        if (getActivity() == null) {
            return;
        }
        // Same as finishBindSuccess but with result code 2, chosen when whetherNewCust is "1".
        getActivity().setResult(2, buildResultIntent(result, hboneNo));
        getActivity().finish();
    }

    private Intent buildResultIntent(String result, String registerResult) {
        // The first parameter is the server's nowDate, stored as timeStr, and the second is
        // hboneNo; accountType is fixed at "0", and account is the phone typed in this form.
        Bundle ret = new Bundle();
        ret.putString("hboneNo", registerResult);
        ret.putString("account", phone);
        ret.putString("accountType", "0");
        ret.putString("timeStr", result);
        Intent intent = new Intent();
        intent.putExtras(ret);
        return intent;
    }

    private void setPendingResult() {
        if (getActivity() == null) {
            return;
        }
        // Result 100 carries no data intent, unlike result codes 1 and 2.
        getActivity().setResult(100);
    }

    private void showBoundConflictDialog() {
        BindFailDialog dia = new BindFailDialog(getContext(), "绑定失败", "该手机号已绑定其他微信账号，请解绑后重新绑定。");
        dia.show();
    }

    private void showNotice(String notice) {
        // Null or empty text hides the whole notice layout; any other text makes it visible with
        // that text.
        if (StringUtils.isEmpty(notice)) {
            layNotice.setVisibility(View.GONE);
        } else {
            layNotice.setVisibility(View.VISIBLE);
            tvMessage.setText(notice);
        }
    }

    private void initPresenterAndLoad() {
        if (linkPresenter == null) {
            linkPresenter = new ContractQueryHelper(this);
        }
        // Both queries report to the same onDataChanged, so whichever answers last with data sets
        // the notice and link; the user query uses the cached current user's hboneNo.
        linkPresenter.queryContract("1", "1024");
        linkPresenter.queryUserContract(UserCache.getCurrentUser().getHboneNo(), null, null);
    }

    @Override
    public void onDataChanged(QueryRequest request, HomeBanner2 homeBanner2) {
        // A null banner leaves the earlier notice and link as they were; an empty tip hides the
        // notice but still replaces the link.
        if (homeBanner2 != null) {
            showNotice(homeBanner2.getTipMsg());
            link = homeBanner2.getLink();
        }
    }
}
