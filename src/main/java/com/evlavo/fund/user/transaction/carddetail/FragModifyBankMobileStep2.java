/*
 * Second step of changing a card's bound mobile. It receives the new number, the card and the
 * contract number from step 1, starts the resend countdown at once and waits for the SMS code.
 * Submitting sends the code with the contract number for confirmation. A confirm status of "1"
 * returns the number to the activity as IT_VALUE_1 with RESULT_OK and finishes it. A resend goes
 * out as a verify request whose successful reply replaces appContractNo, so the newest contract
 * number is the one confirmed.
 */
package com.evlavo.fund.user.transaction.carddetail;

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
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.VerifyCardResult;
import com.evlavo.fund.user.entity.VerifyCardResultConfirm;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.FormValidator;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

public class FragModifyBankMobileStep2 extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types for the two requests. onReqNetFinished treats type 1 as a send reply and any
     * other type as a confirm reply.
     */
    static final int TYPE_SEND_CODE = 1;
    static final int TYPE_CONFIRM = 2;

    private CountdownTextHelper countDown;

    @BindView(R.id.et_auth_code)
    ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;


    private CustCard custCard;
    private String mobileNo;
    /**
     * Starts as step 1's contract number and is replaced by each successful resend; submit refuses
     * to confirm while it is empty.
     */
    private String appContractNo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_modify_mobile_step2;
    }


    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mTvSubmit.setText("确定");
        mTvSubmit.setEnabled(false);
        new FormValidator(mTvSubmit).addRule(new FormValidator.ValidationRule(0, mEtAuthCode));
    }

    @Override
    protected void initData(Bundle args) {
        if (args!=null){
            mobileNo = args.getString("IT_ID");
            custCard = args.getParcelable("IT_ENTITY");
            appContractNo = args.getString("IT_VALUE_1");

            // countDown is created only in this branch, so both resend paths depend on the
            // fragment having received arguments.
            countDown = new CountdownTextHelper(mTvCodeSender);
            countDown.start();
            mEtAuthCode.requestFocus();
        }

        // The masked number is placed into the notice text, then the fixed character range 8 to 19
        // is coloured #D9434B. The formatted text must be at least 19 characters long, or setSpan
        // throws.
        String msg =  String.format(GlobalApp.getApp().getString(R.string.notice_send_msg_5min),
                FormatUtils.maskMiddle(mobileNo));
        SpannableString span = new SpannableString(msg);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#D9434B")), 8, 19, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvMessage.setText(span);

    }



    private void resendAuthCode() {
        countDown.start();
        // The old code is cleared so an entry typed before the resend cannot be submitted with the
        // new SMS.
        mEtAuthCode.setText("");
        sendAuthCode(TYPE_SEND_CODE);
    }

    private void sendAuthCode(int type) {
        // Only TYPE_SEND_CODE sends anything; other types do nothing here.
        if (type == TYPE_SEND_CODE) {
            showLoadingMsg("正在请求...", false,false);
            // The same verify call as step 1, with handle type 1, so a successful reply updates
            // appContractNo.
            AccountApi.verifyConvenientCard(UserCache.getCurrentUser().getHboneNo(),custCard.getCustBankId(),mobileNo,type,this);
        }

    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            countDown.start();
            resendAuthCode();
            return true;
        } else if (id == R.id.tv_submit) {
            // checkAuthCode returns null for an acceptable code and otherwise a message to show.
            // An empty appContractNo replaces that result with its own message, so no confirm is
            // sent before a contract number exists.
            String authCode = mEtAuthCode.getText().toString().trim();
            String authCheck = ValidationUtils.checkAuthCode(authCode);
            if (StringUtils.isEmpty(this.appContractNo)) {
                authCheck = "请获取短信成功后重试!";
            }
            if (authCheck != null) {
                showTips(authCheck, false);
            } else {
                showLoadingMsg("正在请求...", false,  false);
                // The reply returns with handle type TYPE_CONFIRM and is read as a
                // VerifyCardResultConfirm.
                AccountApi.confirmConvenientCard(UserCache.getCurrentUser().getHboneNo(),custCard.getCustBankId(),mobileNo
                        ,authCode,appContractNo,TYPE_CONFIRM,this);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the activity is gone or finishing are dropped before the
        // loading call.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        showLoadingDialog(null, 0);
        if (result.isSuccess()) {
            if (handleType == 1 ) {
                VerifyCardResult xmlResult = (VerifyCardResult) result.mData;
                if (xmlResult != null && StringUtils.isEqual("1",xmlResult.getApplyStatus())) {
                    // A successful resend keeps its new contract number for the next confirm.
                    this.appContractNo = xmlResult.getAppContractNo();
                } else {
                    showTips("验证失败", false);
                }
            } else {
                VerifyCardResultConfirm xmlResult = (VerifyCardResultConfirm) result.mData;
                if (xmlResult != null && StringUtils.isEqual("1",xmlResult.getConfirmStatus())) {
                    Intent intent = new Intent();
                    // IT_VALUE_1 carries the new mobile back through step 1's onActivityResult.
                    intent.putExtra("IT_VALUE_1", mobileNo);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    showTips("短信验证码错误", false);
                }
            }
        } else {
            if (handleType == 1) {
                // A failed send also stops the countdown; a failed confirm only shows the network
                // tip.
                countDown.stop();
                showTips(getString(R.string.net_error), false);
            } else {
                showTips(getString(R.string.net_error), false);
            }
        }

    }




}
