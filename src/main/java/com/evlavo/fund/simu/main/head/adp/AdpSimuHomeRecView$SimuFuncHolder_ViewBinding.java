/*
 * Finds the function ViewPager by id in the source view and stores it into a SimuFuncHolder.
 * Unbind nulls it and clears target, so calling unbind twice throws.
 */
package com.evlavo.fund.simu.main.head.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimuHomeRecView$SimuFuncHolder_ViewBinding implements Unbinder {
    private AdpSimuHomeRecView.SimuFuncHolder target;

    @UiThread
    public AdpSimuHomeRecView$SimuFuncHolder_ViewBinding(AdpSimuHomeRecView.SimuFuncHolder target, View source) {
        this.target = target;

        // Cast to the support-library ViewPager matching the import.
        target.mFundPager = Utils.findRequiredViewAsType(source, R.id.vp_function, "field 'mFundPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdpSimuHomeRecView.SimuFuncHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFundPager = null;
    }
}
