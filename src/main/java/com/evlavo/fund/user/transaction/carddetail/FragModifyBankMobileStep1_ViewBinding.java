/*
 * Binds FragModifyBankMobileStep1's submit button and mobile input by id from source, and sets
 * both to null in unbind, which may run only once before it throws.
 */
package com.evlavo.fund.user.transaction.carddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragModifyBankMobileStep1_ViewBinding implements Unbinder {
    private FragModifyBankMobileStep1 target;

    public FragModifyBankMobileStep1_ViewBinding(FragModifyBankMobileStep1 target, View source) {
        this.target = target;

        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        // The view under et_input_one must be a ClearableEdittext, or binding fails at
        // construction.
        target.mEtOne = Utils.findRequiredViewAsType(source, R.id.et_input_one, "field 'mEtOne'", ClearableEdittext.class);
    }

    @Override
    public void unbind() {
        FragModifyBankMobileStep1 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSubmit = null;
        target.mEtOne = null;
    }
}
