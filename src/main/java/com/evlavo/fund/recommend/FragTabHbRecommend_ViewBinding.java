/*
 * Binds FragTabHbRecommend's mViewpager to the R.id.viewpager view inside source, and fails if
 * that view is missing or has another type. unbind sets the field back to null.
 */
package com.evlavo.fund.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

public class FragTabHbRecommend_ViewBinding implements Unbinder {
    private FragTabHbRecommend target;

    @UiThread
    public FragTabHbRecommend_ViewBinding(FragTabHbRecommend target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragTabHbRecommend target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
    }
}
