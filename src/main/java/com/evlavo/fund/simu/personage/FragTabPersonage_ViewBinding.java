package com.evlavo.fund.simu.personage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * Binds and releases the view pager of FragTabPersonage.
 */
public class FragTabPersonage_ViewBinding implements Unbinder {
    private FragTabPersonage target;

    @UiThread
    public FragTabPersonage_ViewBinding(FragTabPersonage target, View source) {
        this.target = target;

        // Throws if the layout has no R.id.viewpager of type ViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragTabPersonage target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
