/*
 * Attaches the ViewFlipper of an AdpSmSecurityHomeRcyView.StockSummitHolder through ButterKnife
 * and releases it on unbind.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$StockSummitHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.StockSummitHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$StockSummitHolder_ViewBinding(AdpSmSecurityHomeRcyView.StockSummitHolder target, View source) {
        this.target = target;

        // Throws, naming mvfpContents, when R.id.vfp_contents is missing or is not a ViewFlipper.
        target.mvfpContents = Utils.findRequiredViewAsType(source, R.id.vfp_contents, "field 'mvfpContents'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.StockSummitHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail at the check above rather than run
        // twice.
        this.target = null;

        target.mvfpContents = null;
    }
}
