/*
 * Collects the mobile number the user has left with their bank, checks it, and asks the server to
 * send a quick verification code for the identity held in certInfo. certInfo arrives through
 * initArgs, which also fills the hint with the bank name and a tappable bank hotline. On a
 * successful send reply, onReqNetFinished writes the entered number and the returned apply deal
 * number into certInfo and launches step 2 for a result. onActivityResult then relays step 2's
 * outcome to this fragment's own caller, and the menu item and the hotline link only open the
 * dialer.
 */
package com.evlavo.fund.user.acctnew;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.HbOneQuickVerfyCode;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.Validator;

/**
 * 银行预留手机号快速认证,第一步
 *
 */
public class FragQuickValidStep1 extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type carried by the send-code request; onReqNetFinished acts only on replies whose
     * handle type equals it, and requestVerifyCode passes the same value as the literal 1.
     */
    private static final int HANDLE_TYPE_SEND_CODE = 1;
    /**
     * Request code for launching step 2; onActivityResult ignores results that come back under any
     * other code.
     */
    private static final int REQUEST_CODE_STEP2 = 202;

    @BindView(R.id.et_input_phone)
    ClearableEdittext mEtPhone;
    @BindView(R.id.tv_hint_msg)
    TextView mTvHintMsg;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;

    /**
     * Watcher that spaces out the phone input as it is typed; the submit handler reads the number
     * from it rather than from the field.
     */
    private SpacingTextWatcher mobileFormatter;
    /**
     * Identity, bank card and bank info of the user; null until initArgs finds it, and while it is
     * null no code is requested and step 2 is never opened.
     */
    private UserCertInfo certInfo = null;
    /**
     * Number from the last submit, kept so that a successful reply stores the same number that was
     * sent.
     */
    private String phoneNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quick_valid_step_1;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Submit starts disabled; the InputChecker, given the submit view and a rule on the phone
        // field, is left to change that as the user types.
        new InputChecker(mTvSubmit).addValidator(new InputChecker.ValidationRule(
                3, mEtPhone));
        mTvSubmit.setEnabled(false);

        mobileFormatter = new SpacingTextWatcher(mEtPhone, 13)
                .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without arguments or without IT_ENTITY, certInfo stays null and the hint keeps its
        // layout text.
        if (bundle != null) {
            certInfo = bundle.getParcelable("IT_ENTITY");
            if (certInfo != null) {
                showBankHint();
            }
        }
    }

    private void showBankHint() {
        // Needs getUserBankInfo() to be non-null, unlike dialBankPhone, which checks it; the
        // result reads hint, then the hotline number as a clickable span, then the closing word.
        String hint = String.format("银行预留手机号,可拨打%1$s热线", certInfo.getUserBankInfo()
                .getBankName());
        String spNumber = certInfo.getUserBankInfo().getSpNumber();

        SpannableStringBuilder sp = new SpannableStringBuilder(hint);
        SpannableString spBankNumber = new SpannableString(spNumber);
        // The span runs from 0 to the number's length, so a tap anywhere on the number dials.
        spBankNumber.setSpan(new ClickSpan().toSpan(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View widget) {
                dialBankPhone();
            }
        }), 0, spBankNumber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.append(spBankNumber);
        sp.append("查询");
        mTvHintMsg.setText(sp);
        // LinkMovementMethod is what routes taps to the ClickSpan; without it the number is shown
        // but cannot be clicked.
        mTvHintMsg.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void dialBankPhone() {
        if (certInfo.getUserBankInfo() != null) {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            Uri number = Uri.parse("tel:" + certInfo.getUserBankInfo().getSpNumber());
            startActivity(new Intent(Intent.ACTION_DIAL, number));
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {

        // Hides the keyboard of whichever view holds focus, before either button is handled.
        ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);

        int id = v.getId();
        if (id == R.id.tv_submit) {
            phoneNumber = mobileFormatter.getText();

            // An invalid number shows a toast and returns true without calling super, so no
            // request is made.
            Validator.ValidateResult result = Validator.checkMobile(phoneNumber);
            if (!result.isValid()) {
                showMessage("手机号码格式不正确", false);
                return true;
            }
            requestVerifyCode();
        } else if (id == R.id.tv_stop_valid) {
            // Stopping ends this step with a null result bundle.
            BundleBuilder.setResult(FragQuickValidStep1.this, null);
        }

        return super.onXmlBtClick(v);
    }

    private void requestVerifyCode() {
        // The bar shown here is hidden again only in onReqNetFinished.
        showProgress(true);
        if (certInfo != null) {
            // Every card field comes from certInfo; only the phone number comes from the input.
            AccountApi.requestQuickVerifyCode(certInfo.getUserHboneNo(),
                    phoneNumber, certInfo.getUserRealName(), certInfo
                            .getUserIdentNo(), certInfo.getUserBankInfo().getCode(), certInfo
                            .getUserBankAcct(), 1, this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 验证成功
        if (requestCode == REQUEST_CODE_STEP2) {
            // Only RESULT_OK from step 2 is relayed: with data, its bundle goes up as this
            // fragment's result, and without data the step is cancelled; any other result code
            // leaves this fragment open.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    Bundle b = BundleBuilder.fromIntent(data);
                    BundleBuilder.setResult(FragQuickValidStep1.this, b);
                } else {
                    BundleBuilder.cancelResult(FragQuickValidStep1.this, null);
                }
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A reply can arrive after the fragment has left its activity; returning then avoids
        // touching views or launching step 2.
        if (getActivity() == null) {
            return;
        }

        if (result.mReqOpt.getHandleType() == HANDLE_TYPE_SEND_CODE) {
            showProgress(false);
            if (result.isSuccess()) {
                HbOneQuickVerfyCode mData = (HbOneQuickVerfyCode) result.mData;
                // A successful reply with no body is treated as a failure to get the code.
                if (mData != null) {
                    String applyDealNo = mData.getApplyDealNo();
                    if (certInfo != null) {
                        // Step 2 reads both values from certInfo: the mobile for its hint and for
                        // resending, and the apply deal number for verifying.
                        certInfo.setUserBankMobile(phoneNumber);
                        certInfo.setUserApplyDealNo(applyDealNo);
                        openStep2();
                    }
                } else {
                    showMessage("获取验证码失败", true);
                }

            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }

    private void openStep2() {
        // 发送短信验证码成功后跳转至验证码输入界面
        Bundle b = BundleBuilder.buildBundle("银行预留手机号验证", "IT_ENTITY", certInfo);
        RouterHelper.launchFrag(this, "/user/FragQuickValidStep2", b,
                REQUEST_CODE_STEP2);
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
        // Dials the service number from PhoneNumbers, whereas dialBankPhone uses the bank hotline
        // from certInfo.
        Uri number = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, number));

    }
}
