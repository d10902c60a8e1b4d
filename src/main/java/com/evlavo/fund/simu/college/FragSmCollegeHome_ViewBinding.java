/*
 * Looks up FragSmCollegeHome's tab strip and pager by id and assigns them to its fields when
 * constructed, and sets those fields back to null in unbind.
 */
package com.evlavo.fund.simu.college;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmCollegeHome_ViewBinding implements Unbinder {
    private FragSmCollegeHome target;

    @UiThread
    public FragSmCollegeHome_ViewBinding(FragSmCollegeHome target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks the id or the view has another type,
        // so a layout change that drops either view fails here.
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_college, "field 'mTab'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_college, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmCollegeHome target = this.target;
        // Unbinding works once only; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewpager = null;
    }
}
