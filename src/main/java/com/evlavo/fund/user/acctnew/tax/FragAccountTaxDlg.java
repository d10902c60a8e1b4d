/*
 * Dialog asking why no tax number is given. The user picks "no tax number" (type "1", the default)
 * or "give a reason" (type "2") and submits. In type "1" the submit button is enabled at once; in
 * type "2" the radio listener enables it only when the trimmed reason is non-empty, and an
 * InputChecker is also tied to the reason field. Submitting passes the type and the trimmed reason
 * to TaxReasonListener, then closes the dialog.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.user.R;
import com.evlavo.lib.utils.StringUtils;

/**
 * 无税号，填写原因、
 *
 */
public class FragAccountTaxDlg extends BaseDialogFragment {

    @BindView(R.id.rg_no_tax)
    RadioGroup radioGroup;

    @BindView(R.id.et_taxt_reason)
    EditText mEtTaxReason;

    @BindView(R.id.tv_submit_tax)
    TextView tvSubmit;

    private String taxType = "1"; // 默认选择无税号， 1 无税号 2填写原因
    private String taxReason;
    /**
     * Receives the submitted choice; when it is unset, submitting only closes the dialog.
     */
    private TaxReasonListener listener;


    public void setListener(TaxReasonListener listener) {
        this.listener = listener;
    }

    public static FragAccountTaxDlg newInstance() {
        return new FragAccountTaxDlg();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
    }

    @Override
    public Dialog buildDialog() {

        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View mRoot = inflater.inflate(R.layout.dlg_account_tax_step2_skip, null);
        dialog.setContentView(mRoot);
        // Binding must come before the lines below, which all use the bound views.
        ButterKnife.bind(this, mRoot);
        InputChecker ic = new InputChecker(tvSubmit);
        ic.addValidator(new InputChecker.ValidationRule(0, mEtTaxReason));
        mEtTaxReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing re-enables the button only in type "1"; in type "2" this listener leaves
                // it alone.
                if ("1".equals(taxType)) {
                    tvSubmit.setEnabled(true);
                }
            }
        });
        if ("1".equals(taxType)) {
            tvSubmit.setEnabled(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_no_tax_id) {
                    tvSubmit.setEnabled(true);
                    taxType = "1";
                } else {
                    taxType = "2";
                    // Switching to type "2" disables the button while the reason is blank, for
                    // example only spaces, since the text is trimmed first.
                    tvSubmit.setEnabled(!StringUtils.isEmpty(mEtTaxReason.getText().toString().trim()));
                }
            }
        });
        return dialog;
    }


    @OnClick(R.id.tv_submit_tax)
    void onMyClick(View view) {
        if (view.getId() == R.id.tv_submit_tax) {
            if (listener != null) {
                // The reason is read in both types, so type "1" still carries whatever text was
                // typed.
                taxReason = mEtTaxReason.getText().toString().trim();
                listener.onTaxReasonSelected(taxType, taxReason);
            }
        }
        // Runs on every click, with or without a listener.
        dismiss();
    }


    public interface TaxReasonListener {
        //类型、原因
        void onTaxReasonSelected(String taxType, String taxReason);
    }
}
