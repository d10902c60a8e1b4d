package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.HalfCircleView;

public class FragSimuDetails_ViewBinding implements Unbinder {
  private FragSimuDetails target;

  public FragSimuDetails_ViewBinding(FragSimuDetails target, View source) {
    this.target = target;

    target.mScDetails = Utils.findRequiredViewAsType(source, R.id.sc_sm_details, "field 'mScDetails'", VerticalScrollView.class);
    target.mLayTopTab = Utils.findRequiredView(source, R.id.lay_top_tab, "field 'mLayTopTab'");
    target.fixTab = Utils.findRequiredViewAsType(source, R.id.tab_fund_top, "field 'fixTab'", TabLayout.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.lay_details_header, "field 'mHeader'", SmHeaderDetails.class);
    target.mLayDeepReport = Utils.findRequiredView(source, R.id.lay_fund_diagnosis, "field 'mLayDeepReport'");
    target.mSdjdZhpjTitle = Utils.findRequiredView(source, R.id.lay_sdjd_zhpj_title, "");
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_level, "field 'mRatingBar'", RatingBar.class);
    target.mSdjdZhpjChart = Utils.findRequiredView(source, R.id.lay_sdjd_zhpj_chart, "");
    target.halfCircleViewLeft = Utils.findRequiredViewAsType(source, R.id.hcv_left, "field 'halfCircleViewLeft'", HalfCircleView.class);
    target.halfCircleViewRight = Utils.findRequiredViewAsType(source, R.id.hcv_right, "field 'halfCircleViewRight'", HalfCircleView.class);
    target.mSdjdAndReportTitle = Utils.findRequiredView(source, R.id.lay_sdjd_and_report_title, "field 'mSdjdAndReportTitle'");
    target.mDotSdjdAndReport = Utils.findRequiredView(source, R.id.view_sdjd_and_report_red_dot, "field 'mDotSdjdAndReport'");
    target.mLaySdjdTitleOnly = Utils.findRequiredView(source, R.id.lay_deep_sdjd_title_2, "field 'mLaySdjdTitleOnly'");
    target.mDotOnlySdjd = Utils.findRequiredView(source, R.id.view_only_sdjd_red_dot, "field 'mDotOnlySdjd'");
    target.mLayReportTitleOnly = Utils.findRequiredView(source, R.id.lay_sm_details_report2, "field 'mLayReportTitleOnly'");
    target.mTvSmReport = Utils.findRequiredViewAsType(source, R.id.tv_sm_details_report, "field 'mTvSmReport'", TextView.class);
    target.scrollTab = Utils.findRequiredViewAsType(source, R.id.tab_scroll_sm_fund, "field 'scrollTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_archive, "field 'mViewPager'", CustomViewPager.class);
    target.mSmBestSelectLayout = Utils.findRequiredViewAsType(source, R.id.lay_best_selected, "field 'mSmBestSelectLayout'", BannerViewPagerLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_best, "field 'mIndicatorView'", IndicatorView.class);
    target.tvBuyOrReserve = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_reserve, "field 'tvBuyOrReserve'", TextView.class);
    target.tvOptionalFlag = Utils.findRequiredViewAsType(source, R.id.tv_optional_flag, "field 'tvOptionalFlag'", TextView.class);
    target.ivOptionalFlag = Utils.findRequiredViewAsType(source, R.id.iv_optional_flag, "field 'ivOptionalFlag'", ImageView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mLayoutHbBestSelected = Utils.findRequiredViewAsType(source, R.id.ll_hb_best_selected, "field 'mLayoutHbBestSelected'", LinearLayout.class);
    target.mLayLastPayTime = Utils.findRequiredView(source, R.id.lay_sm_last_pay_time, "field 'mLayLastPayTime'");
    target.mTvLastPayTime = Utils.findRequiredViewAsType(source, R.id.tv_sm_last_pay_time, "field 'mTvLastPayTime'", TextView.class);
    target.mLayEmptyView = Utils.findRequiredView(source, R.id.lay_empty, "field 'mLayEmptyView'");
    target.mTvEmptyPhone = Utils.findRequiredViewAsType(source, R.id.tv_empty_phone, "field 'mTvEmptyPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSimuDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScDetails = null;
    target.mLayTopTab = null;
    target.fixTab = null;
    target.mHeader = null;
    target.mLayDeepReport = null;
    target.mSdjdZhpjTitle = null;
    target.mRatingBar = null;
    target.mSdjdZhpjChart = null;
    target.halfCircleViewLeft = null;
    target.halfCircleViewRight = null;
    target.mSdjdAndReportTitle = null;
    target.mDotSdjdAndReport = null;
    target.mLaySdjdTitleOnly = null;
    target.mDotOnlySdjd = null;
    target.mLayReportTitleOnly = null;
    target.mTvSmReport = null;
    target.scrollTab = null;
    target.mViewPager = null;
    target.mSmBestSelectLayout = null;
    target.mIndicatorView = null;
    target.tvBuyOrReserve = null;
    target.tvOptionalFlag = null;
    target.ivOptionalFlag = null;
    target.mTvCommentCount = null;
    target.mLayoutHbBestSelected = null;
    target.mLayLastPayTime = null;
    target.mTvLastPayTime = null;
    target.mLayEmptyView = null;
    target.mTvEmptyPhone = null;
  }
}
