/*
 * Runs the first step of account activation. It shows the masked IT_ID value in a hint, lets the
 * user request a verification code, and then submits the typed code to AccountApi for checking.
 * Both requests report back to onReqNetFinished, which tells them apart by the TYPE_ constant sent
 * with each call. A successful check packs itId, itType, the code and the server's activation type
 * into a UserCertInfo and opens FragActivityStep2 as a result target. This fragment closes itself
 * once Step2 returns RESULT_OK. initArgs must run with a bundle before the code sender is tapped,
 * because that is where codeTimer is created.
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
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.CountdownTextHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.HbOneActivityVerify;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.VerifyUtils;

public class FragActivityStep1 extends AbsHbFrag implements IReqNetFinished {
    /**
     * Request types. Each is passed to AccountApi and matched against getHandleType in
     * onReqNetFinished to route the response.
     */
    private static final int TYPE_SEND_CODE = 1; //请求验证码
    private static final int TYPE_SUBMIT = 2;

    /**
     * Request code under which Step2 is opened. Only a RESULT_OK return on this code finishes this
     * fragment.
     */
    private static final int REQ_CODE_STEP2 = 200;

    @BindView(R.id.tv_avtivity_msg)
    TextView mActivityHitMsg;
    @BindView(R.id.cet_auth_code)
    ClearableEdittext mEtAuthCode;
    @BindView(R.id.tv_auth_code_sender)
    TextView mTvCodeSender;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;

    /**
     * Created in initArgs. It is started when a code is requested and stopped if the send request
     * fails.
     */
    private CountdownTextHelper codeTimer;

    /**
     * Trimmed code captured on submit. gotoStep2 later stores it in the UserCertInfo so Step2 can
     * send it with the activation.
     */
    private String authCode;
    /**
     * From the IT_ID argument. It is the key for both requests, is shown masked in the hint, and
     * becomes the open mobile passed to Step2.
     */
    private String itId;
    /**
     * Defaults to "0", both here and when IT_TYPE is absent from the arguments.
     */
    private String itType = "0";
    /**
     * Passed through unchanged to Step2 as IT_SIMU.
     */
    private boolean simu;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_acitvity_step_1;
    }

    @Override
    protected void initView(View view, Bundle savedInst) {
        // Submit starts disabled. The InputChecker is given the submit button and a type-0 rule on
        // the code field.
        mTvSubmit.setEnabled(false);

        new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(0, mEtAuthCode));
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without arguments nothing is set up, including codeTimer.
        if (null == bundle) { return; }
        codeTimer = new CountdownTextHelper(mTvCodeSender);
        mTvCodeSender.setEnabled(true);
        itId = bundle.getString("IT_ID");
        itType = bundle.getString("IT_TYPE", "0");
        simu = bundle.getBoolean("IT_SIMU");
        showHitMsg();
    }

    private void sendAuthCode() {
        // Clears any earlier code before the countdown starts and the request is sent.
        mEtAuthCode.setText("");
        codeTimer.start();
        sendRequest(TYPE_SEND_CODE);
    }

    private void sendRequest(int type) {
        switch (type) {
            case TYPE_SEND_CODE:
                // The sender is disabled while the code request is in flight.
                mTvCodeSender.setEnabled(false);
                AccountApi.requestActiveVerifyCode(itId, type, this);
                break;
            case TYPE_SUBMIT:
                AccountApi.checkActiveVerifyCode(itId, authCode, type, this);
                break;
            default:
                break;
        }
    }

    private void showHitMsg() {
        String dest = "完成激活需要验证已绑定的手机号" + FormatUtils.maskMiddle(itId);
        // The fixed prefix sentence is 15 characters long. Coloring from index 15 to the end
        // therefore highlights only the masked number.
        new SpanBuilder(dest).setForegroundColor(15, dest.length(), 0xfff14a51, false).apply(mActivityHitMsg);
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
        Uri uri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(intent);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // Hides the soft keyboard for whichever view currently has focus.
                ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                authCode = mEtAuthCode.getText().toString().trim();
                // checkAuthCode returns true for an invalid code. Returning true here skips both
                // the request and super.onXmlBtClick.
                if (checkAuthCode()) { return true; }
                showProgress(true);
                sendRequest(TYPE_SUBMIT);
                break;
            case R.id.tv_auth_code_sender:
                sendAuthCode();
                break;
            default:
                break;
        }
        return super.onXmlBtClick(v);
    }

    /**
     * Returns true after showing VerifyUtils' message when the code is rejected. It returns false
     * when the code may be submitted.
     */
    private boolean checkAuthCode() {
        VerifyUtils.Result result = VerifyUtils.checkAuthCode(authCode);
        if (!result.isValid()) {
            showTips(result.getMessage(), false);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-OK result leaves this step open for another attempt.
        if (requestCode == REQ_CODE_STEP2 && resultCode == Activity.RESULT_OK) {
            BundleBuilder.finishFrag(this, null);
        }
    }

    @Override
    public void onReqNetFinished(final ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the fragment is detached from its activity are dropped.
        if (getActivity() == null) { return; }
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_SEND_CODE:
                if (result.isSuccess() && result.mData != null) {
                    AppLog.showToast("验证码发送成功");
                    // Debug configurations prefill a fixed code into the field after a successful
                    // send.
                    if (ApiConfig.isDebug()) {
                        mEtAuthCode.setText("111111");
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                    // On failure the countdown is stopped once the error has been handled.
                    codeTimer.stop();
                }
                break;
            case TYPE_SUBMIT:
                // Progress is hidden for both outcomes of the check.
                showProgress(false);
                if (result.isSuccess() && result.mData != null) {
                    HbOneActivityVerify data = (HbOneActivityVerify) result.mData;
                    if (data != null) { gotoStep2(data); }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
        }
    }

    private void gotoStep2(HbOneActivityVerify data) {
        UserCertInfo oneEntity = new UserCertInfo();
        // The setters are used as they stand: itType goes to the hbone number, the server's
        // activation type to the apply-deal number, itId to the open mobile, and the code to the
        // CNAPS number. Step2 reads them back from these same fields. It compares the apply-deal
        // number with "1" to choose which inputs to collect.
        oneEntity.setUserHboneNo(itType);
        oneEntity.setUserApplyDealNo(data.getActivetype());
        oneEntity.setUserOpenMobile(itId);
        oneEntity.setUserCnapsNo(authCode);
        Bundle bundle = BundleBuilder.createArgs("激活", "IT_ENTITY", oneEntity, "IT_SIMU", simu);
        AbsFragMger.TransactionParams params = new AbsFragMger.TransactionParams(FragActivityStep2.class.getName(), bundle, 1);
        // Routes Step2's result back to onActivityResult under REQ_CODE_STEP2.
        params.setResultTarget(this, REQ_CODE_STEP2);
        BundleBuilder.startFrag((AtyEmpty)getActivity(), params);
    }

    private void showProgress(boolean isShow) {
        if (isShow) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }


}
