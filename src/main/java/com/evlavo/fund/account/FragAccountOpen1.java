/*
 * Collects a phone number and an SMS verification code as the first account-opening step, verifies
 * them with the server and, on success, hands them to the next step. initViews ties the submit
 * button's enabled state to the phone and code fields of the sender widget. onXmlBtClick either
 * asks that widget to send a code or submits phone and code through AccountApi with this fragment
 * as the listener. onRequestComplete then builds a RegInfo from the values saved at submit time
 * and launches FragAccountOpen2 with it.
 */
package com.evlavo.fund.account;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.entity.RegInfo;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.widgets.AuthCodeSender;
import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.Validator;

import evlavo.android.palmfund.R;

/**
 * 获取手机验证码
 */
public class FragAccountOpen1 extends BaseFragment implements DataChangeListener {

    /**
     * Taps that arrive within this many milliseconds of the last accepted tap go straight to the
     * superclass without running either branch; taps at 5000 and 5800 ms leave only the first one
     * handled.
     */
    public static final int MIN_CLICK_INTERVAL = 1000;
    /**
     * Tag carried by the verify request and checked in onRequestComplete, so only this request's
     * response can trigger navigation.
     */
    private static final int REQ_TYPE_SUBMIT = 1;
    @BindView(R.id.bt_submit)
    ImageTextBtn mITBsubmit;
    @BindView(R.id.lay_auth_code_sender)
    AuthCodeSender mAuthCodeSender;
    private long lastClickTime = 0L;
    private String custPhone;
    private String authCode;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_reg1;
    }

    @Override
    protected void parseArguments(Bundle bundle) {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
    	// 输入验证
        new InputChecker(mITBsubmit)
                .addValidator(new InputChecker.ValidationRule(InputChecker.ValidationRule.TYPE_B, mAuthCodeSender.getAuthPhoneEdit()))
                .addValidator(new InputChecker.ValidationRule(InputChecker.ValidationRule.TYPE_A, mAuthCodeSender.getAuthCodeEdit()));
    }

    @Override
    public boolean onXmlBtClick(View v) {

        if (System.currentTimeMillis() - lastClickTime <= MIN_CLICK_INTERVAL) {
            return super.onXmlBtClick(v);
        }
        // The timestamp is updated before the id switch, so any accepted tap restarts the
        // interval, even a tap on a view neither case handles.
        lastClickTime = System.currentTimeMillis();
        // The phone is read on every accepted tap; only a submit stores it in the field that
        // onRequestComplete later puts into RegInfo, so it still holds the submitted number.
        String phone = mAuthCodeSender.getAuthPhone();


        switch (v.getId()) {
            case R.id.tv_auth_sender://获取验证码
            	//(1)手机校验
                String error = com.evlavo.lib.utils.InputChecker.getPhoneError(phone);
                if (error == null) {
                    // The sender gets the validated number before restoreState, so it works with
                    // the phone that has just been checked.
                    mAuthCodeSender.setArg(new SmSenderArg(phone, false));
                    //(2)发送短信验证码
                    mAuthCodeSender.restoreState();
                } else {
                    showToast(error, false);
                }
                break;
            case R.id.bt_submit://提交
                // Both values are stored in fields before validation because onRequestComplete
                // reads them later, when the asynchronous response arrives.
                authCode = mAuthCodeSender.getAuthCode();
                custPhone = phone;
                //(1)手机校验
                if (!Validator.checkPhone(custPhone).isValid()) {
                    showToast("请输入正确的手机号码", false);
                    return true;
                }
                //(2)验证码校验
                Validator.Result r2 = Validator.checkAuthCode(authCode);
                if (!r2.isValid()) {
                    showToast(r2.getMsg(), false);
                    return true;
                } else {
                	//(3)提交验证码
                    showMessageDialog("请稍等...", true, true);
                    AccountApi.verifyAuthCode(custPhone, authCode, REQ_TYPE_SUBMIT, this);
                }
                break;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onRequestComplete(HttpResponse<RequestResult> rspData) {
        showDialog(null, 0);
        if (REQ_TYPE_SUBMIT == rspData.mReqOpt.getHandleType()) {
            if (rspData.isSuccess()) {
                RegInfo regInfo = new RegInfo();
                regInfo.setCustPhone(custPhone);
                regInfo.setVeriyCode(authCode);
                Bundle bundle = new Bundle();
                bundle.putParcelable("IT_ENTITY", regInfo);
                //填写信息
                AbsFragMger.TransactionParams openStepInfo = new AbsFragMger.TransactionParams(FragAccountOpen2.class.getName(),
                        BundleBuilder.createArgs("填写个人信息", "IT_ENTITY", regInfo), 1);
                // Request code 32 marks this fragment as the target of results sent back from
                // FragAccountOpen2.
                openStepInfo.setTargetFragment(this, 32);
                BundleBuilder.launchFragment((AtyEmpty) getActivity(), openStepInfo);
            } else {
                // On failure the server's error message is shown and the user stays on this step
                // to try again.
                showToast(rspData.mErr.getMessage(), false);
            }
        }

    }
}
