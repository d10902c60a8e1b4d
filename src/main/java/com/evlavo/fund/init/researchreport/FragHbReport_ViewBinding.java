/*
 * Binds FragHbReport's mViewPager to the R.id.viewpager view inside source, and fails if that view
 * is missing or has another type. unbind sets the field back to null.
 */
package com.evlavo.fund.init.researchreport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.chart.R;

public class FragHbReport_ViewBinding implements Unbinder {
    private FragHbReport target;

    @UiThread
    public FragHbReport_ViewBinding(FragHbReport target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragHbReport target = this.target;
        // The first unbind nulls target, so a second call throws instead of clearing the field
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
