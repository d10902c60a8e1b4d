/*
 * Collects the email address the asset proof should be sent to. The submit button stays enabled
 * only while the field has text. A tap checks the format, asks for confirmation in
 * EmailAccountCheckDialog, then launches FragVerifyIdNo with the address under
 * FragVerifyIdNo.EXTRA_EMAIL_ACCOUNT. A result returning under request code 32 is passed on to
 * this activity's caller, and the activity finishes.
 */
package com.evlavo.fund.user.assetcertapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.StringUtils;

import java.util.regex.Pattern;

/**
 * <h1>填写邮箱账号</h1>
 */
public class FragEmailAccountPost extends AbsHbFrag {
    private EditText emailInput;
    private TextView submitView;
    private TextView tipsView;

    private int requestCode = 32;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_input_email_account;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        tipsView = (TextView) v.findViewById(R.id.header_tips_name);
        fillHeaderName();
        submitView = (TextView) v.findViewById(R.id.tv_submit_account);
        // The listener reads emailInput only when clicked, and by then the field has been bound
        // further down in this method.
        submitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = "";
                if (null != emailInput.getText()) {
                    email = emailInput.getText().toString();
                }
                if (isValidEmail(email)) {
                    showConfirmDialog(email);
                } else {
                    showTips("邮箱格式不正确", false);
                }
            }
        });
        emailInput = (EditText) v.findViewById(R.id.et_email);
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String email = "";
                if (null != emailInput.getText()) {
                    email = emailInput.getText().toString();
                }
                // Only emptiness controls the button; the format is checked on click.
                submitView.setEnabled(!StringUtils.isEmpty(email));
            }
        });
    }

    private boolean isValidEmail(String emailStr) {
        boolean validate = !StringUtils.isEmpty(emailStr);
        String pattern = "^[\\w._0-9-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
        Pattern p = Pattern.compile(pattern);
        validate &= p.matcher(emailStr).matches();
        return validate;
    }

    @Override
    protected void parseArguments(Bundle cicle) {
    }

    private void fillHeaderName() {
        CustInf inf = UserCache.getUserInf();
        String custName = null != inf ? inf.getCustName() : null;
        if (null == custName) {
            custName = "";
        }
        String name = "";
        // All but the first character of the customer name is shown after the template's "*". For
        // example, a three-character name shows its last two characters, a one-character name is
        // shown whole, and a missing name leaves only "*".
        if (!StringUtils.isEmpty(custName)) {
            if (custName.length() > 1) {
                name = custName.substring(1);
            } else {
                name = custName;
            }
        }

        String fullTipMessage = String.format("将开具*%s账户名下的资产证明", name);
        tipsView.setText(fullTipMessage);
    }

    private void showConfirmDialog(final String email) {
        EmailAccountCheckDialog checkDialog = new EmailAccountCheckDialog(getContext(), new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled on confirm, and re-enabled by goVerifyIdNo after it launches the next
                // screen.
                submitView.setEnabled(false);
                goVerifyIdNo(email);
            }
        });
        checkDialog.setAccountCheckText(email);
        checkDialog.show();
    }

    private void goVerifyIdNo(String email) {
        // 跳转到下一页
        Bundle bundle = BundleBuilder.create("身份验证");
        bundle.putString(FragVerifyIdNo.EXTRA_EMAIL_ACCOUNT, email);
        RouterHelper.launchFrag(this, "/user/FragVerifyIdNo", bundle, requestCode);
        submitView.setEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK and RESULT_FINISH are both passed on unchanged to FragAssetSample, which
        // finishes on either.
        if ((requestCode == this.requestCode) && resultCode == Activity.RESULT_OK) {
            if (null != getActivity()) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        } else if (resultCode == FragAssetSample.RESULT_FINISH && requestCode == this.requestCode){
            if (null != getActivity()) {
                getActivity().setResult(FragAssetSample.RESULT_FINISH);
                getActivity().finish();
            }
        }
    }
}
