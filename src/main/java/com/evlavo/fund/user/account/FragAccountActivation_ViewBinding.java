/*
 * Binds four view fields of FragAccountActivation (name label, ID field, password field, submit
 * button) to views found by id under a source view. unbind nulls the same fields and drops the
 * target, so a second call throws.
 */
package com.evlavo.fund.user.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.user.R;

public class FragAccountActivation_ViewBinding implements Unbinder {
    private FragAccountActivation target;

    @UiThread
    public FragAccountActivation_ViewBinding(FragAccountActivation target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field.
        target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
        target.etIdentify = Utils.findRequiredViewAsType(source, R.id.et_identify, "field 'etIdentify'", ClearableEdittext.class);
        target.etInputTradePwd = Utils.findRequiredViewAsType(source, R.id.et_input_trade_pwd, "field 'etInputTradePwd'", ClearableEdittext.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragAccountActivation target = this.target;
        // A null target means this binding was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields set in the constructor are nulled.
        target.tvRealname = null;
        target.etIdentify = null;
        target.etInputTradePwd = null;
        target.tvSubmit = null;
    }
}
