/*
 * Binds a mobile number to the current user's account in two steps: requesting a verification code
 * for the entered number, then confirming with that code and a transaction password. Button clicks
 * arrive in onXmlBtClick, which stores the unformatted phone number in requestToken. Sending a
 * code starts a countdown and calls UserApi.sendAuthCode; submitting validates phone and code
 * before opening a password-only PayDialog, whose entered password flows through submitBind to
 * UserApi.bindMobile. Both requests report to onReqNetFinished, which tells them apart by handle
 * type, and a successful bind triggers a further global request whose non-cached reply closes the
 * screen.
 */
package com.evlavo.fund.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.widget.InputGuard;
import com.evlavo.fund.base.widget.TextFormatWatcher;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.callback.GlobalRepCallback;
import com.evlavo.fund.core.config.EnvConfig;
import com.evlavo.fund.user.CodeCountdown;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.hbpay.PayDialog;
import com.evlavo.hbpay.common.OnForgetPwdListener;
import com.evlavo.hbpay.common.OnPwdInputListener;
import com.evlavo.hbpay.common.PayMode;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.http.provider.error.ErrHandler;
import com.evlavo.lib.listener.ReqNetListener;
import com.evlavo.lib.net.BaseReqOpt;
import com.evlavo.lib.net.ReqOpt;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.InputValidator;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 绑定手机号码<br>
 */
public class FragBindPhone extends AbsHbFrag implements ReqNetListener {
    /**
     * Handle types passed with each request and read back through getHandleType in
     * onReqNetFinished to route the reply.
     */
    public final static int TYPE_SEND_CODE = 1;
    public final static int TYPE_BIND_PHONE = 2;
    @BindView(R.id.et_input_phone) ClearableEdittext mEtPhone;
    @BindView(R.id.cet_auth_code) ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_auth_code_sender) TextView mTvCodeSender;
    @BindView(R.id.tv_submit) TextView mTvSubmit;

    /**
     * Holds the phone number without formatting spaces, refreshed on every button click; used both
     * as the code target and in bindMobile.
     */
    private String requestToken;
    /**
     * Captured at submit time and reused later, when the password arrives through the dialog
     * callback.
     */
    private String authCode;
    /**
     * Stays null until the first valid submit, so every use checks for null.
     */
    private PayDialog payDialog;
    private CodeCountdown codeCountdown;
    private TextFormatWatcher phoneFormatter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bind_phone;
    }

    @Override
    protected void initViews(View fragRoot, Bundle savedInstanceState) {
        // Submit starts disabled; the InputGuard rules below enable the buttons as the fields
        // fill.
        mTvSubmit.setEnabled(false);
        phoneFormatter = new TextFormatWatcher(mEtPhone, 13).setSpaceType(TextFormatWatcher.SpaceType.SPACE_TYPE_MOBILE);
        // The code sender depends only on the phone field, while submit also needs the code field.
        new InputGuard(mTvCodeSender).addRule(new InputGuard.InputRule(3, mEtPhone));
        new InputGuard(mTvSubmit).addRule(new InputGuard.InputRule(3, mEtPhone))
                .addRule(new InputGuard.InputRule(0, mEtAuthCode));

    }

    @Override
    protected void initHelpers(Bundle savedInstanceState) {
        codeCountdown = new CodeCountdown(mTvCodeSender);
    }

    /**
     * Only TYPE_BIND_PHONE sends a request; any other value just hides the keyboard.
     */
    private void submitBind(int useFor, String pwd) {
        String cellNo = UserManager.getUserInfo().getHboneNo();
        if (useFor == TYPE_BIND_PHONE) {
            UserApi.bindMobile(cellNo, requestToken, authCode, pwd, useFor, this);
        }
        ViewUtils.showKeyboard(getActivity().getCurrentFocus(), false);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Read before branching so both buttons act on the current unformatted number.
        requestToken = phoneFormatter.getRawText();
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            // The countdown starts before the request and is stopped in onReqNetFinished if
            // sending fails; clearing the field drops any earlier code.
            codeCountdown.start();
            mEtAuthCode.setText("");
            UserApi.sendAuthCode(requestToken, null, TYPE_SEND_CODE, this);
        } else if (id == R.id.tv_submit) {
            authCode = mEtAuthCode.getText().toString().trim();
            // The phone is checked first, so a code error is shown only for a valid phone; a null
            // tip means the input passed.
            String tips = InputValidator.checkMobile(requestToken);
            if (tips == null) {
                tips = InputValidator.checkAuthCode(authCode);
            }
            if (tips == null) {
                initJoinPoints();
            } else {
                showTips(tips, false);
            }
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<BaseReqOpt> rsp) {
        showDialog(null, 0);
        // A reply can arrive after the hosting activity is gone or finishing; return before
        // touching any views.
        if (getActivity() == null || getActivity().isFinishing()) return;
        switch (rsp.mReqOpt.getHandleType()) {
            case TYPE_SEND_CODE:
                if (rsp.isSuccess() && rsp.mData != null) {
                    SimpleDto dto = (SimpleDto) rsp.mData;
                    showTips("验证码发送成功", false);
                    // 调试环境下自动填入返回的验证码
                    if (EnvConfig.isDebug()) {
                        mEtAuthCode.setText(dto.getbody());
                    }
                } else {
                    // Stopping the countdown lets the user request a new code without waiting.
                    codeCountdown.stop();
                    ErrHandler.showErr(rsp.mErr, true);
                }
                break;
            case TYPE_BIND_PHONE:
                if (rsp.isSuccess()) {
                    dismissPayDialog();
                    // The screen is closed only when a non-cached reply to this global request
                    // arrives, so a cached reply alone does not close it.
                    ReqOpt req = new ReqOpt(0, UserManager.getUserInfo().getHboneNo(), 6);
                    FundApp.getApp().getGlobalServiceMger().request(req, new GlobalRepCallback() {
                        @Override
                        public void onRepFinished(ReqResult<ReqOpt> repRes) {
                            if (!repRes.isResultFromCache()) {
                                ActivityLauncher.finish(FragBindPhone.this, null);
                            }
                        }
                    });
                    showTips("绑定成功", false);
                } else {
                    // A password error keeps the dialog open in its error state for another try;
                    // any other failure shows the message and closes the dialog.
                    if (ErrHandler.isPwdErr(rsp) && payDialog != null) {
                        payDialog.showPwdErr(true);
                    } else {
                        showTips(rsp.mErr.getMessage(), true);
                        dismissPayDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void initJoinPoints() {
        PayDialog.PayDialogBuilder builder = new PayDialog.PayDialogBuilder(this);
        // The dialog shows only the password view; the first callback argument is forwarded as the
        // password, and loading stays visible until onReqNetFinished dismisses or flags the
        // dialog.
        builder.setMode(PayMode.MODE_ONLY_PWD_VIEW).setOnPwdInputListener(new OnPwdInputListener() {
            @Override
            public void onPwdInput(String money, Object collectMode, int colWay) {
                if (payDialog != null) {
                    payDialog.showLoading(true);
                }
                submitBind(TYPE_BIND_PHONE, money);
            }
        }).setOnForgetPwdListener(new OnForgetPwdListener() {
            @Override
            public void onForgetPwd() {
                gotoResetTradePwd();
            }
        }).show();
        // Read from the builder after show(); the callbacks run later and reach the dialog through
        // this field.
        payDialog = builder.getDialog();
    }

    private void gotoResetTradePwd() {
        // Opens FragPwdModify inside AtyEmpty for a result, passing a ModifyReq under "IT_ENTITY".
        Bundle bundle = ActivityLauncher.buildArgs("重置交易密码");
        bundle.putParcelable("IT_ENTITY", new ModifyReq(2));
        ActivityLauncher.startForResult(this, AtyEmpty.class, FragPwdModify.class.getName
                (), bundle, 32);
    }

    private void dismissPayDialog() {
        // The check makes the call harmless when the dialog was never created or is already
        // closed.
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }
}
