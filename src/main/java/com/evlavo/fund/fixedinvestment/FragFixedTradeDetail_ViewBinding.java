/*
 * Connects a FragFixedTradeDetail to the views of its layout. The constructor looks up each
 * required view by id inside the given root and stores it in the matching field of the target;
 * unbind later clears the target reference and every one of those fields, so the fragment no
 * longer holds the views. The constructor must run before unbind, and unbind may run only once.
 */
package com.evlavo.fund.fixedinvestment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

/**
 * FragFixedTradeDetail ViewBinding Class.<br>
 */

public class FragFixedTradeDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  private FragFixedTradeDetail target;

  /**
   * Every lookup here is required: a missing id, or a view of another class, makes the constructor
   * throw with the quoted field name in the message, so the layout must contain all of these ids.
   */
  public FragFixedTradeDetail_ViewBinding(FragFixedTradeDetail target, View source) {

    this.target = target;

    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_fixed_tips,
        "field 'mTvTips'", TextView.class);
    target.mLayDetail = Utils.findRequiredViewAsType(source, R.id.layDetail,
        "field 'mLayDetail'", LinearLayout.class);
    // The id, not the field name, decides what each field holds: mTvStartDate gets tv_current and
    // mTvIssueCount gets tv_yesterday_income, so check the id before reusing a field.
    target.mTvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_current,
        "field 'mTvStartDate'", TextView.class);
    target.mTvIssueCount = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income,
        "field 'mTvIssueCount'", TextView.class);
    target.mTvNextIssueDate = Utils.findRequiredViewAsType(source, R.id.tv_val3,
        "field 'mTvNextIssueDate'", TextView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_val4,
        "field 'mTvContract'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_val5,
        "field 'mTvRemark'", TextView.class);
    target.mTvPlanMoneyValue = Utils.findRequiredViewAsType(source, R.id.tvPlanMoneyValue,
        "field 'mTvPlanMoneyValue'", TextView.class);
    target.mTvTotalInvestmentValue = Utils.findRequiredViewAsType(source, R.id.tvTotalInvestmentValue,
        "field 'mTvTotalInvestmentValue'", TextView.class);
    target.mLayCkzs = Utils.findRequiredViewAsType(source, R.id.lay_ckzs,
        "field 'mLayCkzs'", LinearLayout.class);
    target.mTvCkzsValue = Utils.findRequiredViewAsType(source, R.id.tvCkzsValue,
        "field 'mTvCkzsValue'", TextView.class);
    target.mLayTrjefdbs = Utils.findRequiredViewAsType(source, R.id.lay_trjefdbs,
        "field 'mLayTrjefdbs'", LinearLayout.class);
    target.mTvTrjefdbsValue = Utils.findRequiredViewAsType(source, R.id.tvTrjefdbsValue,
        "field 'mTvTrjefdbsValue'", TextView.class);
    target.mTvGzzbLabel = Utils.findRequiredViewAsType(source, R.id.tvGzzbLabel,
        "field 'mTvGzzbLabel'", TextView.class);
    target.mTvGzzbValue = Utils.findRequiredViewAsType(source, R.id.tvGzzbValue,
        "field 'mTvGzzbValue'", TextView.class);
    target.mIvIconFrom = Utils.findRequiredViewAsType(source, R.id.ivIconFrom,
        "field 'mIvIconFrom'", ImageView.class);
    target.mTvBankAcct = Utils.findRequiredViewAsType(source, R.id.tv_bank_code,
        "field 'mTvBankAcct'", TextView.class);
    target.mTvPlanDetail1 = Utils.findRequiredViewAsType(source, R.id.tvPlanDetail1,
        "field 'mTvPlanDetail1'", TextView.class);
    target.mTvPlanDetail2 = Utils.findRequiredViewAsType(source, R.id.tvPlanDetail2,
        "field 'mTvPlanDetail2'", TextView.class);
    target.mTvIconTo = Utils.findRequiredViewAsType(source, R.id.tvIconTo,
        "field 'mTvIconTo'", TextView.class);
    target.mTvInvestmentStrategy = Utils.findRequiredViewAsType(source, R.id.tvInvestmentStrategy,
        "field 'mTvInvestmentStrategy'", TextView.class);
    target.mLayTradeInf = Utils.findRequiredViewAsType(source, R.id.lay_trade_inf,
        "field 'mLayTradeInf'", LinearLayout.class);
    target.mTvPayNextDate = Utils.findRequiredViewAsType(source, R.id.tvNextPayDate,
        "field 'mTvPayNextDate'", TextView.class);
    target.mLayPlan = Utils.findRequiredViewAsType(source, R.id.lay_plan,
        "field 'mLayPlan'", LinearLayout.class);
    // The id rcView must name a ListView in this layout; any other class makes the typed lookup
    // throw.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.rcView,
        "field 'mLv'", ListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmPty,
        "field 'mTvEmpty'", TextView.class);
    target.mTvPlanPauseActions = Utils.findRequiredViewAsType(source, R.id.tvPlanPauseActions,
        "field 'mTvPlanPauseActions'", TextView.class);
    // Required lookups ignore visibility, so tvModify, tvPauseOrRecovery and lay_bottom must exist
    // in the layout even when they are hidden.
    target.mTvModify = Utils.findRequiredViewAsType(source, R.id.tvModify,
        "field 'mTvModify'", TextView.class);
    target.mTvPauseOrRecovery = Utils.findRequiredViewAsType(source, R.id.tvPauseOrRecovery,
        "field 'mTvPauseOrRecovery'", TextView.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom,
        "field 'mLayBottom'", LinearLayout.class);
    // These three lookups skip the class check and return a plain View, so only the presence of
    // each id is verified here.
    target.mViewVerticalLine = Utils.findRequiredView(source, R.id.view_vertical_line,
        "field 'mViewVerticalLine'");
    target.mTvNumContract = Utils.findRequiredView(source, R.id.tvNum, "field 'mTvNumContract'");
    target.mTvPlanMoneyStr = Utils.findRequiredView(source, R.id.tvPlanMoneyStr, "field 'mTvPlanMoneyStr'");
    target.mIvIconTo = Utils.findRequiredViewAsType(source, R.id.ivIconTo,
        "field 'mIvIconTo'", ImageView.class);
    // From here the class checks return: iv_plan_end_line must be an ImageView, and the lay_end_*
    // and tv_end_* ids must be a LinearLayout and a TextView.
    target.mIvPlanEndLine = Utils.findRequiredViewAsType(source, R.id.iv_plan_end_line,
        "field 'mIvPlanEndLine'", ImageView.class);
    target.mlayEndType = Utils.findRequiredViewAsType(source, R.id.lay_end_type,
        "field 'mlayEndType'", LinearLayout.class);
    target.mtvEndMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_end_money_type,
        "field 'mtvEndMoneyType'", TextView.class);
    target.mlayEndNum = Utils.findRequiredViewAsType(source, R.id.lay_end_num,
        "field 'mlayEndNum'", LinearLayout.class);
    target.mtvEndNum = Utils.findRequiredViewAsType(source, R.id.tv_end_num,
        "field 'mtvEndNum'", TextView.class);
    // Lookups run in order, so if an earlier one throws, the fields before it are already assigned
    // and the rest, this refresh layout included, stay unset.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Reading target into a local first lets the method detect an earlier unbind: a second call
   * finds null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    FragFixedTradeDetail sources = target;
    if (sources == null) throw new IllegalStateException("Bindings already cleared."); 

    target = null;
    // Each field assigned in the constructor is set back to null here; a field added there must
    // also be cleared here, or the fragment keeps that view after unbind.
    sources.mTvTips = null;
    sources.mLayDetail = null;
    sources.mTvStartDate = null;
    sources.mTvIssueCount = null;
    sources.mTvNextIssueDate = null;
    sources.mTvContract = null;
    sources.mTvRemark = null;
    sources.mTvPlanMoneyValue = null;
    sources.mTvTotalInvestmentValue = null;
    sources.mLayCkzs = null;
    sources.mTvCkzsValue = null;
    sources.mLayTrjefdbs = null;
    sources.mTvTrjefdbsValue = null;
    sources.mTvGzzbLabel = null;
    sources.mTvGzzbValue = null;
    sources.mIvIconFrom = null;
    sources.mTvBankAcct = null;
    sources.mTvPlanDetail1 = null;
    sources.mTvPlanDetail2 = null;
    sources.mTvIconTo = null;
    sources.mTvInvestmentStrategy = null;
    sources.mLayTradeInf = null;
    sources.mTvPayNextDate = null;
    sources.mLayPlan = null;
    sources.mLv = null;
    sources.mTvEmpty = null;
    sources.mTvPlanPauseActions = null;
    sources.mTvModify = null;
    sources.mTvPauseOrRecovery = null;
    sources.mLayBottom = null;
    sources.mViewVerticalLine = null;
    sources.mTvNumContract = null;
    sources.mTvPlanMoneyStr = null;
    sources.mIvIconTo = null;
    sources.mIvPlanEndLine = null;
    sources.mlayEndType = null;
    sources.mtvEndMoneyType = null;
    sources.mlayEndNum = null;
    sources.mtvEndNum = null;
    sources.mRefreshLayout = null;
  }
}
