/*
 * Connects FragAccountSectTab to its layout. The constructor looks up the required tab_select
 * TabLayout and vp_select_city ViewPager and stores them in the fragment's fields, throwing if
 * either is absent or of the wrong type. unbind nulls both fields and its target, so a second
 * unbind throws IllegalStateException.
 */
package com.evlavo.fund.user.acctnew.tax;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.user.R;

public class FragAccountSectTab_ViewBinding implements Unbinder {
    private FragAccountSectTab target;

    public FragAccountSectTab_ViewBinding(FragAccountSectTab target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.vp_select_city, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragAccountSectTab target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
