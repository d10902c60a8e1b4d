/*
 * Finds the single banner layout by id in the source view and stores it, cast to HbBannerLayout,
 * into a SimuAdvHolder. Unbind clears that field and target, and a second unbind throws.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$SimuAdvHolder_ViewBinding implements Unbinder {
    private AdpSimuHomeRecView.SimuAdvHolder target;

    @UiThread
    public AdpSimuHomeRecView$SimuAdvHolder_ViewBinding(AdpSimuHomeRecView.SimuAdvHolder target, View source) {
        this.target = target;

        // Lookup fails unless the source view contains lay_banner_home_adv.
        target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_banner_home_adv, "field 'mHomeAdvLayout'", HbBannerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.SimuAdvHolder target = this.target;
        // A null target means the bindings are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeAdvLayout = null;
    }
}
