/*
 * Butter Knife binding for the banner holder: the constructor finds the banner layout in the row
 * view and stores it in the holder, and unbind clears it again.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.banner.HbBannerLayout;

public class HolderHomeBanner_ViewBinding implements Unbinder {
    private HolderHomeBanner target;

    public HolderHomeBanner_ViewBinding(HolderHomeBanner target, View source) {
        this.target = target;

        target.hbBannerLayout = Utils.findRequiredViewAsType(source, R.id.lay_banner_home_adv, "field 'hbBannerLayout'", HbBannerLayout.class);
    }

    @Override
    public void unbind() {
        HolderHomeBanner target = this.target;
        // The target is nulled on the first unbind, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hbBannerLayout = null;
    }
}
