/*
 * Wires the fragment's view fields to the inflated layout and clears them again. The constructor
 * looks up each id under source and assigns the view to the matching field on target.
 * Utils.findRequiredView and findRequiredViewAsType fail when a view is missing or, for the typed
 * form, of the wrong class; the string names the field in that error. unbind works once: it
 * forgets target, then nulls every field it set.
 */
package com.evlavo.fund.simu.combination.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.simu.R;

public class FragSmCreateGroup_ViewBinding implements Unbinder {
    private FragSmCreateGroup target;

    public FragSmCreateGroup_ViewBinding(FragSmCreateGroup target, View source) {
        this.target = target;

        target.mEtGroupSearch = Utils.findRequiredViewAsType(source, R.id.et_create_group_search, "field 'mEtGroupSearch'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CanScrollViewPager.class);
        // These two fields are plain View, so the untyped lookup is used and no cast check is
        // made.
        target.mLaySearchList = Utils.findRequiredView(source, R.id.lay_search_list, "field 'mLaySearchList'");
        target.mListview = Utils.findRequiredViewAsType(source, R.id.lv_create_group, "field 'mListview'", ListView.class);
        target.mLayGroupAddResult = Utils.findRequiredView(source, R.id.lay_group_add_result, "field 'mLayGroupAddResult'");
        target.mLvGroupAddResult = Utils.findRequiredViewAsType(source, R.id.lv_group_add_result, "field 'mLvGroupAddResult'", ListView.class);
        target.mTvGroupResultCount = Utils.findRequiredViewAsType(source, R.id.tv_crate_group_add_count, "field 'mTvGroupResultCount'", TextView.class);
        target.mTvGroupResultSubmit = Utils.findRequiredViewAsType(source, R.id.tv_crate_group_submit, "field 'mTvGroupResultSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        FragSmCreateGroup target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtGroupSearch = null;
        target.mIvDelete = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLaySearchList = null;
        target.mListview = null;
        target.mLayGroupAddResult = null;
        target.mLvGroupAddResult = null;
        target.mTvGroupResultCount = null;
        target.mTvGroupResultSubmit = null;
    }
}
