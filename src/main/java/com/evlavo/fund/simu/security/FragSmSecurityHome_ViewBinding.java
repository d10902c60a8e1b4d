/*
 * Connects a FragSmSecurityHome to the views of its inflated layout and later releases them. The
 * constructor looks up each bound field's view by id in the source view and stores it on the
 * fragment, and unbind() nulls the same fields and drops the fragment reference. The binding must
 * be created after the layout is inflated and before any of these fields is read. unbind() can
 * succeed once per binding.
 */
package com.evlavo.fund.simu.security;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustmonListView;
import com.evlavo.component.widgets.DrawableRightCenterTextView;
import com.evlavo.component.widgets.TrigonView;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.component.widgets.bannerview.BannerViewPagerLayout;
import com.evlavo.component.widgets.bannerview.indicator.IndicatorView;
import com.evlavo.fund.simu.R;

public class FragSmSecurityHome_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind() sets it to null, which is how a second unbind is detected.
   */
  private FragSmSecurityHome target;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException when the id is
   * absent from source or the view is not of the requested class, and the quoted field name
   * appears in that message. A layout change that drops or retypes one of these ids therefore
   * fails here, at bind time, rather than later with a null field.
   */
  public FragSmSecurityHome_ViewBinding(FragSmSecurityHome target, View source) {
    this.target = target;

    target.mVscSecurity = Utils.findRequiredViewAsType(source, R.id.vsc_security, "field 'mVscSecurity'", VerticalScrollView.class);
    // RainGlassLayout has no import, so it is resolved from this same package.
    target.rainGlassLayout = Utils.findRequiredViewAsType(source, R.id.lay_rain_glass, "field 'rainGlassLayout'", RainGlassLayout.class);
    target.mTabHosrName1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_1, "field 'mTabHosrName1'", TextView.class);
    target.mTabTrigon1 = Utils.findRequiredViewAsType(source, R.id.trigon_tab_1, "field 'mTabTrigon1'", TrigonView.class);
    target.mTabHosrName2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_name_2, "field 'mTabHosrName2'", TextView.class);
    target.mTabTrigon2 = Utils.findRequiredViewAsType(source, R.id.trigon_tab_2, "field 'mTabTrigon2'", TrigonView.class);
    // Lookups made with findRequiredView rather than findRequiredViewAsType return a plain View,
    // so no class check is made for these fields.
    target.mLayHorseBestItem = Utils.findRequiredView(source, R.id.lay_horse_best_item, "field 'mLayHorseBestItem'");
    target.mHorseBestFrameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_evlavo_best_container, "field 'mHorseBestFrameLayout'", FrameLayout.class);
    target.mLayHorseBestFundItemTitle = Utils.findRequiredView(source, R.id.lay_horse_fund_title, "field 'mLayHorseBestFundItemTitle'");
    target.mLayHorseBestFundItem = Utils.findRequiredView(source, R.id.lay_horse_best_fund_item, "field 'mLayHorseBestFundItem'");
    target.mTvHorseBestSelect = Utils.findRequiredViewAsType(source, R.id.tv_horse_selected, "field 'mTvHorseBestSelect'", TextView.class);
    target.mLvHorseFund = Utils.findRequiredViewAsType(source, R.id.lv_horse_fund, "field 'mLvHorseFund'", CustmonListView.class);
    target.mTvHorseFundExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_more, "field 'mTvHorseFundExpand'", TextView.class);
    target.mSmSecurityRankItem = Utils.findRequiredView(source, R.id.lay_sm_security_rank_item, "field 'mSmSecurityRankItem'");
    target.mTitleRankLayout = Utils.findRequiredView(source, R.id.lay_title_rank_with_title, "field 'mTitleRankLayout'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mHbTopRankLayout = Utils.findRequiredViewAsType(source, R.id.lay_security_recom, "field 'mHbTopRankLayout'", BannerViewPagerLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_security_recom, "field 'mIndicatorView'", IndicatorView.class);
    target.mLayViewLayout = Utils.findRequiredViewAsType(source, R.id.lay_sm_security_market_item, "field 'mLayViewLayout'", LinearLayout.class);
    target.mTitleViewLayout = Utils.findRequiredViewAsType(source, R.id.lay_title_view_with_title, "field 'mTitleViewLayout'", LinearLayout.class);
    target.listMarketView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listMarketView'", CustmonListView.class);
    target.mLayBottomItem = Utils.findRequiredView(source, R.id.lay_sercurity_bootom_item, "field 'mLayBottomItem'");
    target.tvBottomTitle = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvBottomTitle'", TextView.class);
    target.tvBottomDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvBottomDetail'", TextView.class);
    target.ivBottomArrow = Utils.findRequiredViewAsType(source, R.id.iv_bottom_arrow, "field 'ivBottomArrow'", ImageView.class);
    target.mLayHorseBestTop = Utils.findRequiredView(source, R.id.lay_horse_best_select_top, "field 'mLayHorseBestTop'");
    // The two top select texts are bound as DrawableRightCenterTextView, so the layout must
    // declare that class, or a subclass, for these ids.
    target.mTvHorseBestTopSelect1 = Utils.findRequiredViewAsType(source, R.id.tv_horse_top_select_1, "field 'mTvHorseBestTopSelect1'", DrawableRightCenterTextView.class);
    target.mTvHorseBestTopSelect2 = Utils.findRequiredViewAsType(source, R.id.tv_horse_top_select_2, "field 'mTvHorseBestTopSelect2'", DrawableRightCenterTextView.class);
    target.mTvHorseBestCollapse = Utils.findRequiredViewAsType(source, R.id.tv_horse_best_collapse, "field 'mTvHorseBestCollapse'", TextView.class);
  }

  /**
   * Clears the bindings so the fragment holds no view references once its view is gone.
   */
  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below still
    // reaches the fragment.
    FragSmSecurityHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor field for field; a field assigned there but not cleared
    // here keeps its view referenced after unbind.
    target.mVscSecurity = null;
    target.rainGlassLayout = null;
    target.mTabHosrName1 = null;
    target.mTabTrigon1 = null;
    target.mTabHosrName2 = null;
    target.mTabTrigon2 = null;
    target.mLayHorseBestItem = null;
    target.mHorseBestFrameLayout = null;
    target.mLayHorseBestFundItemTitle = null;
    target.mLayHorseBestFundItem = null;
    target.mTvHorseBestSelect = null;
    target.mLvHorseFund = null;
    target.mTvHorseFundExpand = null;
    target.mSmSecurityRankItem = null;
    target.mTitleRankLayout = null;
    target.mTabLayout = null;
    target.mHbTopRankLayout = null;
    target.mIndicatorView = null;
    target.mLayViewLayout = null;
    target.mTitleViewLayout = null;
    target.listMarketView = null;
    target.mLayBottomItem = null;
    target.tvBottomTitle = null;
    target.tvBottomDetail = null;
    target.ivBottomArrow = null;
    target.mLayHorseBestTop = null;
    target.mTvHorseBestTopSelect1 = null;
    target.mTvHorseBestTopSelect2 = null;
    target.mTvHorseBestCollapse = null;
  }
}
