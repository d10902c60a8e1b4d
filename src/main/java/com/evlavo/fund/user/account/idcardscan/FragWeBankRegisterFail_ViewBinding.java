/*
 * Binds and clears the view field of FragWeBankRegisterFail. The constructor finds the required
 * submit button in the given view tree and assigns it to the target. Unbind nulls that field and
 * the target reference, so a second unbind throws.
 */
package com.evlavo.fund.user.account.idcardscan;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.ImageTextBtn;
import com.evlavo.fund.user.R;

public class FragWeBankRegisterFail_ViewBinding implements Unbinder {
    private FragWeBankRegisterFail target;

    @UiThread
    public FragWeBankRegisterFail_ViewBinding(FragWeBankRegisterFail target, View source) {
        this.target = target;

        target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mTvSubmit'", ImageTextBtn.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragWeBankRegisterFail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSubmit = null;
    }
}
