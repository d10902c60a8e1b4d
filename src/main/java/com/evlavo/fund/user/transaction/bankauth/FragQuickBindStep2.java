/*
 * Second screen of quick-card authentication. It shows which number the SMS code went to, lets the
 * user resend it and submits the typed code for validation. Both requests share one callback and
 * are told apart by handle type. TYPE_SEND_CODE replies go to handleApplyResult, which keeps the
 * apply response whose contract number verification needs. TYPE_VERIFY_CODE replies go to
 * handleCheckResult, which decides pass or fail. Each finishing path sets the activity result,
 * with any error in IT_ENTITY, and FragQuickBindStep1 forwards that result to its caller.
 */
package com.evlavo.fund.user.transaction.bankauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.QuickAuthApply;
import com.evlavo.fund.user.entity.QuickAuthCheck;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

/**
 * 快捷卡鉴权2
 */
public class FragQuickBindStep2 extends AbsHbFrag implements IReqNetFinished{

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;

    /**
     * applyId is the mobile number from step 1's IT_ID. It is shown in the message and sent as the
     * number on resend. appContractNo comes from bindInfo.
     */
    String applyId,appContractNo;
    BindInfo bindInfo;
    /**
     * Latest apply response with status "1". Its contract number is the serial number that
     * verification sends, so submit is refused while it is null or that number is empty.
     */
    QuickAuthApply authApply = null;
    /**
     * Countdown on the resend control. It starts whenever a code is requested and stops when a
     * send request fails.
     */
    private CountdownTextHelper codeTimer;

    /**
     * Passed with each request and read back from result.mReqOpt to tell the two replies apart.
     */
    final static int TYPE_SEND_CODE = 1;
    final static int TYPE_VERIFY_CODE = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_step2;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        mTvSubmit.setEnabled(false);
        new FormValidator(mTvSubmit)
                .addRule(new FormValidator.ValidationRule(0,mEtAuthCode)
                );
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            bindInfo = savedInstanceState.getParcelable("IT_ENTITY");
            if(null != bindInfo)  appContractNo = bindInfo.getAppContractNo();
            applyId = savedInstanceState.getString("IT_ID");
            authApply = savedInstanceState.getParcelable("QuickAuthApply");
            codeTimer = new CountdownTextHelper(mTvCodeSender);
            // Step 1 normally passes the apply response for a code it already sent, so only the
            // countdown starts. Without that response, a fresh code is requested here.
            if (authApply == null) {
                resetAuthCode(true);
            } else {
                resetAuthCode(false);
            }
        }

        String msg = String.format(GlobalApp.getApp().getString(R.string.notice_send_msg_5min), FormatUtils.maskMiddle(applyId));
        SpannableString ss = new SpannableString(msg);
        // The highlight covers a fixed character range. It must be kept in line with the string
        // resource text and the masked number.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#D9434B")), 8, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvMessage.setText(ss);
        GlobalApp.getApp().getAnalyticsHelper().logEvent(getActivity(), "TRADE_SMSAUTH2_VISIT");
    }


    /**
     * Starts the countdown on every call. Only with request set does it also clear the typed code
     * and send a new apply request.
     */
    private void resetAuthCode(boolean request) {
        codeTimer.start();
        if (request) {
            mEtAuthCode.setText("");
            requestAuthCode();
        }
    }
    private void requestAuthCode() {

        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String bankAcct = bindInfo.getCustCard().getBankAcct();
        String custBankId  = bindInfo.getCustCard().getCustBankId();
        String upgrade  = bindInfo.isUpgrade();
        String upgradeChannelId = bindInfo.getUpgradeChannelId();

        AccountApi.applyQuickCardAuth(hboneNo,bankAcct,custBankId,
                applyId, appContractNo,upgrade,upgradeChannelId, TYPE_SEND_CODE,this);
    }

    /**
     * A null serialNo is sent as an empty string, although the click handler already blocks empty
     * ones.
     */
    private void verifyAuthCode(String code, Object serialNo) {

        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        String bankAcct = bindInfo.getCustCard().getBankAcct();
        String custBankId  = bindInfo.getCustCard().getCustBankId();
        String upgrade  = bindInfo.isUpgrade();

        AccountApi.validateQuickCardAuth(hboneNo,bankAcct,custBankId,
                applyId, code, null == serialNo ? "" : serialNo.toString(),
                upgrade,TYPE_VERIFY_CODE, this);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean handle = true ;
        switch (v.getId()) {
            case R.id.tv_auth_code_sender:
                codeTimer.start();
                resetAuthCode(true);
                break;
            case R.id.tv_submit:
                String code = mEtAuthCode.getText().toString().trim();
                String errorMsg = ValidationUtils.checkSmsCode(code);
                // The contract-number check runs after the code check and replaces its message. So
                // an empty serial number is reported even when the code is also invalid.
                String serialNo = authApply == null ? null : authApply.getContractNo();
                if(StringUtils.isEmpty(serialNo)){
                     errorMsg = "快捷鉴权申请委托号为空";
                }
                if (errorMsg != null) {
                    showToast(errorMsg, false);
                } else {
                    showLoadingMsg("快捷验证提交...", false, false);
                    verifyAuthCode(code, serialNo);
                }
                break;

            default:
                handle = false;
                break;
        }

        return handle || super.onXmlBtClick(v);
    }

    private void handleCheckResult(QuickAuthCheck authCheck) {
        // Identify status "4" passes outright. Otherwise func type 2 passes only on card verify
        // status "2", and any other func type passes regardless. For example, status "3" with func
        // type 1 passes. Status "3" with func type 2 and card status "1" fails with the server's
        // description.
        boolean result = "4".equals(authCheck.getIdentifyStat());
        if (!result) {
            if (bindInfo.getFuncType() == 2) {

                result = "2".equals(authCheck.getCardVrifyStat());
            } else {

                result = true;
            }
        }
        if (result) {
            finishWithResult(null, true);
        } else {
            finishWithResult(new WrapException(authCheck.getErrorDescrip(), null, 0), false);
        }
    }

    private void finishWithResult(WrapException wrapException, boolean success) {
        // Without an attached activity there is nothing to set a result on, so the outcome is
        // dropped.
        if ((getActivity()) == null) {
            return;
        }
        Intent intent = new Intent();
        // On success the extra is null. Step 1 forwards this intent unchanged.
        intent.putExtra("IT_ENTITY", wrapException);
        getActivity().setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED,intent);
        getActivity().finish();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        if ((getActivity()) == null) {
            return;
        }

        // Any type other than TYPE_SEND_CODE is treated as a verification reply.
        int handleType = result.mReqOpt.getHandleType();
        if (result.isSuccess()) {
            if (handleType == TYPE_SEND_CODE) {
                handleApplyResult((QuickAuthApply) result.mData);
            } else {
                handleCheckResult((QuickAuthCheck) result.mData);
            }

        } else {
            if (handleType == TYPE_SEND_CODE) {
                // A failed send stops the countdown, while a failed verification leaves it
                // running.
                codeTimer.stop();
            }
            HandleErrorMgr.handTradeErr(result.mErr,true);
            int type = getErrorType(result.mErr);
            // Only the two codes recognised by getErrorType end the flow. Other failures leave the
            // screen open for another try.
            if (type != 0) {
                finishWithResult(result.mErr, false);
            }
        }
    }

    private void handleApplyResult(QuickAuthApply apply) {

        String status = null == apply ? null : apply.getVrfyStat();
        // Status "1" stores the response, so after a resend, submit uses the newest contract
        // number.
        if ("1".equals(status)) {

            authApply = apply;
        } else if("0".equals(status)){

            if ((getActivity()) != null) {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();
            }
        } else {
            String desc = (null == apply ? "请求验证码失败" : apply.getErrorDescrip());
            HandleErrorMgr.handTradeErr(new WrapException(desc,null,0),true);
            codeTimer.stop();
        }
    }

    /**
     * 1 for E0104, 2 for E0108, otherwise 0
     */
    private int getErrorType(WrapException wrapException) {
        // Same mapping as step 1's helper, using a plain equals. Callers only test for non-zero.
        HeaderInfo headerInfo = HandleErrorMgr.parseHeader(wrapException);
        if (headerInfo != null) {
            String code = headerInfo.getContentCode();
            if ("E0104".equals(code)) {
                return 1;
            } else if ("E0108".equals(code)) {
                return 2;
            }
        }
        return 0;
    }
}
