/*
 * Attaches the hot list, search-result area, tab strip and pager of FragSmHeadSearch by finding
 * each view by ID under the root view and checking its type. unbind nulls the same four fields. A
 * missing view or a wrong type makes construction fail.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadSearch_ViewBinding implements Unbinder {
    private FragSmHeadSearch target;

    public FragSmHeadSearch_ViewBinding(FragSmHeadSearch target, View source) {
        this.target = target;

        target.mLvHot = Utils.findRequiredViewAsType(source, R.id.lv_search_head, "field 'mLvHot'", ListView.class);
        target.mLaySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'mLaySearch'",
                LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'",
                TabLayout.class);
        target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FragSmHeadSearch target = this.target;
        // The target is released on the first unbind, so calling unbind again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLvHot = null;
        target.mLaySearch = null;
        target.mTabLayout = null;
        target.mDetailVp = null;
    }
}
