/*
 * Binds FragAddress's address field and submit button to views found by id under a source view.
 * unbind nulls both fields and drops the target, so a second call throws.
 */
package com.evlavo.fund.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.user.R;

public class FragAddress_ViewBinding implements Unbinder {
    private FragAddress target;

    @UiThread
    public FragAddress_ViewBinding(FragAddress target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type.
        target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragAddress target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAddressDetail = null;
        target.mTvSubmit = null;
    }
}
