/*
 * Collects the phone number for opening an account and starts the second step. When the bundle
 * flag IT_SIMU is set, it also collects a real name, an optional advisor phone and agreement
 * consent. Views are bound through the generated binding class, formatters are created in
 * initViews, and initData then chooses which fields to show and validate. On submit, onXmlBtClick
 * validates the input in order. It then either calls bindAdvisor or opens FragAccountOpenStep2
 * with a bundle that targets this fragment with REQUEST_CODE_STEP2. The options-menu item opens
 * the dialer with the support number.
 */
package com.evlavo.fund.user.acctnew;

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
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.frag.AbsFragMger;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.component.ClickSpan;
import com.evlavo.fund.base.utils.PhoneNumbers;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.ServiceLocator;
import com.evlavo.lib.utils.CheckBoxCompat;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.Validator;
import com.evlavo.lib.utils.ViewUtils;

/**
 * @desc 输入手机号，跳转到输入验证码页面
 */
public class FragAccountOpenStep1 extends AbsHbFrag {

    /**
     * Request code passed to setTarget when step two is opened, so that step's result is routed
     * back to this fragment under this code.
     */
    private static final int REQUEST_CODE_STEP2 = 200;
    @BindView(R.id.lay_reg_head)
    View mLayRegHead;
    @BindView(R.id.lay_reg_name)
    View mLayRegName;
    @BindView(R.id.lay_server_phone)
    View mLayServerPhone;
    @BindView(R.id.et_input_name)
    ClearableEdittext mEtName;
    @BindView(R.id.et_input_phone)
    ClearableEdittext mEtPhone;
    @BindView(R.id.et_server_phone)
    ClearableEdittext mEtServerPhone;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.cb_agree)
    CheckBox mCbAgree;
    @BindView(R.id.lay_hint)
    View mLayHint;
    /**
     * Read from IT_SIMU in initData. It selects the longer form, the extra validation and the
     * advisor branch on submit, and it is forwarded to step two.
     */
    private boolean mIsSimu;
    /**
     * The two formatters watch the phone fields as the user types; on submit, their getText, not
     * the EditText's, supplies mPhone and mServerPhone.
     */
    private SpacingTextWatcher mPhoneFormatter;
    private String mPhone;
    private String mRealName;
    private String mServerPhone;
    private SpacingTextWatcher mServerPhoneFormatter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_register_step_input_phone_num_new;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // Submit starts disabled; an InputChecker bound to it is attached only in initData and
        // only when a bundle is present.
        mTvSubmit.setEnabled(false);
        mPhoneFormatter = new SpacingTextWatcher(mEtPhone, 13)
                .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
        mServerPhoneFormatter = new SpacingTextWatcher(mEtServerPhone, 13)
                .setSpaceType(SpacingTextWatcher.SpaceType.SPACE_TYPE_MOBILE);
    }

    @Override
    protected void initData(Bundle bundle) {
        // With a null bundle, mIsSimu stays false and no InputChecker is attached to the submit
        // button.
        if (bundle != null) {
            mIsSimu = bundle.getBoolean("IT_SIMU");
            // In mIsSimu mode, the hint and header are hidden, the name, advisor-phone and
            // agreement views are shown, both name and phone get rules, and the agreement text is
            // built. Otherwise only the phone field gets a rule.
            if (mIsSimu) {
                ViewUtils.setVisibilityIfChanged(mLayHint, View.GONE);
                ViewUtils.setVisibilityIfChanged(mLayRegHead, View.GONE);
                ViewUtils.setVisibilityIfChanged(mLayRegName, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mLayServerPhone, View.VISIBLE);
                ViewUtils.setVisibilityIfChanged(mCbAgree, View.VISIBLE);
                new InputChecker(mTvSubmit)
                        .addValidator(new InputChecker.ValidationRule(0, mEtName))
                        .addValidator(new InputChecker.ValidationRule(3, mEtPhone));
                setAgreementText();
            } else {
                new InputChecker(mTvSubmit)
                        .addValidator(new InputChecker.ValidationRule(3, mEtPhone));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_regi_call, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_what_call) {
            callCustomerService();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            mPhone = mPhoneFormatter.getText();
            // Checks run in a fixed order: phone, then (when mIsSimu) name, advisor phone and
            // agreement. The first failure shows its message and returns true, which skips
            // super.onXmlBtClick.
            Validator.ValidationResult result = Validator.validatePhone(mPhone);
            if (!result.isValid()) {
                showMessage("手机号码格式不正确", false);
                return true;
            }
            if (mIsSimu) {
                mRealName = mEtName.getText().toString();
                if (!Validator.validateName(mRealName).isValid()) {
                    showMessage("真实姓名格式不正确，请检查", false);
                    return true;
                }
                mServerPhone = mServerPhoneFormatter.getText();
                // An empty advisor phone is allowed; only a non-empty one must pass validatePhone.
                if (!StringUtils.isEmpty(mServerPhone)
                        && !Validator.validatePhone(mServerPhone).isValid()) {
                    showMessage("投顾手机号码格式不正确", false);
                    return true;
                }
                if (!mCbAgree.isChecked()) {
                    showMessage("请先阅读并同意协议", false);
                    return true;
                }
            }
            // A non-empty advisor phone in mIsSimu mode sends the request through bindAdvisor
            // instead of opening step two here. In the other mode, mRealName and mServerPhone are
            // never assigned in this method, so step two receives whatever they already held (null
            // at first).
            if (mIsSimu && !StringUtils.isEmpty(mServerPhone)) {
                ServiceLocator.getAcctNewService().bindAdvisor(this, mPhone, mServerPhone, mRealName);
            } else {
                startStep2(mPhone);
            }
        }
        return super.onXmlBtClick(v);
    }

    private void startStep2(String accountId) {
        // The keys must match FragAccountOpenStep2.initData. IT_VALUE_1 carries the phone and
        // IT_VALUE_2 the name. IT_VALUE_3 is always null, and step two reads it as the referrer.
        // IT_VALUE_4 carries the advisor phone, which step two does not read.
        Bundle data = BundleBuilder.build("注册", "IT_VALUE_1", accountId,
                "IT_VALUE_2", mRealName, "IT_VALUE_3", null, "IT_VALUE_4", mServerPhone,
                "IT_SIMU", mIsSimu);
        AbsFragMger.TransactionParams params = new AbsFragMger.TransactionParams(
                FragAccountOpenStep2.class.getName(), data, 1);
        params.setTarget(this, REQUEST_CODE_STEP2);

        // The cast requires the host activity to be an AtyEmpty; any other host throws
        // ClassCastException.
        BundleBuilder.startFragment(((AtyEmpty) getActivity()), params);
    }

    private void callCustomerService() {
        // ACTION_DIAL only fills in the number in the dialer; the user still has to place the
        // call.
        Uri dialUri = Uri.parse("tel:" + PhoneNumbers.getServerPhone(false));
        startActivity(new Intent(Intent.ACTION_DIAL, dialUri));
    }

    private void setAgreementText() {
        // Skipped when the fragment is not attached, because the click handler needs getActivity
        // and the checkbox view.
        if (isAdded()) {
            SpannableStringBuilder ssb = new SpannableStringBuilder("我已阅读且同意");
            SpannableString agreementSpan = new SpannableString("《示例网络服务协议》");
            // The span covers the whole bracketed title. Tapping it toggles mCbAgree through
            // CheckBoxCompat and opens the agreement page, whose URL is built on the web base URL,
            // in the web-view fragment.
            agreementSpan.setSpan(new ClickSpan().setClickListener(new ClickSpan.ClickListener() {
                @Override
                public void onClick(View widget) {
                    CheckBoxCompat.toggle(mCbAgree);
                    String url = UrlUtils
                            .buildUrl(ApiConfig.getWebBaseUrl(), "/subject/zjh5/agreement201601/dzjyffxy.html");
                    RouterHelper.launchFrag(getActivity(), "/web/FragWebView",
                            BundleBuilder.build("示例网络服务协议", "IT_URL", url));
                }
            }), 0, agreementSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(agreementSpan);
            mCbAgree.setText(ssb);
            // Without LinkMovementMethod the checkbox text would not deliver taps to the
            // ClickSpan, so the agreement link would not respond.
            mCbAgree.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
