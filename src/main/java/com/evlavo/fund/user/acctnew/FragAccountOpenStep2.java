/*
 * Finishes registration: it sends a verification code for the phone passed from step one, then
 * registers with that code and a login password. Requests go through AccountApi with a handle
 * type, and onReqNetFinished dispatches on that type. A send failure updates the tip text. A
 * register response leads to a login prompt, an account-exists or activation dialog, or (with a
 * trade account) a task query, user refresh and, when mIsSimu, a fingerprint check. After a passed
 * check or an OK result for request 102, the fragment sets its result for the caller.
 */
package com.evlavo.fund.user.acctnew;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.Validator;
import com.evlavo.lib.utils.ViewUtils;

import java.io.Serializable;

/**
 * @desc 输入验证码和登录密码，完成注册
 */
public class FragAccountOpenStep2 extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types are echoed back in result.mReqOpt.getHandleType() so that onReqNetFinished can
     * tell the responses apart.
     */
    private static final int TYPE_SEND_CODE = 1;
    private static final int TYPE_REGISTER = 2;

    /**
     * Dialog ids given to showDialog; each button listener acts only when the dialog id matches
     * its own constant.
     */
    private static final int REQUEST_CODE_LOGIN_DIALOG = 1;
    private static final int REQUEST_CODE_ACTIVATE_DIALOG = 2;

    /**
     * Sent with queryTaskInfo; onReqNetFinished has no branch for this type, so its response is
     * dropped.
     */
    private static final int TYPE_BIND_ACCOUNT = 4;

    private static final String TAG = FragAccountOpenStep2.class.getName();

    @BindView(R.id.tv_regist_msg)
    TextView mTvRegisgerMsg;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.tv_login_pwd_msg)
    TextView mTvLoginErrMsg;
    @BindView(R.id.et_input_password)
    ClearableEdittext mEtLoginPwd;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;
    private String mAccountId;
    private String mReferrer;
    private String mRealName;

    private boolean mIsSimu;
    private CountdownTextHelper mCodeTimer;
    private String mAuthCode;
    private String mLoginPwd;
    // 激活标识
    private boolean mNeedActivate = false;

    private String mTradeAccount;
    /**
     * Passed to AccountOpenUtil.refreshTradeUser after a successful registration that returns a
     * trade account.
     */
    private TradeUserInf mUserInfo = new TradeUserInf();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register_step_input_valide_code_and_pwd;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Both buttons start disabled; the code sender is re-enabled through the
        // CountdownTextHelper and submit through the InputChecker set up below.
        mTvCodeSender.setEnabled(false);
        mTvSubmit.setEnabled(false);
        mEtLoginPwd.setClearType(1);
        new InputChecker(mTvSubmit)
                .addValidator(new InputChecker.ValidationRule(0, mEtAuthCode))
                .addValidator(new InputChecker.ValidationRule(1, mEtLoginPwd));
        SpacingTextWatcher.limitInputFilters(mEtLoginPwd);
    }

    @Override
    protected void initData(Bundle bundle) {
        // mCodeTimer is created only in this branch, and sendAuthCode uses it, so a code is
        // requested automatically only when a bundle is present.
        if (bundle != null) {
            mIsSimu = bundle.getBoolean("IT_SIMU");
            mAccountId = bundle.getString("IT_VALUE_1");
            mRealName = bundle.getString("IT_VALUE_2");
            mReferrer = bundle.getString("IT_VALUE_3");
            // 显示验证码已发送提示
            showSendCodeTip(true);
            mCodeTimer = new CountdownTextHelper(mTvCodeSender);
            sendAuthCode();
        }
        // Runs whether or not a bundle was given.
        AnalyticsHelper.registerListener(this);
    }

    private void showSendCodeTip(boolean show) {
        String start;
        String end;
        if (show) {
            start = "已向";
            end = "发送验证码,请注意查收";
        } else {
            start = "向";
            end = "发送验证码失败,请重新获取";
        }
        // 拼接提示文字
        String completeTxt = start + FormatUtils.maskMiddle(mAccountId) + end;
        new SpanBuilder(completeTxt).setColor(0, start.length(), 0xFF333333, false)
                .setColor(completeTxt.length() - end.length(), completeTxt.length(), 0xFF333333, false)
                .into(mTvRegisgerMsg);
    }

    private void sendAuthCode() {
        // The code field is cleared and the countdown started before the request, so the sender
        // cannot be pressed again while it is pending; a failed send stops the timer.
        mEtAuthCode.setText("");
        mCodeTimer.start();
        AccountApi.requestRegisterVerifyCode(mAccountId, TYPE_SEND_CODE, this);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_regi_call, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_what_call) {
            callCustomerService();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 102 with RESULT_OK is handled. In mIsSimu mode a fingerprint check comes
        // before the result is set; otherwise a null result bundle is set at once.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            if (mIsSimu) {
                verifyFingerprint();
            } else {
                BundleBuilder.setResult(this, null);
            }
        }
    }

    private void verifyFingerprint() {
        // The callback ignores resultCode and data and goes on to onFingerprintPassed for whatever
        // result the check reports.
        GestureChecker.check(this, new FingerResultConsumer() {
            @Override
            public void onFingerResult(int resultCode, Intent data) {
                onFingerprintPassed();
            }
        });
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            sendAuthCode();
        } else if (id == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            // Both inputs are trimmed before validation and before they are sent to register.
            mAuthCode = mEtAuthCode.getText().toString().trim();
            mLoginPwd = mEtLoginPwd.getText().toString().trim();
            // checkInput returns true when the input is invalid, so true here stops submission.
            if (checkInput()) {
                return true;
            }
            register(mAccountId, mAuthCode, mLoginPwd);
        }
        return super.onXmlBtClick(v);
    }

    // 判断输入有效性
    private boolean checkInput() {
        // The auth code is checked first and its error shown as a message; only then is the
        // password checked, with its error shown in the text view below the field.
        Validator.ValidationResult codeResult = Validator.validateAuthCode(mAuthCode);
        if (!codeResult.isValid()) {
            showMessage(codeResult.getMessage(), false);
            return true;
        }

        Validator.ValidationResult pwdResult = Validator.validatePassword(mLoginPwd);
        if (!pwdResult.isValid()) {
            mTvLoginErrMsg.setText(pwdResult.getMessage());
            mTvLoginErrMsg.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    private void register(String accountId, String authCode, String loginPwd) {
        showProgress(true);
        AccountApi.register(accountId, authCode, loginPwd, TYPE_REGISTER, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment is detached are ignored, because the handlers
        // below use views, dialogs and getActivity.
        if (getActivity() == null) {
            return;
        }
        int type = result.mReqOpt.getHandleType();
        if (type == TYPE_SEND_CODE) {
            if (result.isSuccess()) {
                AppLog.showToast("验证码发送成功");
                showSendCodeTip(true);
                // In debug builds a fixed code is filled in after a successful send.
                if (ApiConfig.isDebug()) {
                    mEtAuthCode.setText("111111");
                }
            } else {
                Serializable exObj = result.mErr.getExtras();
                // Content code A1200 on a send failure opens the dialog with needActivate false.
                // That branch neither shows the failure tip nor stops the countdown.
                if (exObj instanceof HeaderInfo && StringUtils.isEqual((Object) "A1200",
                        (Object) ((HeaderInfo) exObj).getContentCode())) {
                    //账户存在
                    showAccountExistsDialog(false);
                } else {
                    // 显示验证码发送失败提示
                    showSendCodeTip(false);
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                    mCodeTimer.stop();//关闭Timer
                }
            }
        } else if (type == TYPE_REGISTER) {
            // An empty body means no trade account, so the user is sent to log in. A non-empty
            // body triggers the task query and user refresh, and in mIsSimu mode the fingerprint
            // check.
            if (result.isSuccess() && result.mData != null) {
                try {
                    // A failed cast is caught below and reported as an empty result after the
                    // progress bar is hidden.
                    SimpleDto simpleDto = (SimpleDto) result.mData;
                    if (simpleDto != null) {
                        mTradeAccount = simpleDto.getbody();
                        if (StringUtils.isEmpty(mTradeAccount)) {
                            AppLog.logTagged(TAG, "一账通账号为空,跳转到登录界面");
                            showRegisterSuccessDialog();
                        } else {
                            AppLog.logTagged(TAG, "一账通账号:" + mTradeAccount);
                            AccountApi.queryTaskInfo(mTradeAccount, TYPE_BIND_ACCOUNT, this);
                            AccountOpenUtil.refreshTradeUser(getActivity(), mUserInfo, mTradeAccount, mAccountId);
                            // 私募开户成功后验证指纹
                            if (mIsSimu) {
                                verifyFingerprint();
                            }
                        }
                    } else {
                        showProgress(false);
                        showMessage("一账通账号为null", false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showProgress(false);
                    showMessage("注册结果为空", false);
                }
            } else {
                showProgress(false);
                // Failures hide the progress bar first. Only a HeaderInfo extra is examined: A1200
                // and A1205 open the dialog without and with activation, A1202 shows the server
                // message in the tip view, and other codes go to HandleErrorMgr. Errors without a
                // HeaderInfo extra only hide the progress bar.
                Serializable exObj = result.mErr.getExtras();
                if (exObj instanceof HeaderInfo) {
                    String contentCode = ((HeaderInfo) exObj).getContentCode();
                    if (StringUtils.isEqual((Object) "A1200", (Object) contentCode)) {
                        // 账户存在
                        showAccountExistsDialog(false);
                    } else if (StringUtils.isEqual((Object) "A1205", (Object) contentCode)) {
                        // 账户需要激活
                        showAccountExistsDialog(true);
                    } else if (StringUtils.isEqual((Object) "A1202", (Object) contentCode)) {
                        mTvRegisgerMsg.setText(result.mErr.getMessage());
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                }
            }
        }
    }

    private void onFingerprintPassed() {
        // The pre-contract request is sent with a callback that does nothing. The result carrying
        // IT_ID is set right away, without waiting for that request to finish.
        AccountApi.requestSimuPreContract(mRealName, mAccountId, mTradeAccount, mReferrer, 1,
                new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        //不管是否成功，都允许下一步.
                    }
                });
        Intent data = new Intent();
        data.putExtra("IT_ID", mAccountId);
        BundleBuilder.setResult(this, BundleBuilder.toBundle(data));
    }

    // 账户已存在或需激活时弹框
    private void showAccountExistsDialog(boolean needActivate) {
        // Stored before the dialog is built so the shared listener knows whether the positive
        // button should activate or log in.
        mNeedActivate = needActivate;
        DialogManager listener = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override public void onButtonClick(int dialogId, int which) {
                if (dialogId == REQUEST_CODE_ACTIVATE_DIALOG) {
                    if (which == 3) {
                        if (mNeedActivate) {
                            gotoActivate();
                        } else {
                            gotoLogin();
                        }
                    }
                }
            }
        });
        // The negative button is always cancel. The positive label, title and message depend on
        // needActivate; the title is empty for an existing account.
        DialogManager.Builder dlgBuilder = new DialogManager.Builder("取消", needActivate ? "去激活" : "登录",
                needActivate ? "需要激活" : "", needActivate ? "您的账户需要激活后方可使用" : "手机号已存在,请直接登录").setCancelable(true)
                .setCanceledOnTouchOutside(true);

        listener.showDialog(getContext(), dlgBuilder, REQUEST_CODE_ACTIVATE_DIALOG);
    }

    // 注册成功
    private void showRegisterSuccessDialog() {
        DialogManager listener = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override public void onButtonClick(int dialogId, int which) {
                if (dialogId == REQUEST_CODE_LOGIN_DIALOG) {
                    if (which == 3) {
                        gotoLogin();
                    }
                }
            }
        });

        // There is no negative button and the dialog cannot be cancelled, so the confirm button,
        // which leads to login, is the only way out.
        DialogManager.Builder dlgBuilder = new DialogManager.Builder(null, "确定", "", "注册成功，请先登录").setCancelable(false);

        listener.showDialog(getContext(), dlgBuilder, REQUEST_CODE_LOGIN_DIALOG);
    }

    private void callCustomerService() {
        Uri dialUri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, dialUri));
    }

    private void showProgress(boolean show) {
        if (show) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    private void gotoLogin() {
        // The login screen gets the phone under IT_ENTITY, while gotoActivate passes it under
        // IT_ID; both forward mIsSimu.
        LoginNavigator.navigate(this,
                BundleBuilder.build("登录", "IT_ENTITY", mAccountId,
                        "IT_SIMU", mIsSimu), 0, null, 128);
    }

    private void gotoActivate() {
        LoginNavigator.navigate(this,
                BundleBuilder.build("激活", "IT_ID", mAccountId,
                        "IT_SIMU", mIsSimu), 0, null, 512);
    }

    /**
     * Whether swipe back is enabled.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

}
