/*
 * Second step of the quick check: it shows where the code was sent, takes the SMS code and
 * verifies it against the apply deal number stored in certInfo by step 1. Because step 1 has
 * already sent a code, initArgs only starts the resend countdown; tapping the sender later asks
 * for a new code, which also replaces the stored apply deal number. A successful verify opens the
 * trade password screen for a result, and onActivityResult passes that screen's outcome back to
 * this fragment's caller. Both request kinds share onReqNetFinished and are told apart by handle
 * type.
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
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.HbOneQuickVerfyCode;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.Validator;

public class FragQuickValidStep2 extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types for resending and for verifying; requestAuthStep passes them as the request's
     * handle type and onReqNetFinished branches on them.
     */
    private static final int HANDLE_TYPE_SEND_CODE = 1;
    private static final int HANDLE_TYPE_VERIFY = 2;

    /**
     * Request code for the trade password screen, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_SET_PWD = 203;
    @BindView(R.id.tv_valid_msg)
    TextView mTvValidMsg;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;

    /**
     * Countdown on the sender view; it starts on entry and on each resend and stops when a resend
     * fails.
     */
    private CountdownTextHelper codeTimer;
    private UserCertInfo certInfo = null;
    /**
     * Code from the last submit; sent for checking and later passed on to the trade password
     * screen.
     */
    private String authCode;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_valid_step_2;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Both the sender and submit start disabled.
        mTvCodeSender.setEnabled(false);
        mTvSubmit.setEnabled(false);
        new InputChecker(mTvSubmit).addValidator(
                new InputChecker.ValidationRule(0, mEtAuthCode));
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle != null) {
            // showSentHint dereferences certInfo on the next line, so the bundle must carry
            // IT_ENTITY.
            certInfo = bundle.getParcelable("IT_ENTITY");
            showSentHint();
            // Must be created before requestAuthCode, which starts it.
            codeTimer = new CountdownTextHelper(mTvCodeSender);
            showMessage("获取验证码成功", true);

            // false only starts the countdown, since step 1 has already sent the code.
            requestAuthCode(false);

        }
    }

    private void requestAuthCode(boolean isReq) {
        codeTimer.start();
        if (isReq) {
            requestAuthStep(HANDLE_TYPE_SEND_CODE);
        } else {
            // Debug builds prefill the code field, here and again after each successful resend.
            if (ApiConfig.isDebug()) {
                mEtAuthCode.setText("111111");
            }
        }
    }

    private void showSentHint() {
        String mobile = certInfo.getUserBankMobile();
        String hint = String.format("已发送短信验证码至%1$s", FormatUtils.maskMiddle(mobile));

        // The colour span covers the last mobile.length() characters of hint; with an 11-digit
        // number the final 11 characters are coloured, which is the masked number when masking
        // keeps its length.
        SpanBuilder sb = new SpanBuilder(hint).setColorSpan(hint.length() - mobile.length(), hint.length(), 0xFFF14A51, false);
        sb.into(mTvValidMsg);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        // Resending leaves the keyboard as it is; submitting and stopping hide it.
        if (id == R.id.tv_auth_code_sender) {
            requestAuthCode(true);
        } else if (id == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            authCode = mEtAuthCode.getText().toString().trim();
            Validator.ValidateResult vRes = Validator.checkAuthCode(authCode);
            // An invalid code shows the validator's own message and returns true, skipping both
            // super and the request.
            if (!vRes.isValid()){
                showMessage(vRes.getMessage(),false);
                return true;
            }
            // Despite the name, true shows the progress bar and disables submit.
            setSubmitEnabled3(true);
            requestAuthStep(HANDLE_TYPE_VERIFY);
        } else if (id == R.id.tv_stop_valid) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            Bundle bundle = new Bundle();
            // Stopping reports false under IT_ENTITY rather than a null bundle.
            bundle.putBoolean("IT_ENTITY", false);
            BundleBuilder.setResult(this, bundle);
        }
        return super.onXmlBtClick(v);
    }

    /**
     * @param what 1:获取验证码， 2：校验验证码
     */
    private void requestAuthStep(int what) {
        // Without certInfo neither request is sent, and on a resend the countdown keeps running.
        if(certInfo == null){
            return;
        }
        switch (what) {
            case HANDLE_TYPE_SEND_CODE:
                AccountApi
                        .requestQuickVerifyCode(certInfo.getUserHboneNo(), certInfo
                                        .getUserBankMobile(), certInfo.getUserRealName(),
                                certInfo.getUserIdentNo(), certInfo.getUserBankInfo().getCode(),
                                certInfo.getUserBankAcct(), what, this);
                break;
            case HANDLE_TYPE_VERIFY:
                // Uses the apply deal number from the latest successful send, whether that send
                // was made by step 1 or by a resend.
                String applyDelNo = certInfo.getUserApplyDealNo();
                AccountApi.checkQuickVerifyCode(applyDelNo, certInfo.getUserHboneNo(),
                        certInfo.getUserBankMobile(), authCode, what, this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SET_PWD) {
            // Any result other than OK, a cancel included, ends this step with a null bundle.
            if (resultCode == Activity.RESULT_OK) {
                BundleBuilder.setResult(FragQuickValidStep2.this, BundleBuilder.fromIntent(data));
            } else {
                BundleBuilder.setResult(FragQuickValidStep2.this, null);
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Drops replies that arrive after the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }

        int handleType = result.mReqOpt.getHandleType();

        if (handleType == HANDLE_TYPE_SEND_CODE) {
            // A success without a body is handled as a failure here.
            if (result.isSuccess() && result.mData != null) {
                HbOneQuickVerfyCode mData = (HbOneQuickVerfyCode) result.mData;
                showMessage("获取验证码成功",true);
                if(ApiConfig.isDebug()){
                    mEtAuthCode.setText("111111");
                }
                String applyDelNo = mData.getApplyDealNo();
                // Replaces the stored number, so the next verify matches the newest code.
                certInfo.setUserApplyDealNo(applyDelNo);
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
                // Stopping the countdown after a failed send lets the user ask again at once.
                codeTimer.stop();
            }
        } else if (handleType == HANDLE_TYPE_VERIFY) {
            // Hides the bar and enables submit again, whatever the verify outcome.
            setSubmitEnabled3(false);
            // 验证成功,跳转下一步,设置交易密码
            if (result.isSuccess()) {
                showMessage("验证成功", true);
                gotoSetTradePwd();
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    private void gotoSetTradePwd() {
        if (certInfo != null) {
            // Passes the checked code under IT_FROM and certInfo under IT_ENTITY.
            Bundle b = BundleBuilder.buildBundle("设置交易密码", "IT_FROM", authCode,
                    "IT_ENTITY", certInfo);
            RouterHelper.launchFrag(this, "/user/FragSetTradePwd", b,
                    REQUEST_CODE_SET_PWD);
        }
    }

    private void setSubmitEnabled3(boolean enabled) {
        if (enabled) {
            mPb.setVisibility(View.VISIBLE);
            mTvSubmit.setEnabled(false);
        } else {
            mPb.setVisibility(View.GONE);
            mTvSubmit.setEnabled(true);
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
            dialService();
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialService() {
        Uri number = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, number));

    }
}
