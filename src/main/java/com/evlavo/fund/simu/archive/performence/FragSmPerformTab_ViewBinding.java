/*
 * Binds FragSmPerformTab's ViewPager and TabLayout fields from the layout and clears them on
 * unbind.
 */
package com.evlavo.fund.simu.archive.performence;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmPerformTab_ViewBinding implements Unbinder {
    private FragSmPerformTab target;

    @UiThread
    public FragSmPerformTab_ViewBinding(FragSmPerformTab target, View source) {
        this.target = target;

        // Both lookups throw if the id is absent or the view has another type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmPerformTab target = this.target;
        // Unbinding a second time throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears both fields so the fragment no longer holds the views.
        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
