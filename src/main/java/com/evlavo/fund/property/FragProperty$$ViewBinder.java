package com.evlavo.fund.property;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds each annotated view field of a FragProperty to the view with the matching id, and clears
 * those fields again on unbind. Every lookup is required, so the layout must contain all of these
 * ids.
 */
public class FragProperty$$ViewBinder<T extends FragProperty> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup goes through findRequiredView, so a layout missing any of these ids fails
	 * during bind instead of leaving a field null. The quoted field name is only used in that
	 * failure message, so it must match the field it describes.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.lay_sys_msg, "field 'mSysMsg'");
		// castView converts the found view to the field's declared type. If the layout uses a
		// different widget class for this id, bind fails here rather than later in the fragment.
		target.mSysMsg = finder.castView(view, R.id.lay_sys_msg, "field 'mSysMsg'");
		view = finder.findRequiredView(source, R.id.tv_property, "field 'mTvProperty'");
		target.mTvProperty = finder.castView(view, R.id.tv_property, "field 'mTvProperty'");
		view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMsg'");
		target.mTvMsg = finder.castView(view, R.id.tv_message, "field 'mTvMsg'");
		view = finder.findRequiredView(source, R.id.tv_current, "field 'mTvCxgProperty'");
		target.mTvCxgProperty = finder.castView(view, R.id.tv_current, "field 'mTvCxgProperty'");
		view = finder.findRequiredView(source, R.id.tv_yesterday_income, "field 'mTvCxgIncome'");
		target.mTvCxgIncome = finder.castView(view, R.id.tv_yesterday_income, "field 'mTvCxgIncome'");
		view = finder.findRequiredView(source, R.id.round_red_symbol, "field 'redSymbol'");
		// redSymbol is held as a plain View and needs no cast. Any view class behind this id is
		// accepted.
		target.redSymbol = view;
		view = finder.findRequiredView(source, R.id.tv_fixed, "field 'tvFixed'");
		target.tvFixed = finder.castView(view, R.id.tv_fixed, "field 'tvFixed'");
		// fixView, fixSettleIncomePrompt and the login, piggy and holding containers are plain
		// Views. Their layout tags can change widget type without touching this binder.
		view = finder.findRequiredView(source, R.id.rl_layout_dq, "field 'fixView'");
		target.fixView = view;
		view = finder.findRequiredView(source, R.id.tv_fixed_prompt, "field 'tvFixedPrompt'");
		target.tvFixedPrompt = finder.castView(view, R.id.tv_fixed_prompt, "field 'tvFixedPrompt'");
		view = finder.findRequiredView(source, R.id.tv_yesterday_income_prompt, "field 'mTvCxgNewIncomeTime'");
		target.mTvCxgNewIncomeTime = finder.castView(view, R.id.tv_yesterday_income_prompt, "field 'mTvCxgNewIncomeTime'");
		view = finder.findRequiredView(source, R.id.tv_settle_income_prompt, "field 'fixSettleIncomePrompt'");
		target.fixSettleIncomePrompt = view;
		view = finder.findRequiredView(source, R.id.tv_settle_income, "field 'mTvCxgSettleIncome'");
		target.mTvCxgSettleIncome = finder.castView(view, R.id.tv_settle_income, "field 'mTvCxgSettleIncome'");
		view = finder.findRequiredView(source, R.id.tv_fund_count, "field 'mTvFundCount'");
		target.mTvFundCount = finder.castView(view, R.id.tv_fund_count, "field 'mTvFundCount'");
		view = finder.findRequiredView(source, R.id.tv_not_update, "field 'mTvNotUpdateCount'");
		target.mTvNotUpdateCount = finder.castView(view, R.id.tv_not_update, "field 'mTvNotUpdateCount'");
		view = finder.findRequiredView(source, R.id.tv_hold_amount, "field 'mTvTotalAmt'");
		target.mTvTotalAmt = finder.castView(view, R.id.tv_hold_amount, "field 'mTvTotalAmt'");
		view = finder.findRequiredView(source, R.id.tv_income_amount, "field 'mTvTotalProfit'");
		target.mTvTotalProfit = finder.castView(view, R.id.tv_income_amount, "field 'mTvTotalProfit'");
		view = finder.findRequiredView(source, R.id.tv_income_time, "field 'mTvTotalProfitDate'");
		target.mTvTotalProfitDate = finder.castView(view, R.id.tv_income_time, "field 'mTvTotalProfitDate'");
		view = finder.findRequiredView(source, R.id.tv_on_passage, "field 'mTvOnWayAmt'");
		target.mTvOnWayAmt = finder.castView(view, R.id.tv_on_passage, "field 'mTvOnWayAmt'");
		view = finder.findRequiredView(source, R.id.iv_new_user, "field 'ivNewUser'");
		target.ivNewUser = finder.castView(view, R.id.iv_new_user, "field 'ivNewUser'");
		view = finder.findRequiredView(source, R.id.lay_state_login, "field 'mVgStateLogin'");
		target.mVgStateLogin = finder.castView(view, R.id.lay_state_login, "field 'mVgStateLogin'");
		view = finder.findRequiredView(source, R.id.lay_state_logout, "field 'mVgStateLogout'");
		target.mVgStateLogout = finder.castView(view, R.id.lay_state_logout, "field 'mVgStateLogout'");
		view = finder.findRequiredView(source, R.id.lay_fund_and_cxg, "field 'mVgFundPiggy'");
		target.mVgFundPiggy = finder.castView(view, R.id.lay_fund_and_cxg, "field 'mVgFundPiggy'");
		view = finder.findRequiredView(source, R.id.lay_pro_login, "field 'mLayProLogin'");
		target.mLayProLogin = view;
		view = finder.findRequiredView(source, R.id.lay_pro_unlogin, "field 'mLayProUnLogin'");
		target.mLayProUnLogin = view;
		// The id and the field name differ here, as tv_cxg_24_txt2 versus mTvCXGTxt2. Renaming
		// either side means updating both the id reference and the message string together.
		view = finder.findRequiredView(source, R.id.tv_cxg_24_txt2, "field 'mTvCXGTxt2'");
		target.mTvCXGTxt2 = finder.castView(view, R.id.tv_cxg_24_txt2, "field 'mTvCXGTxt2'");
		view = finder.findRequiredView(source, R.id.lay_cxg, "field 'mLayCXG'");
		target.mLayCXG = view;
		view = finder.findRequiredView(source, R.id.lay_cxg_24_hours, "field 'mLayCXG24Hours'");
		target.mLayCXG24Hours = view;
		view = finder.findRequiredView(source, R.id.lay_piggy_login, "field 'mLayPiggyLogin'");
		target.mLayPiggyLogin = view;
		view = finder.findRequiredView(source, R.id.lay_piggy_unlogin, "field 'mLayPiggyUnLogin'");
		target.mLayPiggyUnLogin = view;
		view = finder.findRequiredView(source, R.id.tv_simu_hold_amount, "field 'mTvSimuAmt'");
		target.mTvSimuAmt = finder.castView(view, R.id.tv_simu_hold_amount, "field 'mTvSimuAmt'");
		view = finder.findRequiredView(source, R.id.tv_simu_fund_count, "field 'mTvSimuFundCount'");
		target.mTvSimuFundCount = finder.castView(view, R.id.tv_simu_fund_count, "field 'mTvSimuFundCount'");
		// gmEmptyView and gmHoldView are separate required views, so both must exist in the layout
		// even when only one of them is shown.
		view = finder.findRequiredView(source, R.id.tv_fund_hold_empty, "field 'gmEmptyView'");
		target.gmEmptyView = view;
		view = finder.findRequiredView(source, R.id.lay_fund_hold_detail, "field 'gmHoldView'");
		target.gmHoldView = view;
		view = finder.findRequiredView(source, R.id.lay_simu, "field 'simuHoldView'");
		target.simuHoldView = view;
		view = finder.findRequiredView(source, R.id.tv_current_plus_prompt, "field 'currentPlusPromptView'");
		target.currentPlusPromptView = view;
		view = finder.findRequiredView(source, R.id.rl_current_plus, "field 'currentPlusLl'");
		target.currentPlusLl = view;
		view = finder.findRequiredView(source, R.id.tv_current_plus, "field 'mTvCurrentPlus'");
		target.mTvCurrentPlus = finder.castView(view, R.id.tv_current_plus, "field 'mTvCurrentPlus'");
		view = finder.findRequiredView(source, R.id.iv_go_assets_analy, "field 'mIvGoAssetsAnaly'");
		target.mIvGoAssetsAnaly = finder.castView(view, R.id.iv_go_assets_analy, "field 'mIvGoAssetsAnaly'");
	}

	/**
	 * Sets every field assigned in bind back to null, so the fragment no longer holds its views
	 * once they are released. When a field is added to or removed from bind, this list must change
	 * the same way. After unbind, any code in the fragment that reads these fields sees null.
	 */
	@Override public void unbind(T target) {
		target.mSysMsg = null;
		target.mTvProperty = null;
		target.mTvMsg = null;
		target.mTvCxgProperty = null;
		target.mTvCxgIncome = null;
		target.redSymbol = null;
		target.tvFixed = null;
		target.fixView = null;
		target.tvFixedPrompt = null;
		target.mTvCxgNewIncomeTime = null;
		target.fixSettleIncomePrompt = null;
		target.mTvCxgSettleIncome = null;
		target.mTvFundCount = null;
		target.mTvNotUpdateCount = null;
		target.mTvTotalAmt = null;
		target.mTvTotalProfit = null;
		target.mTvTotalProfitDate = null;
		target.mTvOnWayAmt = null;
		target.ivNewUser = null;
		target.mVgStateLogin = null;
		target.mVgStateLogout = null;
		target.mVgFundPiggy = null;
		target.mLayProLogin = null;
		target.mLayProUnLogin = null;
		target.mTvCXGTxt2 = null;
		target.mLayCXG = null;
		target.mLayCXG24Hours = null;
		target.mLayPiggyLogin = null;
		target.mLayPiggyUnLogin = null;
		target.mTvSimuAmt = null;
		target.mTvSimuFundCount = null;
		target.gmEmptyView = null;
		target.gmHoldView = null;
		target.simuHoldView = null;
		target.currentPlusPromptView = null;
		target.currentPlusLl = null;
		target.mTvCurrentPlus = null;
		target.mIvGoAssetsAnaly = null;
	}
}
