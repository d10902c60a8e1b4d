/*
 * Assigns the fragment's ViewPager from the inflated layout when it is created, and nulls it again
 * on unbind. An instance can be unbound only once.
 */
package com.evlavo.fund.simu.personage;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * Binds and releases the view pager of FragCharacterHome.
 */
public class FragCharacterHome_ViewBinding implements Unbinder {
    private FragCharacterHome target;

    @UiThread
    public FragCharacterHome_ViewBinding(FragCharacterHome target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws if the layout has no view with this id or the view
        // is not a ViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragCharacterHome target = this.target;
        // target is cleared below, so a second unbind fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
    }
}
