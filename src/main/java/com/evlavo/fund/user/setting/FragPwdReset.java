/*
 * Second step of a password reset, where the user enters the SMS code and a new password. initArgs
 * reads the ID, mobile and deal number from the UserCertInfo in IT_ENTITY, shows the masked mobile
 * and starts the resend countdown. Resend asks for a new code (handle 1), and submit validates and
 * calls AccountApi.resetPassword (handle 2). authCode is set from the arguments, replaced by each
 * resend reply and overwritten by the typed code in checkInput. A successful reset sets RESULT_OK
 * on the activity and finishes it.
 */
package com.evlavo.fund.user.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragPwdReset extends AbsHbFrag implements IReqNetFinished {
    private static final int REQ_SEND_CODE = 1;
    private static final int REQ_SUBMIT = 2;
    @BindView(R.id.tv_reset_pwd_msg)
    TextView mTvHintMsg;//验证提示
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;//验证码
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;//发送验证码
    @BindView(R.id.et_password)
    ClearableEdittext mEtPassword;//设置密码
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提交
    private CountdownTextHelper codeCountdown;
    private String userIdentNo, userType,openMobile;// 客户信息
    private String password;
    private  String authCode ="";
    private UserCertInfo certInfo;

    @Override
    protected int getLayoutId() {
        return  R.layout.frag_pwd_reset;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mTvCodeSender.setEnabled(false);
        mEtPassword.setClearType(1);
        mTvSubmit.setEnabled(false);
        new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(0, mEtAuthCode))
            .addValidator(new InputChecker.ValidationRule(2, mEtPassword));

    }

    @Override
    protected void initArgs(Bundle bundle) {
        // codeCountdown is created only here, so the resend click relies on a bundle having been
        // passed, and the bundle must hold a UserCertInfo under IT_ENTITY.
        if (bundle != null) {
            certInfo =bundle.getParcelable("IT_ENTITY");
            userIdentNo =certInfo.getUserIdentNo();
            openMobile =certInfo.getUserOpenMobile();
            authCode =certInfo.getUserApplyDealNo();
            userType = bundle.getString("IT_TYPE");
            if (StringUtils.isEmpty(userType)) {
                userType = "0";
            }
            showSmsHint();
            codeCountdown = new CountdownTextHelper(mTvCodeSender);
            codeCountdown.start();
            // In test mode the received value is put straight into the code field.
            if(ApiConfig.isTestMode()){
                mEtAuthCode.setText(authCode);
            }
        }
    }

    /**
     * [短信提示信息显示， 手机号中部分号码显示为 *]
     */
    private void showSmsHint() {
        String maskedMobile = FormatUtils.maskMiddle(openMobile);
        String str = new StringBuilder("我们已向您的手机").append(maskedMobile).append("发送了一条验证短信，验证码10分钟内有效")
            .toString();
        // 8 is the length of the prefix "我们已向您的手机", so the colour span covers exactly the masked
        // mobile; changing the prefix means changing this offset.
        int start = 8;
        new SpanBuilder(str).setColorSpan(start, start + maskedMobile.length(), 0xFFF14A51, false).applyTo(mTvHintMsg);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_auth_code_sender) {
            // Resend clears the typed code and restarts the countdown before requesting with
            // REQ_SEND_CODE.
            mEtAuthCode.setText("");
            codeCountdown.start();
            AccountApi.requestVerifyCodeByIdNo(userIdentNo,userType,openMobile,REQ_SEND_CODE,this);
        } else if (id == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            // checkInput also stores the trimmed code and password in the fields that
            // resetPassword sends.
            if (checkInput()) {
                showLoadingMsg("正在提交...", false, false);
                    AccountApi.resetPassword(userIdentNo,userType,openMobile,authCode,password,"1",REQ_SUBMIT,this);
            }
        }
        return super.onXmlBtClick(v);
    }

    /**
     * [检查输入有效性]
     * @return boolean 有效返回true
     */
    private boolean checkInput() {
        authCode = mEtAuthCode.getText().toString().trim();
        password = mEtPassword.getText().toString().trim();
        // The code is checked first and the password against the card id only if the code passed,
        // so at most one error toast appears.
        String errVal = ValidationUtils.validateAuthCode(authCode);
        if (errVal == null) {
            String cardId =UserCache.getCurrentUser().getCardId();
            errVal = ValidationUtils.validatePassword(password, cardId, 0);
        }
        if (errVal == null) {
            return true;
        }
        showToast(errVal, false);
        return false;
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // Replies that arrive while the activity is gone or finishing are dropped.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        int reqId = result.mReqOpt.getHandleType();
        if( reqId == REQ_SEND_CODE){
           // A failed send, or one without data, stops the countdown. A success replaces authCode
           // with the reply body, which checkInput later overwrites with the typed code.
           if(result.isSuccess()&&result.mData!=null){
               showToast("验证码发送成功",false);
               authCode = ((SimpleDto) result.mData).getbody();
               if(ApiConfig.isTestMode()){
                   mEtAuthCode.setText(authCode);
               }
           }else{
               HandleErrorMgr.handTradeErr(result.mErr, true);
               codeCountdown.stop();
           }
        }else if( reqId == REQ_SUBMIT){
            if (result.isSuccess()) {
                showToast("操作成功",false);
                // FragPwdModify's onActivityResult looks for RESULT_OK with request code 32.
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();

            }else{
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }
}
