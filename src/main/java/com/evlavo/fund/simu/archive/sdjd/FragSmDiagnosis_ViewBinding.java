/*
 * Binds the views of an inflated FragSmDiagnosis layout to the fragment's fields, and releases
 * them again on unbind. The constructor looks up each view by resource ID in the given root with
 * ButterKnife's Utils. That lookup throws IllegalStateException when a view is absent or, for the
 * typed lookups, not of the given class; the quoted field name only feeds that message. unbind
 * drops the target and nulls every field the constructor set; a second call throws. Adding a view
 * means adding its lookup here and its null assignment in unbind.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.component.widgets.TrigonView;
import com.evlavo.component.widgets.VerticalNestScrollView;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.HalfCircleView;

public class FragSmDiagnosis_ViewBinding
implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private FragSmDiagnosis target;

    /**
     * view is the root that is searched; every ID below must exist in it with a compatible type.
     * Otherwise construction stops at the first failing lookup, and the fields before it are
     * already assigned.
     */
    public FragSmDiagnosis_ViewBinding(FragSmDiagnosis fragSmDiagnosis, View view) {
        this.target = fragSmDiagnosis;
        // The typed lookups cast with the given class, so the view at each ID must be that class
        // or a subclass of it.
        fragSmDiagnosis.mAppBarLayout = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        fragSmDiagnosis.mIvTopbg = Utils.findRequiredViewAsType(view, R.id.iv_top_bg, "field 'mIvTopbg'", ImageView.class);
        fragSmDiagnosis.mToolLbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolLbar'", Toolbar.class);
        // findRequiredView without a class binds a plain View, so any view type at this ID is
        // accepted; the same holds for every other field bound this way.
        fragSmDiagnosis.mLayToolLbarTitle = Utils.findRequiredView(view, R.id.lay_toolbar_title, "field 'mLayToolLbarTitle'");
        fragSmDiagnosis.mToolLbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'mToolLbarTitle'", TextView.class);
        fragSmDiagnosis.mScrollTitle = Utils.findRequiredViewAsType(view, R.id.tv_scroll_title, "field 'mScrollTitle'", TextView.class);
        fragSmDiagnosis.mCollapsingToolLayout = Utils.findRequiredViewAsType(view, R.id.collapsing_toolbar, "field 'mCollapsingToolLayout'", CollapsingToolbarLayout.class);
        fragSmDiagnosis.mScrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'mScrollView'", VerticalNestScrollView.class);
        // Bound as the ViewStub itself: once the stub is inflated it leaves the hierarchy, and
        // this field still points to the stub, not to the inflated content.
        fragSmDiagnosis.mNewestEventStub = Utils.findRequiredViewAsType(view, R.id.stub_newest_event, "field 'mNewestEventStub'", ViewStub.class);
        fragSmDiagnosis.mLayTabLayout = Utils.findRequiredView(view, R.id.lay_tab, "field 'mLayTabLayout'");
        fragSmDiagnosis.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        fragSmDiagnosis.mLayHMPJ = Utils.findRequiredView(view, R.id.lay_hmpj, "field 'mLayHMPJ'");
        fragSmDiagnosis.mLayHcv = Utils.findRequiredView(view, R.id.lay_hcv, "field 'mLayHcv'");
        fragSmDiagnosis.halfCircleViewLeft = Utils.findRequiredViewAsType(view, R.id.hcv_left, "field 'halfCircleViewLeft'", HalfCircleView.class);
        fragSmDiagnosis.halfCircleViewRight = Utils.findRequiredViewAsType(view, R.id.hcv_right, "field 'halfCircleViewRight'", HalfCircleView.class);
        fragSmDiagnosis.mLayhmpjRate = Utils.findRequiredView(view, R.id.lay_hmpj_rate, "field 'mLayhmpjRate'");
        // Three parallel rows keyed 1n, 3n and 5n, each made of a LinearLayout, a TextView and a
        // RatingBar. They are bound in the order layouts, texts, ratings.
        fragSmDiagnosis.layLevel1n = Utils.findRequiredViewAsType(view, R.id.lay_diagnosis_1year, "field 'layLevel1n'", LinearLayout.class);
        fragSmDiagnosis.layLevel3n = Utils.findRequiredViewAsType(view, R.id.lay_diagnosis_3year, "field 'layLevel3n'", LinearLayout.class);
        fragSmDiagnosis.layLevel5n = Utils.findRequiredViewAsType(view, R.id.lay_diagnosis_5year, "field 'layLevel5n'", LinearLayout.class);
        fragSmDiagnosis.tvLevel1n = Utils.findRequiredViewAsType(view, R.id.tv_level_1n, "field 'tvLevel1n'", TextView.class);
        fragSmDiagnosis.tvLevel3n = Utils.findRequiredViewAsType(view, R.id.tv_level_3n, "field 'tvLevel3n'", TextView.class);
        fragSmDiagnosis.tvLevel5n = Utils.findRequiredViewAsType(view, R.id.tv_level_5n, "field 'tvLevel5n'", TextView.class);
        fragSmDiagnosis.rbLevel1n = Utils.findRequiredViewAsType(view, R.id.rb_level_1n, "field 'rbLevel1n'", RatingBar.class);
        fragSmDiagnosis.rbLevel3n = Utils.findRequiredViewAsType(view, R.id.rb_level_3n, "field 'rbLevel3n'", RatingBar.class);
        fragSmDiagnosis.rbLevel5n = Utils.findRequiredViewAsType(view, R.id.rb_level_5n, "field 'rbLevel5n'", RatingBar.class);
        // MoreItemLayout is one of the project's own widgets; this field and mYdhbMoreItemLayout
        // both need that class at their IDs.
        fragSmDiagnosis.mLvHbAchievement = Utils.findRequiredViewAsType(view, R.id.lv_hb_achievement, "field 'mLvHbAchievement'", MoreItemLayout.class);
        fragSmDiagnosis.mTvEvaluationScope = Utils.findRequiredViewAsType(view, R.id.tv_evaluation_scope, "field 'mTvEvaluationScope'", TextView.class);
        fragSmDiagnosis.mTvIncomeAbility = Utils.findRequiredViewAsType(view, R.id.tv_income_ability, "field 'mTvIncomeAbility'", TextView.class);
        fragSmDiagnosis.mTvIncomeAbilityDesc = Utils.findRequiredViewAsType(view, R.id.tv_income_ability_desc, "field 'mTvIncomeAbilityDesc'", TextView.class);
        fragSmDiagnosis.mTvRiskAbility = Utils.findRequiredViewAsType(view, R.id.tv_risk_ability, "field 'mTvRiskAbility'", TextView.class);
        fragSmDiagnosis.mTvRiskAbilityDesc = Utils.findRequiredViewAsType(view, R.id.tv_risk_ability_desc, "field 'mTvRiskAbilityDesc'", TextView.class);
        fragSmDiagnosis.mTvSinceFound = Utils.findRequiredViewAsType(view, R.id.tv_since_found, "field 'mTvSinceFound'", TextView.class);
        // The segmented group and the two RadioButtons are bound as separate fields; nothing here
        // ties the buttons to the group.
        fragSmDiagnosis.mSegGroup = Utils.findRequiredViewAsType(view, R.id.segment_optional, "field 'mSegGroup'", SegmentedGroup.class);
        fragSmDiagnosis.mRb3n = Utils.findRequiredViewAsType(view, R.id.rb_3n, "field 'mRb3n'", RadioButton.class);
        fragSmDiagnosis.mRbAll = Utils.findRequiredViewAsType(view, R.id.rb_all, "field 'mRbAll'", RadioButton.class);
        fragSmDiagnosis.mTvDthcQuickPk = Utils.findRequiredViewAsType(view, R.id.tv_dthc_quick_pk, "field 'mTvDthcQuickPk'", TextView.class);
        // mVpDTHC must be a WrapContentViewPager and mVpYdhb below must be a CustomViewPager, so
        // swapping the two pager classes in the layout makes both lookups fail.
        fragSmDiagnosis.mVpDTHC = Utils.findRequiredViewAsType(view, R.id.vp_dthc, "field 'mVpDTHC'", WrapContentViewPager.class);
        fragSmDiagnosis.mLayCombinedChart = Utils.findRequiredView(view, R.id.lay_combined_chart, "field 'mLayCombinedChart'");
        fragSmDiagnosis.mTvYdhbMore = Utils.findRequiredViewAsType(view, R.id.tv_ydhb_more, "field 'mTvYdhbMore'", TextView.class);
        // mTvYbhbHmjdDesc here and mTvYBHBHmjdDesc further down differ only in letter case. They
        // are separate fields, bound to tv_ybhb_chart_hmjd_desc and tv_ybhb_hmjd_desc.
        fragSmDiagnosis.mTvYbhbHmjdDesc = Utils.findRequiredViewAsType(view, R.id.tv_ybhb_chart_hmjd_desc, "field 'mTvYbhbHmjdDesc'", TextView.class);
        fragSmDiagnosis.mTrigonHmjdDesc = Utils.findRequiredViewAsType(view, R.id.trigon_hmjd_desc, "field 'mTrigonHmjdDesc'", TrigonView.class);
        // CombinedChart comes from MPAndroidChart; the layout must declare that chart class at
        // combined_chart.
        fragSmDiagnosis.mCombinedChart = Utils.findRequiredViewAsType(view, R.id.combined_chart, "field 'mCombinedChart'", CombinedChart.class);
        fragSmDiagnosis.mTvYdhbQuickPk = Utils.findRequiredViewAsType(view, R.id.tv_ydhb_quick_pk, "field 'mTvYdhbQuickPk'", TextView.class);
        // Both selectors are bound as DrawableRightCenterTextView, so a plain TextView at these
        // IDs fails the lookup.
        fragSmDiagnosis.mTvSelectTime = Utils.findRequiredViewAsType(view, R.id.tv_selector_time, "field 'mTvSelectTime'", DrawableRightCenterTextView.class);
        fragSmDiagnosis.mTvSelectData = Utils.findRequiredViewAsType(view, R.id.tv_selector_data, "field 'mTvSelectData'", DrawableRightCenterTextView.class);
        fragSmDiagnosis.mYdhbMoreItemLayout = Utils.findRequiredViewAsType(view, R.id.lv_ydhb_achievement, "field 'mYdhbMoreItemLayout'", MoreItemLayout.class);
        // Although its ID starts with lay_, the view at this ID must be a TextView, because the
        // lookup is typed.
        fragSmDiagnosis.mTvYdhbTitleMonth = Utils.findRequiredViewAsType(view, R.id.lay_ydhb_title_month, "field 'mTvYdhbTitleMonth'", TextView.class);
        fragSmDiagnosis.mLayYdhbTitle = Utils.findRequiredView(view, R.id.lay_ydhb_title, "field 'mLayYdhbTitle'");
        // tv_ydhb_tzs0 and tv_ydhb_tzsl differ only in the last character, a zero against a
        // lowercase L, and are bound to different fields.
        fragSmDiagnosis.mTvYbhbTzs0 = Utils.findRequiredViewAsType(view, R.id.tv_ydhb_tzs0, "field 'mTvYbhbTzs0'", TextView.class);
        fragSmDiagnosis.mTvYbhbTzsl = Utils.findRequiredViewAsType(view, R.id.tv_ydhb_tzsl, "field 'mTvYbhbTzsl'", TextView.class);
        fragSmDiagnosis.mTvYbhbAvgRate = Utils.findRequiredViewAsType(view, R.id.tv_ydhb_avg_increase_rate, "field 'mTvYbhbAvgRate'", TextView.class);
        fragSmDiagnosis.mTvYBHBHmjdDesc = Utils.findRequiredViewAsType(view, R.id.tv_ybhb_hmjd_desc, "field 'mTvYBHBHmjdDesc'", TextView.class);
        fragSmDiagnosis.mVpYdhb = Utils.findRequiredViewAsType(view, R.id.vp_ydhb, "field 'mVpYdhb'", CustomViewPager.class);
        fragSmDiagnosis.mLayYdhb = Utils.findRequiredView(view, R.id.lay_sdjd_ydhb, "field 'mLayYdhb'");
        fragSmDiagnosis.mLayDthc = Utils.findRequiredView(view, R.id.lay_sdjd_dthc, "field 'mLayDthc'");
        fragSmDiagnosis.mLayPkTabModule = Utils.findRequiredView(view, R.id.lay_pk_tab_module, "field 'mLayPkTabModule'");
        fragSmDiagnosis.mTvStatisticsScope = Utils.findRequiredViewAsType(view, R.id.tv_statistics_scope, "field 'mTvStatisticsScope'", TextView.class);
        fragSmDiagnosis.mLayTljjFxFwTitle = Utils.findRequiredView(view, R.id.lay_tljj_fx_fw_title, "field 'mLayTljjFxFwTitle'");
        // SmTljjAnalysisLayout is in this same package, which is why it has no import.
        fragSmDiagnosis.mLayTljjAnalysis = Utils.findRequiredViewAsType(view, R.id.lay_tljj_analysis, "field 'mLayTljjAnalysis'", SmTljjAnalysisLayout.class);
        fragSmDiagnosis.mLaysyFwContainer = Utils.findRequiredViewAsType(view, R.id.lay_syfw_chart_container, "field 'mLaysyFwContainer'", FrameLayout.class);
        fragSmDiagnosis.mLayQjfxContainer = Utils.findRequiredViewAsType(view, R.id.lay_qjfx_container, "field 'mLayQjfxContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // target is read into a local before it is cleared, so the fields can still be reached
        // through the local.
        FragSmDiagnosis fragSmDiagnosis = this.target;
        // A second call finds target null and throws.
        if (null == fragSmDiagnosis) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any field, so from here on any further unbind call on this binder throws.
        this.target = null;
        // Each field the constructor set is nulled in the same order, which drops the fragment's
        // references to the view hierarchy. Code reading these fields after unbind sees null.
        fragSmDiagnosis.mAppBarLayout = null;
        fragSmDiagnosis.mIvTopbg = null;
        fragSmDiagnosis.mToolLbar = null;
        fragSmDiagnosis.mLayToolLbarTitle = null;
        fragSmDiagnosis.mToolLbarTitle = null;
        fragSmDiagnosis.mScrollTitle = null;
        fragSmDiagnosis.mCollapsingToolLayout = null;
        fragSmDiagnosis.mScrollView = null;
        fragSmDiagnosis.mNewestEventStub = null;
        fragSmDiagnosis.mLayTabLayout = null;
        fragSmDiagnosis.mTabLayout = null;
        fragSmDiagnosis.mLayHMPJ = null;
        fragSmDiagnosis.mLayHcv = null;
        fragSmDiagnosis.halfCircleViewLeft = null;
        fragSmDiagnosis.halfCircleViewRight = null;
        fragSmDiagnosis.mLayhmpjRate = null;
        fragSmDiagnosis.layLevel1n = null;
        fragSmDiagnosis.layLevel3n = null;
        fragSmDiagnosis.layLevel5n = null;
        fragSmDiagnosis.tvLevel1n = null;
        fragSmDiagnosis.tvLevel3n = null;
        fragSmDiagnosis.tvLevel5n = null;
        fragSmDiagnosis.rbLevel1n = null;
        fragSmDiagnosis.rbLevel3n = null;
        fragSmDiagnosis.rbLevel5n = null;
        fragSmDiagnosis.mLvHbAchievement = null;
        fragSmDiagnosis.mTvEvaluationScope = null;
        fragSmDiagnosis.mTvIncomeAbility = null;
        fragSmDiagnosis.mTvIncomeAbilityDesc = null;
        fragSmDiagnosis.mTvRiskAbility = null;
        fragSmDiagnosis.mTvRiskAbilityDesc = null;
        fragSmDiagnosis.mTvSinceFound = null;
        fragSmDiagnosis.mSegGroup = null;
        fragSmDiagnosis.mRb3n = null;
        fragSmDiagnosis.mRbAll = null;
        fragSmDiagnosis.mTvDthcQuickPk = null;
        fragSmDiagnosis.mVpDTHC = null;
        fragSmDiagnosis.mLayCombinedChart = null;
        fragSmDiagnosis.mTvYdhbMore = null;
        fragSmDiagnosis.mTvYbhbHmjdDesc = null;
        fragSmDiagnosis.mTrigonHmjdDesc = null;
        fragSmDiagnosis.mCombinedChart = null;
        fragSmDiagnosis.mTvYdhbQuickPk = null;
        fragSmDiagnosis.mTvSelectTime = null;
        fragSmDiagnosis.mTvSelectData = null;
        fragSmDiagnosis.mYdhbMoreItemLayout = null;
        fragSmDiagnosis.mTvYdhbTitleMonth = null;
        fragSmDiagnosis.mLayYdhbTitle = null;
        fragSmDiagnosis.mTvYbhbTzs0 = null;
        fragSmDiagnosis.mTvYbhbTzsl = null;
        fragSmDiagnosis.mTvYbhbAvgRate = null;
        fragSmDiagnosis.mTvYBHBHmjdDesc = null;
        fragSmDiagnosis.mVpYdhb = null;
        fragSmDiagnosis.mLayYdhb = null;
        fragSmDiagnosis.mLayDthc = null;
        fragSmDiagnosis.mLayPkTabModule = null;
        fragSmDiagnosis.mTvStatisticsScope = null;
        fragSmDiagnosis.mLayTljjFxFwTitle = null;
        fragSmDiagnosis.mLayTljjAnalysis = null;
        fragSmDiagnosis.mLaysyFwContainer = null;
        // Last entry; this list and the constructor must name the same fields.
        fragSmDiagnosis.mLayQjfxContainer = null;
    }
}
