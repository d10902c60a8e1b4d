/*
 * Binds FragSmNetWorthDividTab's single TabLayout field from the layout by id and nulls it on
 * unbind, throwing if unbind is called twice.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmNetWorthDividTab_ViewBinding implements Unbinder {
    private FragSmNetWorthDividTab target;

    @UiThread
    public FragSmNetWorthDividTab_ViewBinding(FragSmNetWorthDividTab target, View source) {
        this.target = target;

        // Throws if R.id.tabs is missing or is not a TabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmNetWorthDividTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
    }
}
