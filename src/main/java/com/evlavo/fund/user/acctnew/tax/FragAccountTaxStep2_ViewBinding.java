/*
 * Binds the four views that FragAccountTaxStep2 reads into its fields from a given root view, and
 * clears them again on unbind, following the Butter Knife Unbinder pattern. Each lookup uses
 * findRequiredViewAsType, which fails when the id is absent or the view has another type, and
 * names the field in its message.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountTaxStep2_ViewBinding implements Unbinder {
    private FragAccountTaxStep2 target;

    public FragAccountTaxStep2_ViewBinding(FragAccountTaxStep2 target, View source) {
        this.target = target;

        target.mEtTaxId = Utils.findRequiredViewAsType(source, R.id.et_input_taxid, "field 'mEtTaxId'", ClearableEdittext.class);
        target.mCb = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCb'", CheckBox.class);
        target.mTvsubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvsubmit'", TextView.class);
        target.mTvTaxSign = Utils.findRequiredViewAsType(source, R.id.tv_tax_sign, "field 'mTvTaxSign'", TextView.class);
    }

    @Override
    public void unbind() {
        FragAccountTaxStep2 target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtTaxId = null;
        target.mCb = null;
        target.mTvsubmit = null;
        target.mTvTaxSign = null;
    }
}
