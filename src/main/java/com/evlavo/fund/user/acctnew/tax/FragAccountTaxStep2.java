/*
 * Collects a taxpayer identification number in one step of an account-opening flow and forwards it
 * inside the UserCertInfo entity to "/user/FragAccountOpenStep3". restoreEntity reads that entity
 * from the saved-state bundle under "IT_ENTITY" and keeps any tax number already stored in its
 * CrsInfo. Submitting appends the typed number to the stored one. The no-tax-id dialog instead
 * records the dialog's two values and keeps the stored number unchanged. The submit button is
 * enabled only while the checker reports the field valid and the agreement box is checked, and a
 * RESULT_OK from the next step is handed to BundleBuilder.returnResult with its bundle.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.CrsInfo;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * Description: 纳税人信息
 */
public class FragAccountTaxStep2 extends AbsHbFrag {
    /**
     * Request code used by both paths that launch the next step.
     */
    private static final int REQUEST_STEP3 = 200;

    @BindView(R.id.et_input_taxid)
    ClearableEdittext mEtTaxId;
    @BindView(R.id.cb_agree)
    CheckBox mCb;
    @BindView(R.id.tv_submit)
    TextView mTvsubmit;
    @BindView(R.id.tv_tax_sign)
    TextView mTvTaxSign;

    private String taxId;
    private CrsInfo crsInfo;
    // 国家(地区)税收居民身份列表信息
    private String savedTaxId;
    private UserCertInfo certInfo = new UserCertInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_tax_step2_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE resizes the window when the soft keyboard opens, so the input field,
        // checkbox and submit button stay reachable above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The button starts disabled. Both the checker listener and the checkbox listener then
        // recompute its state, and each requires a tax id and a checked box.
        mTvsubmit.setEnabled(false);
        new InputChecker(mTvsubmit)
                .addValidator(new InputChecker.ValidationRule(0, mEtTaxId))
                .setListener(new InputChecker.ValidityListener() {
                    @Override
                    public void onValidityChanged(boolean valid) {
                        mTvsubmit.setEnabled(valid && mCb.isChecked());

                    }

                });
        // Checking or unchecking the box recomputes the enabled state from the trimmed field text
        // and the new check state, and also refreshes taxId.
        mCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            taxId = mEtTaxId.getText().toString().trim();
            mTvsubmit.setEnabled(!StringUtils.isEmpty(taxId) && isChecked);
        });
        setupTaxSignText();
    }

    @Override
    protected void restoreEntity(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The bundle must hold a UserCertInfo under "IT_ENTITY". A missing CrsInfo is replaced
            // with an empty one so that the submit and dialog paths can set fields on it.
            certInfo = savedInstanceState.getParcelable("IT_ENTITY");
            crsInfo = certInfo.getCrsInfo();
            if (crsInfo == null) {
                crsInfo = new CrsInfo();
            }
            // May be null; the submit path then stores the new tax id alone.
            savedTaxId = crsInfo.getIndiTaxIdentNum();
        }
    }

    private void setupTaxSignText() {
        // Builds the hint text, then a clickable span covering the whole service phone number,
        // then a closing full stop.
        SpannableStringBuilder taxBuilder = new SpannableStringBuilder("友情提示：如果您还有其他国家的税收居民信息需要登记，建议您拨打星河客服热线");
        SpannableString phone = new SpannableString(PhoneNumbers.getServerPhone(false));
        phone.setSpan(new ClickSpan().setListener(view -> {
            // Tapping the number opens the dialer prefilled with it but does not place the call;
            // FLAG_ACTIVITY_NEW_TASK starts the dialer in a new task.
            Intent phoneIntent = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel:" + PhoneNumbers.getServerPhone(false)));
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(phoneIntent);
        }), 0, phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        taxBuilder.append(phone);
        taxBuilder.append("。");
        mTvTaxSign.setText(taxBuilder);
        // LinkMovementMethod is required for the ClickSpan to receive taps inside the TextView.
        mTvTaxSign.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK is forwarded; any other result code is ignored here.
            BundleBuilder.returnResult(this, BundleBuilder.getBundle(data));
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            taxId = mEtTaxId.getText().toString().trim();
            // 追加到已有的税号之后，以逗号分隔
            crsInfo.setIndiTaxIdentNum(StringUtils.isEmpty(savedTaxId) ? taxId : savedTaxId + "," + taxId);
            certInfo.setCrsInfo(crsInfo);
            RouterHelper.launchFrag(this, "/user/FragAccountOpenStep3", BundleBuilder.createArgs("绑定银行卡", "IT_ENTITY", certInfo), REQUEST_STEP3);
        } else if (id == R.id.tv_no_taxid) {
            showNoTaxIdDialog();
        }
        // Always falls through to the base handler, even after the next step has been launched.
        return super.onXmlBtClick(v);
    }

    private void showNoTaxIdDialog() {
        FragAccountTaxDlg dlg = FragAccountTaxDlg.newInstance();
        dlg.setListener((s, s1) -> {
            // s goes to setIndiTaxUnProvide and s1 to setIndiTaxUnReason. The tax number is reset
            // to the saved one, so anything typed into the field is not sent.
            crsInfo.setIndiTaxUnProvide(s);
            crsInfo.setIndiTaxUnReason(s1);
            crsInfo.setIndiTaxIdentNum(savedTaxId);
            certInfo.setCrsInfo(crsInfo);
            RouterHelper.launchFrag(FragAccountTaxStep2.this, "/user/FragAccountOpenStep3", BundleBuilder.createArgs("绑定银行卡", "IT_ENTITY", certInfo), REQUEST_STEP3);
        });
        dlg.show(getChildFragmentManager(), null);
    }


    @Override
    public boolean onBackPressed(boolean inFrag) {
        // Hides the soft keyboard through the window's decor view before the base class handles
        // the back press.
        View view = getActivity().getWindow().peekDecorView();
        ViewUtils.setSoftInputShown(view, false);
        return super.onBackPressed(inFrag);
    }


}
