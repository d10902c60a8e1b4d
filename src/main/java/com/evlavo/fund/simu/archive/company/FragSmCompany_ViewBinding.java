/*
 * Fills FragSmCompany's view fields from an inflated layout by resource id and nulls them on
 * unbind. The constructor and unbind must list the same fields.
 */
package com.evlavo.fund.simu.archive.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.simu.R;

public class FragSmCompany_ViewBinding implements Unbinder {
    private FragSmCompany target;

    @UiThread
    public FragSmCompany_ViewBinding(FragSmCompany target, View source) {
        this.target = target;

        // Two separate TabLayouts are bound, one from tab_fund_top and one from
        // tab_scroll_sm_company.
        target.fixTab = Utils.findRequiredViewAsType(source, R.id.tab_fund_top, "field 'fixTab'", TabLayout.class);
        target.scrollTab = Utils.findRequiredViewAsType(source, R.id.tab_scroll_sm_company, "field 'scrollTab'", TabLayout.class);
        // The view must be a WrapContentViewPager, not just any ViewPager, or the typed lookup
        // fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_company, "field 'mViewPager'", WrapContentViewPager.class);
        target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_name, "field 'mTvCompanyName'", TextView.class);
        // The FlowLayout here is the Material library's internal class, so the layout must use
        // that same class.
        target.mLayoutManagerList = Utils.findRequiredViewAsType(source, R.id.layout_manager_list, "field 'mLayoutManagerList'", FlowLayout.class);
        target.mTvComBestFund = Utils.findRequiredViewAsType(source, R.id.tv_sm_company_best_fund, "field 'mTvComBestFund'", TextView.class);
        target.mTvCompanyBnh = Utils.findRequiredViewAsType(source, R.id.tv_company_bnh, "field 'mTvCompanyBnh'", TextView.class);
        // These two are bound as plain View, so any view type at those ids is accepted.
        target.mLayOptional = Utils.findRequiredView(source, R.id.ll_optional_flag, "field 'mLayOptional'");
        target.mlayComment = Utils.findRequiredView(source, R.id.ll_comment_flag, "field 'mlayComment'");

    }

    @Override
    @CallSuper
    public void unbind() {
        FragSmCompany target = this.target;
        // A second unbind throws IllegalStateException because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added above needs a
        // matching line below.
        target.fixTab = null;
        target.scrollTab = null;
        target.mViewPager = null;
        target.mTvCompanyName = null;
        target.mLayoutManagerList = null;
        target.mTvComBestFund = null;
        target.mTvCompanyBnh = null;
        target.mLayOptional = null;
        target.mlayComment = null;
    }
}
