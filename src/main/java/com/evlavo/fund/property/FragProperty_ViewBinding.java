/*
 * Connects FragProperty's view fields to views of its layout: the constructor finds each id in the
 * given root view and assigns it directly to the fragment's field, and unbind sets each one back
 * to null. Construct once with the inflated root and unbind once; the fragment's fields cannot be
 * private because this class writes them. Many field names differ from their ids, so search by id
 * when tracing a view into the layout.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragProperty by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragProperty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there turns a second unbind into IllegalStateException.
   */
  private FragProperty target;

  /**
   * Every lookup throws IllegalStateException naming the field when its id is missing from source;
   * the AsType lookups also fail when the view is of another class.
   */
  @UiThread
  public FragProperty_ViewBinding(FragProperty target, View source) {
    this.target = target;

    // mSysMsg is a ViewGroup, so the view at lay_sys_msg must be a ViewGroup subclass.
    target.mSysMsg = Utils.findRequiredViewAsType(source, R.id.lay_sys_msg, "field 'mSysMsg'", ViewGroup.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tv_property, "field 'mTvProperty'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMsg'", TextView.class);
    // Name and id differ here: mTvCxgProperty is tv_current and mTvCxgIncome is
    // tv_yesterday_income.
    target.mTvCxgProperty = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mTvCxgProperty'", TextView.class);
    target.mTvCxgIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'mTvCxgIncome'", TextView.class);
    // Bound as plain View, so any view class may sit at round_red_symbol.
    target.redSymbol = Utils.findRequiredView(source, R.id.round_red_symbol, "field 'redSymbol'");
    target.tvFixed = Utils.findRequiredViewAsType(source, R.id.tv_fixed, "field 'tvFixed'", TextView.class);
    // fixView is rl_layout_dq, bound as plain View.
    target.fixView = Utils.findRequiredView(source, R.id.rl_layout_dq, "field 'fixView'");
    target.tvFixedPrompt = Utils.findRequiredViewAsType(source, R.id.tv_fixed_prompt, "field 'tvFixedPrompt'", TextView.class);
    // mTvCxgNewIncomeTime is the tv_yesterday_income_prompt TextView.
    target.mTvCxgNewIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income_prompt, "field 'mTvCxgNewIncomeTime'", TextView.class);
    target.fixSettleIncomePrompt = Utils.findRequiredView(source, R.id.tv_settle_income_prompt, "field 'fixSettleIncomePrompt'");
    target.mTvCxgSettleIncome = Utils.findRequiredViewAsType(source, R.id.tv_settle_income, "field 'mTvCxgSettleIncome'", TextView.class);
    target.mTvFundCount = Utils.findRequiredViewAsType(source, R.id.tv_fund_count, "field 'mTvFundCount'", TextView.class);
    target.mTvNotUpdateCount = Utils.findRequiredViewAsType(source, R.id.tv_not_update, "field 'mTvNotUpdateCount'", TextView.class);
    // The totals use other names in the layout: mTvTotalAmt is tv_hold_amount, mTvTotalProfit
    // tv_income_amount, mTvTotalProfitDate tv_income_time, mTvOnWayAmt tv_on_passage.
    target.mTvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_hold_amount, "field 'mTvTotalAmt'", TextView.class);
    target.mTvTotalProfit = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'mTvTotalProfit'", TextView.class);
    target.mTvTotalProfitDate = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mTvTotalProfitDate'", TextView.class);
    target.mTvOnWayAmt = Utils.findRequiredViewAsType(source, R.id.tv_on_passage, "field 'mTvOnWayAmt'", TextView.class);
    target.ivNewUser = Utils.findRequiredViewAsType(source, R.id.iv_new_user, "field 'ivNewUser'", ImageView.class);
    // Login and logout containers come in pairs (state, pro, piggy); both views of each pair are
    // required in the layout.
    target.mVgStateLogin = Utils.findRequiredViewAsType(source, R.id.lay_state_login, "field 'mVgStateLogin'", ViewGroup.class);
    target.mVgStateLogout = Utils.findRequiredViewAsType(source, R.id.lay_state_logout, "field 'mVgStateLogout'", ViewGroup.class);
    // mVgFundPiggy binds lay_fund_and_cxg.
    target.mVgFundPiggy = Utils.findRequiredViewAsType(source, R.id.lay_fund_and_cxg, "field 'mVgFundPiggy'", ViewGroup.class);
    target.mLayProLogin = Utils.findRequiredView(source, R.id.lay_pro_login, "field 'mLayProLogin'");
    target.mLayProUnLogin = Utils.findRequiredView(source, R.id.lay_pro_unlogin, "field 'mLayProUnLogin'");
    // mTvCXGTxt2 binds tv_cxg_24_txt2 and mLayCXG24Hours binds lay_cxg_24_hours, separate from the
    // plain lay_cxg container.
    target.mTvCXGTxt2 = Utils.findRequiredViewAsType(source, R.id.tv_cxg_24_txt2, "field 'mTvCXGTxt2'", TextView.class);
    target.mLayCXG = Utils.findRequiredView(source, R.id.lay_cxg, "field 'mLayCXG'");
    target.mLayCXG24Hours = Utils.findRequiredView(source, R.id.lay_cxg_24_hours, "field 'mLayCXG24Hours'");
    target.mLayPiggyLogin = Utils.findRequiredView(source, R.id.lay_piggy_login, "field 'mLayPiggyLogin'");
    target.mLayPiggyUnLogin = Utils.findRequiredView(source, R.id.lay_piggy_unlogin, "field 'mLayPiggyUnLogin'");
    target.mTvSimuAmt = Utils.findRequiredViewAsType(source, R.id.tv_simu_hold_amount, "field 'mTvSimuAmt'", TextView.class);
    target.mTvSimuFundCount = Utils.findRequiredViewAsType(source, R.id.tv_simu_fund_count, "field 'mTvSimuFundCount'", TextView.class);
    // The empty text and the detail layout for gm holdings are separate views, both required.
    target.gmEmptyView = Utils.findRequiredView(source, R.id.tv_fund_hold_empty, "field 'gmEmptyView'");
    target.gmHoldView = Utils.findRequiredView(source, R.id.lay_fund_hold_detail, "field 'gmHoldView'");
    target.simuHoldView = Utils.findRequiredView(source, R.id.lay_simu, "field 'simuHoldView'");
    target.currentPlusPromptView = Utils.findRequiredView(source, R.id.tv_current_plus_prompt, "field 'currentPlusPromptView'");
    // currentPlusLl binds rl_current_plus as plain View, so its layout class does not matter here.
    target.currentPlusLl = Utils.findRequiredView(source, R.id.rl_current_plus, "field 'currentPlusLl'");
    target.mTvCurrentPlus = Utils.findRequiredViewAsType(source, R.id.tv_current_plus, "field 'mTvCurrentPlus'", TextView.class);
    // Must be an ImageView at iv_go_assets_analy.
    target.mIvGoAssetsAnaly = Utils.findRequiredViewAsType(source, R.id.iv_go_assets_analy, "field 'mIvGoAssetsAnaly'", ImageView.class);
  }

  /**
   * Clears each field set in the constructor, once.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragProperty target = this.target;
    // Reading and nulling target first makes a repeat call throw rather than touch an already
    // unbound fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // A field added to the constructor needs a matching null here, or the fragment keeps that view
    // after unbinding.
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
