/*
 * Fragment screen that replaces the current user's phone number. The send-code label requests a
 * code for the typed number and stores the returned verifyType. The submit label then sends the
 * number, code, password and that verifyType through AccountApi.setupMobile. Both requests are
 * RxJava streams composed with bindLifecycle and with the progress bar mPb, and their errors go to
 * HandleErrorMgr. On success the result is sent back to the caller and a follow-up request is
 * issued through the app's global service manager.
 */
package com.evlavo.fund.user.acctnew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.VeriCodeEntity;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 修改手机号
 */
public class FragModifyPhoneNum extends AbsHbFrag {


    @BindView(R.id.et_input_password)
    ClearableEdittext mEtLoginPwd;
    @BindView(R.id.et_input_phone)
    ClearableEdittext mEtPhoneNum;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;

    private SpacingTextWatcher phoneFormatter;
    /**
     * Filled only by a successful send-code response; while it is empty, submit is refused with a
     * tip.
     */
    private String verifyType;
    /**
     * Taken once in initData from the current user, so both requests use the user known when the
     * screen started.
     */
    private String hboneNo;
    /**
     * phoneNo, authCode and loginPwd are overwritten from the fields on each click, before a
     * request is built.
     */
    private String phoneNo;
    private String authCode;
    private String loginPwd;
    private CountdownTextHelper authCodeTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_modify_phone_num;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mEtLoginPwd.setInputType(3);
        mEtLoginPwd.setClearType(1);
        // Submit starts disabled; the input checker below then controls it from the three fields.
        mTvSubmit.setEnabled(false);
        mTvCodeSender.setText("获取验证码");
        new InputChecker(mTvSubmit)
                .addValidator(new InputChecker.ValidationRule(3, mEtPhoneNum))
                .addValidator(new InputChecker.ValidationRule(0, mEtAuthCode))
                .addValidator(new InputChecker.ValidationRule(1, mEtLoginPwd));
        new InputChecker(mTvCodeSender).addValidator(new InputChecker.ValidationRule(3, mEtPhoneNum));

        // Both click paths read the phone number back through this watcher's getText.
        phoneFormatter = new SpacingTextWatcher(mEtPhoneNum, 13).setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hboneNo = UserCache.getCurrentUser().getHboneNo();
        authCodeTimer = new CountdownTextHelper(mTvCodeSender);
    }


    @Override
    public boolean onXmlBtClick(View v) {
        // Submit returns true early only when no verify type is available; otherwise both branches
        // fall through to the base class result.
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            sendAuthCode();
        } else if (id == R.id.tv_submit) {
            // Hides the soft keyboard of whichever view has focus before the request starts.
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            SilentCompleteObserver<ReqResult<ReqNetOpt>> observer = new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                @Override
                public void onError(Throwable e) {
                    HandleErrorMgr.handTradeErr((WrapException) e, true);
                }

                @Override
                public void onNext(ReqResult<ReqNetOpt> reqResult) {
                    onModifySuccess(reqResult);
                }

                public void onModifySuccess(ReqResult<ReqNetOpt> reqResult) {
                    showTip("修改手机号成功", true);
                    // Delivers a null result to the caller through BundleBuilder before the
                    // follow-up request is made.
                    BundleBuilder.sendResult(FragModifyPhoneNum.this, null);
                    // Built from the current user's hbone number and sent through the global
                    // service manager with a null callback, so its outcome is not handled here.
                    ReqOpt baseRequest = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 6);
                    FundApp.getApp().getGlobalServiceMger().execute(baseRequest, null);
                }
            };
            phoneNo = phoneFormatter.getText();
            authCode = mEtAuthCode.getText().toString().trim();
            loginPwd = mEtLoginPwd.getText().toString().trim();

            if (TextUtils.isEmpty(verifyType)) {
                showTip("验证码错误", false);
                return true;
            }
            // The chain applies bindLifecycle first, then the progress-bar transformer, then
            // subscribes the observer built above.
            AccountApi.setupMobile(hboneNo, phoneNo, authCode, loginPwd, "1", verifyType).compose(bindLifecycle())
                    .compose(LoadingTransformers.visibilityForView(mPb))
                    .subscribe(observer);
        }
        return super.onXmlBtClick(v);
    }

    private void sendAuthCode() {
        // The countdown begins before the request so the label is busy at once; onError stops it
        // again.
        authCodeTimer.start();
        phoneNo = phoneFormatter.getText();
        AccountApi.requestMessageCommonCode(hboneNo, phoneNo, "1").compose(bindLifecycle())
                .compose(LoadingTransformers.visibilityForView(mPb))
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onError(Throwable e) {
                        HandleErrorMgr.handTradeErr((WrapException) e, true);
                        authCodeTimer.stop();
                    }

                    @Override
                    public void onNext(ReqResult<ReqNetOpt> reqResult) {
                        onSendCodeSuccess(reqResult);
                    }

                    public void onSendCodeSuccess(ReqResult<ReqNetOpt> reqResult) {
                        // A response with no data leaves verifyType as it was and shows no toast.
                        if (reqResult.mData != null) {
                            verifyType = (((VeriCodeEntity) reqResult.mData).getVerifyType());
                            AppLog.showToast("验证码发送成功");
                            // In test mode the code field is pre-filled with a fixed value.
                            if (ApiConfig.isTestMode()) {
                                mEtAuthCode.setText("111111");
                            }
                        }
                    }
                });
    }

}
