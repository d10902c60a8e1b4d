/*
 * Binds the holding-details page's view fields to its layout and later clears them. The
 * constructor looks up each field in the source view by id, failing at once if an id is missing or
 * the view has the wrong type. unbind nulls the same fields and drops the page reference, and a
 * second unbind throws. Both methods list the fields in the same order, so a field added to one
 * needs a matching line in the other.
 */
package com.evlavo.fund.hold;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.TextBranchItemLay;
import com.evlavo.fund.base.widget.WrapContentViewPager;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;

/**
 * The holding page's view binding, in ButterKnife 10's generated form: finds each @BindView view in the
 * page's layout; unbind clears them.
 */
public class FragFundHoldDetails_ViewBinding implements Unbinder {
  /**
   * The page being bound. It is set in the constructor and nulled by unbind, which uses it to tell
   * a first unbind from a repeated one.
   */
  private FragFundHoldDetails target;

  /**
   * Must run on the main thread, as the annotation states. Every id below must be inside source's
   * view tree.
   */
  @UiThread
  public FragFundHoldDetails_ViewBinding(FragFundHoldDetails target, View source) {
    this.target = target;

    // Each lookup passes a field description that ButterKnife puts into the exception it throws
    // for a missing id. A missing view therefore fails here at bind time, not later as a null
    // field.
    target.mItemDateIncome = Utils.findRequiredViewAsType(source, R.id.txbi_date_income, "field 'mItemDateIncome'", TextBranchItemLay.class);
    target.mItemAccumulateIncome = Utils.findRequiredViewAsType(source, R.id.txbi_accumulate_income, "field 'mItemAccumulateIncome'", TextBranchItemLay.class);
    target.mItemCurrIncome = Utils.findRequiredViewAsType(source, R.id.txbi_current_income, "field 'mItemCurrIncome'", TextBranchItemLay.class);
    target.mItemCostOfCarru = Utils.findRequiredViewAsType(source, R.id.txbi_cost_of_carru, "field 'mItemCostOfCarru'", TextBranchItemLay.class);
    target.mItemNewNavValue = Utils.findRequiredViewAsType(source, R.id.txbi_new_nav_value, "field 'mItemNewNavValue'", TextBranchItemLay.class);
    target.mItemUnitCost = Utils.findRequiredViewAsType(source, R.id.txbi_unit_cost, "field 'mItemUnitCost'", TextBranchItemLay.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.layFixed = Utils.findRequiredViewAsType(source, R.id.lay_fund_fixed, "field 'layFixed'", LinearLayout.class);
    // Lookups through findRequiredView return a plain View with no cast, so these fields take the
    // view as it is.
    target.layShareAndHold = Utils.findRequiredView(source, R.id.layout_head_shizhi_shareAndCost, "field 'layShareAndHold'");
    target.layHoldValue = Utils.findRequiredView(source, R.id.layout_head_shizhi_dayincome, "field 'layHoldValue'");
    // tvOnwayMoney is bound to tv_sys_back; the field name and the id differ, so look up the id
    // when changing the layout.
    target.tvOnwayMoney = Utils.findRequiredViewAsType(source, R.id.tv_sys_back, "field 'tvOnwayMoney'", TextView.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.mLayFundHoldDetail = Utils.findRequiredView(source, R.id.lay_fundhold_details, "field 'mLayFundHoldDetail'");
    // The view at financial_chart must be a FundHoldChartPortLayout, or the typed lookup throws.
    target.mlayAccmulate = Utils.findRequiredViewAsType(source, R.id.financial_chart, "field 'mlayAccmulate'", FundHoldChartPortLayout.class);
    // dividerBeforeTax is bound to layout_head_dty; only the id decides which view is found.
    target.dividerBeforeTax = Utils.findRequiredView(source, R.id.layout_head_dty, "field 'dividerBeforeTax'");
    target.mIvClearHold = Utils.findRequiredViewAsType(source, R.id.fund_shanchu, "field 'mIvClearHold'", ImageView.class);
    target.mlayCurrencyType = Utils.findRequiredView(source, R.id.lay_currency_type, "field 'mlayCurrencyType'");
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_head_fund_name, "field 'tvFundName'", TextView.class);
    target.tvFundCode = Utils.findRequiredViewAsType(source, R.id.tv_head_fund_code, "field 'tvFundCode'", TextView.class);
    target.tvFundType = Utils.findRequiredViewAsType(source, R.id.tv_head_fund_type, "field 'tvFundType'", TextView.class);
    target.tvShizhiValue = Utils.findRequiredViewAsType(source, R.id.tv_head_fund_shizhi, "field 'tvShizhiValue'", TextView.class);
    target.tvHoldShareValue1 = Utils.findRequiredViewAsType(source, R.id.tv_current_share1, "field 'tvHoldShareValue1'", TextView.class);
    // tvHoldShareValue1 takes tv_current_share1, and tvHoldShareValue, the field without a digit,
    // takes tv_current_share2.
    target.tvHoldShareValue = Utils.findRequiredViewAsType(source, R.id.tv_current_share2, "field 'tvHoldShareValue'", TextView.class);
    target.mlayNavVaule = Utils.findRequiredViewAsType(source, R.id.layout_nav_value, "field 'mlayNavVaule'", LinearLayout.class);
    target.llReservationRecord = Utils.findRequiredView(source, R.id.layout_reservation_record, "field 'llReservationRecord'");
    target.mReservationRecord = Utils.findRequiredViewAsType(source, R.id.tv_reservation_record, "field 'mReservationRecord'", TextView.class);
    target.mLaySysMsg = Utils.findRequiredViewAsType(source, R.id.layout_hold_record, "field 'mLaySysMsg'", LinearLayout.class);
    target.tvFenhongMethod = Utils.findRequiredViewAsType(source, R.id.tv_fenhongfangshi, "field 'tvFenhongMethod'", TextView.class);
    target.tvFundBuy = Utils.findRequiredViewAsType(source, R.id.tv_details_fund_buy, "field 'tvFundBuy'", TextView.class);
    target.tvFundTransfer = Utils.findRequiredViewAsType(source, R.id.tv_details_fund_transfer, "field 'tvFundTransfer'", TextView.class);
    target.tvFundSell = Utils.findRequiredViewAsType(source, R.id.tv_details_fund_sell, "field 'tvFundSell'", TextView.class);
    target.tvFundDt = Utils.findRequiredViewAsType(source, R.id.tv_details_fund_dingtou, "field 'tvFundDt'", TextView.class);
    target.mDashLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mDashLine'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_hold_details, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_hold_details, "field 'mViewPager'", WrapContentViewPager.class);
    target.tvFixedContract = Utils.findRequiredViewAsType(source, R.id.tv_fixed_contract, "field 'tvFixedContract'", TextView.class);
    target.mLayHoldShare = Utils.findRequiredViewAsType(source, R.id.layout_hold_head_share, "field 'mLayHoldShare'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_hold_share, "field 'mRecyclerView'", RecyclerView.class);
    target.llImportTaxDelay = Utils.findRequiredView(source, R.id.ll_import_tax_delay, "field 'llImportTaxDelay'");
    target.tvImportTaxDelay = Utils.findRequiredViewAsType(source, R.id.tv_import_tax_delay, "field 'tvImportTaxDelay'", TextView.class);
  }

  /**
   * CallSuper requires any override to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragFundHoldDetails target = this.target;
    // A repeated unbind throws instead of passing silently, so each binding is cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The page reference is dropped before the fields are cleared, so this binding no longer holds
    // the page.
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so the page keeps no
    // view reference after unbind.
    target.mItemDateIncome = null;
    target.mItemAccumulateIncome = null;
    target.mItemCurrIncome = null;
    target.mItemCostOfCarru = null;
    target.mItemNewNavValue = null;
    target.mItemUnitCost = null;
    target.llContent = null;
    target.layFixed = null;
    target.layShareAndHold = null;
    target.layHoldValue = null;
    target.tvOnwayMoney = null;
    target.mLayBottom = null;
    target.mLayFundHoldDetail = null;
    target.mlayAccmulate = null;
    target.dividerBeforeTax = null;
    target.mIvClearHold = null;
    target.mlayCurrencyType = null;
    target.tvFundName = null;
    target.tvFundCode = null;
    target.tvFundType = null;
    target.tvShizhiValue = null;
    target.tvHoldShareValue1 = null;
    target.tvHoldShareValue = null;
    target.mlayNavVaule = null;
    target.llReservationRecord = null;
    target.mReservationRecord = null;
    target.mLaySysMsg = null;
    target.tvFenhongMethod = null;
    target.tvFundBuy = null;
    target.tvFundTransfer = null;
    target.tvFundSell = null;
    target.tvFundDt = null;
    target.mDashLine = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvFixedContract = null;
    target.mLayHoldShare = null;
    target.mRecyclerView = null;
    target.llImportTaxDelay = null;
    target.tvImportTaxDelay = null;
  }
}
