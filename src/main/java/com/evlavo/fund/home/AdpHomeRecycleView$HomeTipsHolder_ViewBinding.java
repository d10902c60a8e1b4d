/*
 * Connects a HomeTipsHolder to its row by finding the ViewFlipper under the given root and
 * assigning it to the holder. unbind clears that field and the stored holder, and throws if called
 * again after clearing.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpHomeRecycleView$HomeTipsHolder_ViewBinding implements Unbinder {
    private AdpHomeRecycleView.HomeTipsHolder target;

    @UiThread
    public AdpHomeRecycleView$HomeTipsHolder_ViewBinding(AdpHomeRecycleView.HomeTipsHolder target, View source) {
        this.target = target;

        // Throws if the row has no such id or that view is not a ViewFlipper.
        target.mvfpTips = Utils.findRequiredViewAsType(source, R.id.vfp_tips, "field 'mvfpTips'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleView.HomeTipsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvfpTips = null;
    }
}
