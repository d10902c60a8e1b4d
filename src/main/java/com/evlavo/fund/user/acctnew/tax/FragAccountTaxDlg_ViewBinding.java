/*
 * Connects FragAccountTaxDlg to its dialog view. The constructor finds the radio group, the reason
 * field and the submit button, throwing if any is absent or of the wrong type. It routes submit
 * clicks to onMyClick through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
 * clicks.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragAccountTaxDlg_ViewBinding implements Unbinder {
    private FragAccountTaxDlg target;

    private View viewSubmitTax;

    public FragAccountTaxDlg_ViewBinding(final FragAccountTaxDlg target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_no_tax, "field 'radioGroup'", RadioGroup.class);
        target.mEtTaxReason = Utils.findRequiredViewAsType(source, R.id.et_taxt_reason, "field 'mEtTaxReason'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_tax, "field 'tvSubmit' and method 'onMyClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit_tax, "field 'tvSubmit'", TextView.class);
        // Kept here because unbind nulls tvSubmit before it removes the click listener.
        viewSubmitTax = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        FragAccountTaxDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.mEtTaxReason = null;
        target.tvSubmit = null;

        // Detaching the listener stops a late click from calling onMyClick after the dialog's view
        // fields have been cleared.
        viewSubmitTax.setOnClickListener(null);
        viewSubmitTax = null;
    }
}
