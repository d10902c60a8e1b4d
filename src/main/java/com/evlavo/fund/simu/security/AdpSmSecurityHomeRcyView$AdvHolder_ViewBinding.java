/*
 * Attaches the banner layout of an AdpSmSecurityHomeRcyView.AdvHolder through ButterKnife: the
 * constructor fills mHomeAdvLayout from the source view, and unbind drops the link to the holder
 * before nulling that field.
 */
package com.evlavo.fund.simu.security;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.banner.HbBannerLayout;
import com.evlavo.fund.simu.R;

public class AdpSmSecurityHomeRcyView$AdvHolder_ViewBinding implements Unbinder {
    private AdpSmSecurityHomeRcyView.AdvHolder target;

    @UiThread
    public AdpSmSecurityHomeRcyView$AdvHolder_ViewBinding(AdpSmSecurityHomeRcyView.AdvHolder target, View source) {
        this.target = target;

        target.mHomeAdvLayout = Utils.findRequiredViewAsType(source, R.id.lay_banner_home_adv, "field 'mHomeAdvLayout'", HbBannerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSmSecurityHomeRcyView.AdvHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeAdvLayout = null;
    }
}
