/*
 * Binds six views from a search tab layout onto fields of a FragTabSearch instance and clears them
 * again. The constructor looks up each view by resource id in the given source view and casts it
 * to the field's type; ButterKnife's required lookup throws when a view is missing or has another
 * type. unbind then nulls the same fields and drops the target.
 */
package com.evlavo.fund.wrapper.search.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.wrapper.R;

public class FragTabSearch_ViewBinding implements Unbinder {
    private FragTabSearch target;

    @UiThread
    public FragTabSearch_ViewBinding(FragTabSearch target, View source) {
        this.target = target;
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.mSegSearch = Utils.findRequiredViewAsType(source, R.id.segment_search, "field 'mSegSearch'", SegmentedGroup.class);
        target.mRbtFund = Utils.findRequiredViewAsType(source, R.id.rbt_fund, "field 'mRbtFund'", RadioButton.class);
        target.mRbtSimu = Utils.findRequiredViewAsType(source, R.id.rbt_sm, "field 'mRbtSimu'", RadioButton.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.lvSearchRecommend = Utils.findRequiredViewAsType(source, R.id.lv_search_recommend, "field 'lvSearchRecommend'", ListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragTabSearch target = this.target;
        // A second unbind finds the target already null and throws, so each binding must be
        // unbound once and only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views so the target no longer holds onto its layout.
        target.llSearchResult = null;
        target.mSegSearch = null;
        target.mRbtFund = null;
        target.mRbtSimu = null;
        target.mViewPager = null;
        target.lvSearchRecommend = null;
    }
}
