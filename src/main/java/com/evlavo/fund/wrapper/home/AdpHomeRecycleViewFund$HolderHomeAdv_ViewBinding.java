/*
 * Connects a HolderHomeAdv to its inflated view. The constructor finds the banner layout by its id
 * and stores it in the holder's field. unbind clears that field and the stored target, so a second
 * unbind throws instead of running twice.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleViewFund$HolderHomeAdv_ViewBinding implements Unbinder {
    private AdpHomeRecycleViewFund.HolderHomeAdv target;

    @UiThread
    public AdpHomeRecycleViewFund$HolderHomeAdv_ViewBinding(AdpHomeRecycleViewFund.HolderHomeAdv target, View view) {
        this.target = target;
        target.mHomeAdvLayout = Utils.findRequiredViewAsType(view, R.id.lay_banner_home_adv, "field 'mHomeAdvLayout'", HbBannerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpHomeRecycleViewFund.HolderHomeAdv target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeAdvLayout = null;
    }
}
