/*
 * Finds the tips ViewFlipper by id in the source view and stores it into a SimuTipsHolder. Unbind
 * nulls that field and clears target, so a repeated unbind throws.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$SimuTipsHolder_ViewBinding implements Unbinder {
    private AdpSimuHomeRecView.SimuTipsHolder target;

    @UiThread
    public AdpSimuHomeRecView$SimuTipsHolder_ViewBinding(AdpSimuHomeRecView.SimuTipsHolder target, View source) {
        this.target = target;

        // Cast to the platform ViewFlipper widget.
        target.mvfpTips = Utils.findRequiredViewAsType(source, R.id.vfp_tips, "field 'mvfpTips'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.SimuTipsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mvfpTips = null;
    }
}
