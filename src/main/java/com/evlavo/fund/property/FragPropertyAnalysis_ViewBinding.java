/*
 * Connects FragPropertyAnalysis's view fields to the views of its layout: the constructor looks
 * each id up in the given root view and writes the result straight into the fragment's field, and
 * unbind writes null back into those same fields. The two must be called in that order and unbind
 * only once; the fragment's fields cannot be private, since this class sets them directly. Most
 * rows follow one pattern of four kinds (cxg, gm, cp, fixed), repeated for an income block and an
 * assets block.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.evlavo.fund.group.FundGroupAnaly;
import com.evlavo.fund.group.GroupChartPagerLayout;
import com.evlavo.fund.base.widget.WrapContentViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragPropertyAnalysis by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragPropertyAnalysis_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private FragPropertyAnalysis target;

  /**
   * Runs on the UI thread with the fragment's inflated root as source; any id missing from that
   * layout throws IllegalStateException naming the field, and the AsType lookups also throw if the
   * view found is of another class.
   */
  @UiThread
  public FragPropertyAnalysis_ViewBinding(FragPropertyAnalysis target, View source) {
    this.target = target;

    // The no-holding, network-error and request-error layouts are bound as plain View, so their
    // layouts may use any view class.
    target.noHoldView = Utils.findRequiredView(source, R.id.lay_no_hold, "field 'noHoldView'");
    target.mTvGroupDetailTag = Utils.findRequiredViewAsType(source, R.id.tv_group_detail_tag, "field 'mTvGroupDetailTag'", TextView.class);
    // These two must be the project's FundGroupAnaly and GroupChartPagerLayout widgets, or the
    // cast fails.
    target.analyLay = Utils.findRequiredViewAsType(source, R.id.lay_analy, "field 'analyLay'", FundGroupAnaly.class);
    target.mChartView = Utils.findRequiredViewAsType(source, R.id.lay_line_chart, "field 'mChartView'", GroupChartPagerLayout.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_group, "field 'mTvEdit'", TextView.class);
    target.buyTipView = Utils.findRequiredView(source, R.id.ll_buy_tip, "field 'buyTipView'");
    target.mTvRiskType = Utils.findRequiredViewAsType(source, R.id.tv_group_risk_type, "field 'mTvRiskType'", TextView.class);
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    // Assets block: for each kind a ProgressBar for its share and a TextView for its max amount;
    // field names mix Gm and GmFund for the same kind, while the ids say gm_fund.
    target.pbCxgAssets = Utils.findRequiredViewAsType(source, R.id.pb_cxg_assets, "field 'pbCxgAssets'", ProgressBar.class);
    target.pbGmAssets = Utils.findRequiredViewAsType(source, R.id.pb_gm_fund_assets, "field 'pbGmAssets'", ProgressBar.class);
    target.mTvGmFundMaxAssets = Utils.findRequiredViewAsType(source, R.id.tv_gm_fund_max_assets, "field 'mTvGmFundMaxAssets'", TextView.class);
    target.mTvCxgMaxAssets = Utils.findRequiredViewAsType(source, R.id.tv_cxg_max_assets, "field 'mTvCxgMaxAssets'", TextView.class);
    // Income block, same pattern as the assets bars, with ids ending in _income instead of
    // _assets.
    target.pbCxgIncome = Utils.findRequiredViewAsType(source, R.id.pb_cxg_income, "field 'pbCxgIncome'", ProgressBar.class);
    target.mTvCxgMaxIncome = Utils.findRequiredViewAsType(source, R.id.tv_cxg_max_income, "field 'mTvCxgMaxIncome'", TextView.class);
    target.pbGmIncome = Utils.findRequiredViewAsType(source, R.id.pb_gm_fund_income, "field 'pbGmIncome'", ProgressBar.class);
    target.mTvGmMaxIncome = Utils.findRequiredViewAsType(source, R.id.tv_gm_fund_max_income, "field 'mTvGmMaxIncome'", TextView.class);
    // Only the income rows carry a status image; the assets rows have none.
    target.mIvCxgIncomeStatus = Utils.findRequiredViewAsType(source, R.id.iv_cxg_income_status, "field 'mIvCxgIncomeStatus'", ImageView.class);
    target.mIvGmIncomeStatus = Utils.findRequiredViewAsType(source, R.id.iv_gm_fund_income_status, "field 'mIvGmIncomeStatus'", ImageView.class);
    // The whole assets and income blocks, each as one container.
    target.assetsView = Utils.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
    target.incomeView = Utils.findRequiredView(source, R.id.lay_income, "field 'incomeView'");
    target.mTvSimuAnalysisTip = Utils.findRequiredViewAsType(source, R.id.tv_simu_analysis_tip, "field 'mTvSimuAnalysisTip'", TextView.class);
    // Must be a WrapContentViewPager; a plain ViewPager at this id fails the cast.
    target.analysisResultVp = Utils.findRequiredViewAsType(source, R.id.vp_analysis_result, "field 'analysisResultVp'", WrapContentViewPager.class);
    // The cp and fixed views are bound after the pager, out of block order; the order of lookups
    // has no effect on the result.
    target.mIvCpIncomeStatus = Utils.findRequiredViewAsType(source, R.id.iv_current_plus_income_status, "field 'mIvCpIncomeStatus'", ImageView.class);
    target.pbCpIncome = Utils.findRequiredViewAsType(source, R.id.pb_current_plus_income, "field 'pbCpIncome'", ProgressBar.class);
    target.mTvCpMaxIncome = Utils.findRequiredViewAsType(source, R.id.tv_current_plus_max_income, "field 'mTvCpMaxIncome'", TextView.class);
    target.mIvFixedIncomeStatus = Utils.findRequiredViewAsType(source, R.id.iv_fixed_income_status, "field 'mIvFixedIncomeStatus'", ImageView.class);
    target.pbFixedIncome = Utils.findRequiredViewAsType(source, R.id.pb_fixed_income, "field 'pbFixedIncome'", ProgressBar.class);
    target.mTvFixedMaxIncome = Utils.findRequiredViewAsType(source, R.id.tv_fixed_max_income, "field 'mTvFixedMaxIncome'", TextView.class);
    target.pbFixedAssets = Utils.findRequiredViewAsType(source, R.id.pb_fixed_assets, "field 'pbFixedAssets'", ProgressBar.class);
    target.pbCpAssets = Utils.findRequiredViewAsType(source, R.id.pb_current_plus_assets, "field 'pbCpAssets'", ProgressBar.class);
    target.mTvFixedMaxAssets = Utils.findRequiredViewAsType(source, R.id.tv_fixed_max_assets, "field 'mTvFixedMaxAssets'", TextView.class);
    target.mTvCpMaxAssets = Utils.findRequiredViewAsType(source, R.id.tv_current_plus_max_assets, "field 'mTvCpMaxAssets'", TextView.class);
    // Row containers, one per kind and block, bound as plain View.
    target.cxgAssetsView = Utils.findRequiredView(source, R.id.ll_cxg_assets, "field 'cxgAssetsView'");
    target.cpAssetsView = Utils.findRequiredView(source, R.id.ll_current_plus_assets, "field 'cpAssetsView'");
    target.fixedAssetsView = Utils.findRequiredView(source, R.id.ll_fixed_assets, "field 'fixedAssetsView'");
    target.gmAssetsView = Utils.findRequiredView(source, R.id.ll_gm_fund_assets, "field 'gmAssetsView'");
    target.cxgIncomeView = Utils.findRequiredView(source, R.id.ll_cxg_income, "field 'cxgIncomeView'");
    target.cpIncomeView = Utils.findRequiredView(source, R.id.ll_current_plus_income, "field 'cpIncomeView'");
    target.fixedIncomeView = Utils.findRequiredView(source, R.id.ll_fixed_income, "field 'fixedIncomeView'");
    target.gmIncomeView = Utils.findRequiredView(source, R.id.ll_gm_fund_income, "field 'gmIncomeView'");
    // Row titles as plain View: any view class works, and a fade needs only setAlpha, as
    // AnimUpdateListener uses.
    target.cxgAssetsTitleView = Utils.findRequiredView(source, R.id.tv_cxg_assets_title, "field 'cxgAssetsTitleView'");
    target.cpAssetsTitleView = Utils.findRequiredView(source, R.id.tv_current_plus_assets_title, "field 'cpAssetsTitleView'");
    target.fixedAssetsTitleView = Utils.findRequiredView(source, R.id.tv_fixed_assets_title, "field 'fixedAssetsTitleView'");
    target.gmAssetsTitleView = Utils.findRequiredView(source, R.id.tv_gm_fund_assets_title, "field 'gmAssetsTitleView'");
    // Income title ids start with ll_ while assets title ids start with tv_; as plain View fields
    // both bind the same way.
    target.cxgIncomeTitleView = Utils.findRequiredView(source, R.id.ll_cxg_income_title, "field 'cxgIncomeTitleView'");
    target.cpIncomeTitleView = Utils.findRequiredView(source, R.id.ll_current_plus_income_title, "field 'cpIncomeTitleView'");
    target.fixedIncomeTitleView = Utils.findRequiredView(source, R.id.ll_fixed_income_title, "field 'fixedIncomeTitleView'");
    target.gmIncomeTitleView = Utils.findRequiredView(source, R.id.ll_gm_fund_income_title, "field 'gmIncomeTitleView'");
  }

  /**
   * Clears the fragment's view fields so the fragment keeps no view references; must be called at
   * most once.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragPropertyAnalysis target = this.target;
    // Reading and then nulling target makes a second call throw IllegalStateException instead of
    // silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // One null per field set in the constructor; a field added there needs its line here too, or
    // the fragment keeps that view.
    target.noHoldView = null;
    target.mTvGroupDetailTag = null;
    target.analyLay = null;
    target.mChartView = null;
    target.mTvEdit = null;
    target.buyTipView = null;
    target.mTvRiskType = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.pbCxgAssets = null;
    target.pbGmAssets = null;
    target.mTvGmFundMaxAssets = null;
    target.mTvCxgMaxAssets = null;
    target.pbCxgIncome = null;
    target.mTvCxgMaxIncome = null;
    target.pbGmIncome = null;
    target.mTvGmMaxIncome = null;
    target.mIvCxgIncomeStatus = null;
    target.mIvGmIncomeStatus = null;
    target.assetsView = null;
    target.incomeView = null;
    target.mTvSimuAnalysisTip = null;
    target.analysisResultVp = null;
    target.mIvCpIncomeStatus = null;
    target.pbCpIncome = null;
    target.mTvCpMaxIncome = null;
    target.mIvFixedIncomeStatus = null;
    target.pbFixedIncome = null;
    target.mTvFixedMaxIncome = null;
    target.pbFixedAssets = null;
    target.pbCpAssets = null;
    target.mTvFixedMaxAssets = null;
    target.mTvCpMaxAssets = null;
    target.cxgAssetsView = null;
    target.cpAssetsView = null;
    target.fixedAssetsView = null;
    target.gmAssetsView = null;
    target.cxgIncomeView = null;
    target.cpIncomeView = null;
    target.fixedIncomeView = null;
    target.gmIncomeView = null;
    target.cxgAssetsTitleView = null;
    target.cpAssetsTitleView = null;
    target.fixedAssetsTitleView = null;
    target.gmAssetsTitleView = null;
    target.cxgIncomeTitleView = null;
    target.cpIncomeTitleView = null;
    target.fixedIncomeTitleView = null;
    target.gmIncomeTitleView = null;
  }
}
