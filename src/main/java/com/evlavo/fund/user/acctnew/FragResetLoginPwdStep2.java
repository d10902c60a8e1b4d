/*
 * Second step of resetting the login password: the user enters the SMS code and a new password,
 * and the fragment either requests a new code or submits the reset through AccountApi. Both calls
 * pass a handle type that comes back in the request options, so onReqNetFinished can tell the
 * code-send reply from the submission reply. itId, restored from the saved bundle or the
 * arguments, is sent with both calls. On entry the countdown starts without sending a code;
 * tapping the countdown view restarts it and requests a new code.
 */
package com.evlavo.fund.user.acctnew;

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
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.R2;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.InputValidator;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.io.Serializable;

/**
 * 重置登录密码第二步
 *
 */
public class FragResetLoginPwdStep2 extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle types sent with each request and read back in onReqNetFinished to route the reply, so
     * the two values must stay distinct.
     */
    private static final int CODE_SEND_TYPE = 1;
    private static final int SUBMIT_TYPE = 2;

    // 验证码输入框
    @BindView(R2.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;
    // 倒计时提示
    @BindView(R2.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    // 登录密码输入框
    @BindView(R2.id.et_input_password)
    ClearableEdittext mEtLoginPwd;
    // 提交
    @BindView(R2.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R2.id.pb_request)
    ProgressBar mPb;

    /**
     * Identifier read from "IT_ID" on entry and sent with both the code request and the reset; it
     * stays null when neither bundle exists.
     */
    private String itId;
    /**
     * authCode and loginPwd are captured from the inputs at submit time, so the request and the
     * success result use the same values.
     */
    private String authCode;
    private String loginPwd;
    /**
     * Created in initData and driving the countdown on the sender view; onReqNetFinished stops it
     * when a code send fails.
     */
    private CountdownTextHelper codeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_reset_login_pwd_step_2;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mEtAuthCode.requestFocus();
        mEtLoginPwd.setClearType(1);
        // The sender view starts disabled, and requestNet disables it again each time a new code
        // is requested.
        mTvCodeSender.setEnabled(false);
        // Ties the submit view to validation rules on the code field and the password field.
        InputChecker inputChecker = new InputChecker(mTvSubmit);
        inputChecker.addValidator(new InputChecker.ValidationRule(0, mEtAuthCode))
                .addValidator(new InputChecker.ValidationRule(1, mEtLoginPwd));
        SpacingTextWatcher.limitInputFilters(mEtLoginPwd);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // State is read from the saved bundle, or from the fragment arguments when there is none.
        codeTimer = new CountdownTextHelper(mTvCodeSender);
        Bundle args = savedInstanceState != null ? savedInstanceState : getArguments();
        if (args != null) {
            itId = args.getString("IT_ID");
            // Entering the screen only starts the countdown; no code is requested here, and
            // without a bundle the countdown is not started at all.
            restartCodeTimer(false);
        }
    }

    /**
     * 重新计时
     *
     * @param isNeedSendCode 是否需要重新发验证码
     */
    private void restartCodeTimer(boolean isNeedSendCode) {
        // The countdown starts before the request goes out, and a failed send stops it again in
        // onReqNetFinished.
        codeTimer.start();
        if (isNeedSendCode) {
            requestNet(CODE_SEND_TYPE);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            // 计时
            restartCodeTimer(true);
        } else if (id == R.id.tv_submit) {
            // 提交
            ViewUtils.showSoftInput(getActivity().getCurrentFocus(), false);
            loginPwd = mEtLoginPwd.getText().toString().trim();
            authCode = mEtAuthCode.getText().toString().trim();
            // Only the password format is checked here; an invalid password shows the validator's
            // message and consumes the click without any request.
            InputValidator.Result result = InputValidator.checkLoginPwd(loginPwd);
            if (!result.isValid()) {
                showToast(result.getMsg(), false);
                return true;
            }
            // The progress bar stays visible until the submit reply arrives and onReqNetFinished
            // hides it.
            showProgress(true);
            requestNet(SUBMIT_TYPE);
        }
        return super.onXmlBtClick(v);
    }

    private void requestNet(int handleType) {
        switch (handleType) {
            case SUBMIT_TYPE: // 提交
                AccountApi.verifyResetPwd(itId, loginPwd, authCode, handleType, this);
                break;

            case CODE_SEND_TYPE: // 发送验证码
                mTvCodeSender.setEnabled(false);
                AccountApi.requestResetPwdVerifyCode(itId, handleType, this);
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The reply can arrive after the fragment has left its activity; in that case nothing is
        // touched.
        if (getActivity() == null) {
            return;
        }
        int type = result.mReqOpt.getHandleType();
        if (type == CODE_SEND_TYPE) {
            if (result.isSuccess()) {
                AppLog.showToast("验证码发送成功");
                // A successful send shows a toast, and in test mode it also prefills the code
                // field with a fixed value.
                if (ApiConfig.isTestMode()) {
                    mEtAuthCode.setText("111111");
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
                // A failed send stops the countdown that restartCodeTimer started.
                codeTimer.stop();
            }
        } else if (type == SUBMIT_TYPE) {
            showProgress(false);
            if (result.isSuccess()) {
                showToast("修改成功", true);
                // The new password goes back to the caller under the "IT_ID" key before the screen
                // is left.
                returnResult(BundleBuilder.build(null, "IT_ID", loginPwd));
                getActivity().onBackPressed();
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
                // On failure the screen stays open, unless the error extras are a HeaderInfo whose
                // content code is "A1602"; then it closes after the error is shown.
                Serializable hd = result.mErr.getExtras();
                if (hd instanceof HeaderInfo) {
                    if (StringUtils.isEqual("A1602", ((HeaderInfo) hd).getContentCode())) {
                        getActivity().onBackPressed();
                        return;
                    }
                }
            }
        }
    }

    private void showProgress(boolean refresh) {
        if (refresh) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_regi_call, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_what_call) {
            callService();
        }
        return super.onOptionsItemSelected(item);
    }

    private void callService() {
        // Starting the dial intent can throw, for example when no app handles ACTION_DIAL; the
        // exception is only printed.
        try {
            Uri dialUri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
            startActivity(new Intent(Intent.ACTION_DIAL, dialUri));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
