package com.evlavo.fund.property;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evlavo.fund.group.FundGroupAnaly;
import com.evlavo.fund.group.GroupChartPagerLayout;

import evlavo.android.palmfund.R;

/**
 * Binds the FragPropertyAnalysis layout's views to the target's fields, and clears them again in
 * unbind. Every id in bind must exist in the inflated layout, because each lookup is a required
 * one. Renaming a field or id means changing it in bind and in unbind together.
 */
public class FragPropertyAnalysis$$ViewBinder<T extends FragPropertyAnalysis> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, so a layout variant missing
        // any of these views fails during binding. It does not fail later with a null field. The
        // quoted text names the field in that error message.
        target.noHoldView = (View) finder.findRequiredView(source, R.id.lay_no_hold, "field 'noHoldView'");
        // castView casts to the declared type of the field and reports the id and field on a
        // mismatch. Changing a view's class in the layout therefore needs the field type here to
        // match.
        target.mTvGroupDetailTag = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_detail_tag, "field 'mTvGroupDetailTag'"), R.id.tv_group_detail_tag, "field 'mTvGroupDetailTag'");
        // The explicit cast ties this field to FundGroupAnaly, so the layout element for lay_analy
        // must be that class or a subclass.
        target.analyLay = (FundGroupAnaly) finder.castView((View) finder.findRequiredView(source, R.id.lay_analy, "field 'analyLay'"), R.id.lay_analy, "field 'analyLay'");
        // The view at lay_line_chart must be a GroupChartPagerLayout or the cast fails at bind
        // time.
        target.mChartView = (GroupChartPagerLayout) finder.castView((View) finder.findRequiredView(source, R.id.lay_line_chart, "field 'mChartView'"), R.id.lay_line_chart, "field 'mChartView'");
        target.mTvEdit = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_group, "field 'mTvEdit'"), R.id.tv_edit_group, "field 'mTvEdit'");
        // Plain container views are kept as View with no castView call, since only their
        // visibility or children are needed and no cast check applies.
        target.buyTipView = (View) finder.findRequiredView(source, R.id.ll_buy_tip, "field 'buyTipView'");
        target.mTvRiskType = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_risk_type, "field 'mTvRiskType'"), R.id.tv_group_risk_type, "field 'mTvRiskType'");
        target.netErrorView = (View) finder.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
        target.requestErrorView = (View) finder.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
        target.pbCxgAssets = finder.castView((View) finder.findRequiredView(source, R.id.pb_cxg_assets, "field 'pbCxgAssets'"), R.id.pb_cxg_assets, "field 'pbCxgAssets'");
        target.pbGmAssets = finder.castView((View) finder.findRequiredView(source, R.id.pb_gm_fund_assets, "field 'pbGmAssets'"), R.id.pb_gm_fund_assets, "field 'pbGmAssets'");
        target.mTvGmFundMaxAssets = finder.castView((View) finder.findRequiredView(source, R.id.tv_gm_fund_max_assets, "field 'mTvGmFundMaxAssets'"), R.id.tv_gm_fund_max_assets, "field 'mTvGmFundMaxAssets'");
        target.mTvCxgMaxAssets = finder.castView((View) finder.findRequiredView(source, R.id.tv_cxg_max_assets, "field 'mTvCxgMaxAssets'"), R.id.tv_cxg_max_assets, "field 'mTvCxgMaxAssets'");
        target.pbCxgIncome = finder.castView((View) finder.findRequiredView(source, R.id.pb_cxg_income, "field 'pbCxgIncome'"), R.id.pb_cxg_income, "field 'pbCxgIncome'");
        target.mTvCxgMaxIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_cxg_max_income, "field 'mTvCxgMaxIncome'"), R.id.tv_cxg_max_income, "field 'mTvCxgMaxIncome'");
        target.pbGmIncome = finder.castView((View) finder.findRequiredView(source, R.id.pb_gm_fund_income, "field 'pbGmIncome'"), R.id.pb_gm_fund_income, "field 'pbGmIncome'");
        target.mTvGmMaxIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_gm_fund_max_income, "field 'mTvGmMaxIncome'"), R.id.tv_gm_fund_max_income, "field 'mTvGmMaxIncome'");
        target.mIvCxgIncomeStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_cxg_income_status, "field 'mIvCxgIncomeStatus'"), R.id.iv_cxg_income_status, "field 'mIvCxgIncomeStatus'");
        target.mIvGmIncomeStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_gm_fund_income_status, "field 'mIvGmIncomeStatus'"), R.id.iv_gm_fund_income_status, "field 'mIvGmIncomeStatus'");
        target.assetsView = (View) finder.findRequiredView(source, R.id.lay_assets, "field 'assetsView'");
        target.incomeView = (View) finder.findRequiredView(source, R.id.lay_income, "field 'incomeView'");
        target.mTvSimuAnalysisTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_simu_analysis_tip, "field 'mTvSimuAnalysisTip'"), R.id.tv_simu_analysis_tip, "field 'mTvSimuAnalysisTip'");
        // WrapContentViewPager is used without an import here, so it has to resolve from this
        // package or the same binding must be updated if it moves.
        target.analysisResultVp = (WrapContentViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_analysis_result, "field 'analysisResultVp'"), R.id.vp_analysis_result, "field 'analysisResultVp'");
        // This field and mIvFixedIncomeStatus are cast explicitly to ImageView, which is why
        // android.widget.ImageView is imported.
        target.mIvCpIncomeStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_current_plus_income_status, "field 'mIvCpIncomeStatus'"), R.id.iv_current_plus_income_status, "field 'mIvCpIncomeStatus'");
        target.pbCpIncome = finder.castView((View) finder.findRequiredView(source, R.id.pb_current_plus_income, "field 'pbCpIncome'"), R.id.pb_current_plus_income, "field 'pbCpIncome'");
        target.mTvCpMaxIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_plus_max_income, "field 'mTvCpMaxIncome'"), R.id.tv_current_plus_max_income, "field 'mTvCpMaxIncome'");
        target.mIvFixedIncomeStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fixed_income_status, "field 'mIvFixedIncomeStatus'"), R.id.iv_fixed_income_status, "field 'mIvFixedIncomeStatus'");
        target.pbFixedIncome = finder.castView((View) finder.findRequiredView(source, R.id.pb_fixed_income, "field 'pbFixedIncome'"), R.id.pb_fixed_income, "field 'pbFixedIncome'");
        target.mTvFixedMaxIncome = finder.castView((View) finder.findRequiredView(source, R.id.tv_fixed_max_income, "field 'mTvFixedMaxIncome'"), R.id.tv_fixed_max_income, "field 'mTvFixedMaxIncome'");
        target.pbFixedAssets = finder.castView((View) finder.findRequiredView(source, R.id.pb_fixed_assets, "field 'pbFixedAssets'"), R.id.pb_fixed_assets, "field 'pbFixedAssets'");
        target.pbCpAssets = finder.castView((View) finder.findRequiredView(source, R.id.pb_current_plus_assets, "field 'pbCpAssets'"), R.id.pb_current_plus_assets, "field 'pbCpAssets'");
        target.mTvFixedMaxAssets = finder.castView((View) finder.findRequiredView(source, R.id.tv_fixed_max_assets, "field 'mTvFixedMaxAssets'"), R.id.tv_fixed_max_assets, "field 'mTvFixedMaxAssets'");
        target.mTvCpMaxAssets = finder.castView((View) finder.findRequiredView(source, R.id.tv_current_plus_max_assets, "field 'mTvCpMaxAssets'"), R.id.tv_current_plus_max_assets, "field 'mTvCpMaxAssets'");
        // The asset and income rows for cxg, current plus, fixed and gm fund come in four parallel
        // sets: row, title, progress bar and max text. Adding a fifth kind means adding every one
        // of those lookups here and the matching nulls in unbind.
        target.cxgAssetsView = (View) finder.findRequiredView(source, R.id.ll_cxg_assets, "field 'cxgAssetsView'");
        target.cpAssetsView = (View) finder.findRequiredView(source, R.id.ll_current_plus_assets, "field 'cpAssetsView'");
        target.fixedAssetsView = (View) finder.findRequiredView(source, R.id.ll_fixed_assets, "field 'fixedAssetsView'");
        target.gmAssetsView = (View) finder.findRequiredView(source, R.id.ll_gm_fund_assets, "field 'gmAssetsView'");
        target.cxgIncomeView = (View) finder.findRequiredView(source, R.id.ll_cxg_income, "field 'cxgIncomeView'");
        target.cpIncomeView = (View) finder.findRequiredView(source, R.id.ll_current_plus_income, "field 'cpIncomeView'");
        target.fixedIncomeView = (View) finder.findRequiredView(source, R.id.ll_fixed_income, "field 'fixedIncomeView'");
        target.gmIncomeView = (View) finder.findRequiredView(source, R.id.ll_gm_fund_income, "field 'gmIncomeView'");
        target.cxgAssetsTitleView = (View) finder.findRequiredView(source, R.id.tv_cxg_assets_title, "field 'cxgAssetsTitleView'");
        target.cpAssetsTitleView = (View) finder.findRequiredView(source, R.id.tv_current_plus_assets_title, "field 'cpAssetsTitleView'");
        target.fixedAssetsTitleView = (View) finder.findRequiredView(source, R.id.tv_fixed_assets_title, "field 'fixedAssetsTitleView'");
        target.gmAssetsTitleView = (View) finder.findRequiredView(source, R.id.tv_gm_fund_assets_title, "field 'gmAssetsTitleView'");
        // The income titles use ll_ ids while the asset titles use tv_ ids. Both are held as plain
        // View, so either kind of element works in the layout.
        target.cxgIncomeTitleView = (View) finder.findRequiredView(source, R.id.ll_cxg_income_title, "field 'cxgIncomeTitleView'");
        target.cpIncomeTitleView = (View) finder.findRequiredView(source, R.id.ll_current_plus_income_title, "field 'cpIncomeTitleView'");
        target.fixedIncomeTitleView = (View) finder.findRequiredView(source, R.id.ll_fixed_income_title, "field 'fixedIncomeTitleView'");
        target.gmIncomeTitleView = (View) finder.findRequiredView(source, R.id.ll_gm_fund_income_title, "field 'gmIncomeTitleView'");
    }

    /**
     * Nulls every field bound above so the target no longer holds the view tree after unbind. Any
     * field added to bind must also be cleared here, or it keeps the old views reachable.
     */
    @Override
    public void unbind(T target) {
        // After this runs, the target must not touch these fields until bind is called again, or
        // it will meet null.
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
