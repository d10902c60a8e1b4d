/*
 * First step of resetting the login password: it takes the registered mobile, validates it and
 * asks the server to send a reset code, ignoring submits that come within a second of the last
 * request. On a successful send it opens FragResetLoginPwdStep2 inside the host AtyEmpty, passing
 * the number under IT_ID, with this fragment as the target fragment. When that child reports back,
 * onChildResult adds the number under IT_FROM and passes the bundle on as this fragment's result.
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
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.Validator;

/**
 * 重置登录密码,第一步,输入注册手机号
 */
public class FragResetLoginPwdStep1 extends AbsHbFrag implements IReqNetFinished {

    /**
     * Request code set on the step 2 transaction together with this fragment as target.
     */
    private static final int REQUEST_CODE_STEP2 = 200;

    private static final int HANDLE_TYPE_SEND_CODE = 1;

    @BindView(R.id.et_input_phone)
    ClearableEdittext mEtPhone;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.pb_request)
    ProgressBar mPb;

    private SpacingTextWatcher mobileFormatter;

    private String phoneNumber;
    /**
     * Time of the last request sent; it is 0 at start, so the first valid submit always goes
     * through.
     */
    private long lastClickTime = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_reset_login_pwd_step_1;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        mTvSubmit.setEnabled(false);
        new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(
                3, mEtPhone));
        // Puts the cursor in the phone field on entry.
        mEtPhone.requestFocus();

        mobileFormatter = new SpacingTextWatcher(mEtPhone, 13)
                .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
    }

    /**
     * Reads no arguments; this step starts from user input alone.
     */
    @Override
    protected void readArguments(Bundle args) {

    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(),false);
            phoneNumber = mobileFormatter.getText();
            Validator.ValidateResult vRes = Validator.checkMobile(phoneNumber);
            if (!vRes.isValid()) {
                showMessage("手机号码格式不正确", false);
                return true;
            }

            // Sends only when more than 1000 ms have passed since the last request: one sent at
            // 5000 ms blocks a submit at 5600 ms but not one at 6100 ms. The time is stored only
            // when a request is sent, so an invalid number never moves it.
            if(System.currentTimeMillis() - lastClickTime > 1000){
                showProgress(true);
                AccountApi.requestResetPwdVerifyCode(phoneNumber, HANDLE_TYPE_SEND_CODE, this);
                lastClickTime = System.currentTimeMillis();
            }
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onChildResult(AbsHbFrag childFrag, Bundle data) {
        super.onChildResult(childFrag, data);
        // Adds the number from the last submit to the child's bundle before relaying it.
        data.putString("IT_FROM", phoneNumber);
        BundleBuilder.setResult(FragResetLoginPwdStep1.this, data);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null) {
            return;
        }

        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_SEND_CODE) {
            showProgress(false);
            if (result.isSuccess()) {
                AppLog.showToast("验证码发送成功");

                Bundle bd = BundleBuilder.buildBundle("重置登录密码", "IT_ID", phoneNumber);
                // The 5 is passed to the transaction as given.
                AbsFragMger.TransactionParams p = new AbsFragMger.TransactionParams(FragResetLoginPwdStep2.class.getName(), bd, 5);
                p.setTargetFragment(FragResetLoginPwdStep1.this, REQUEST_CODE_STEP2);
                // The cast needs the host activity to be an AtyEmpty and throws otherwise.
                BundleBuilder.startFragment((AtyEmpty) getActivity(), p);

            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    private void showProgress(boolean show) {
        if (show) {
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
            dialService();
        }
        return super.onOptionsItemSelected(item);
    }

    private void dialService() {
        Uri number = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, number));

    }
}
