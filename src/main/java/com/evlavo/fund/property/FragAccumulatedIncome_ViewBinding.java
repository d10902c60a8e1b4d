/*
 * Butter Knife binding that, on construction, looks up thirteen required views in the source view
 * by resource id and assigns them to the accumulated-income fragment's fields. On unbind it clears
 * those fields again. Construction comes before unbind, and unbind may run only once.
 */
package com.evlavo.fund.property;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.widgets.PropertyItemLayout;

public class FragAccumulatedIncome_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private FragAccumulatedIncome target;

  /**
   * Each lookup throws if the id is absent from source or the view found is not of the requested
   * class, and the quoted field name only labels that error. The layout must therefore contain
   * every id used here, including the chart, tips group and grid views.
   */
  public FragAccumulatedIncome_ViewBinding(FragAccumulatedIncome target, View source) {
    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", VerticalScrollView.class);
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'mTvTotalIncome'", TextView.class);
    target.mTvAccTips = Utils.findRequiredViewAsType(source, R.id.tvAccTips, "field 'mTvAccTips'", TextView.class);
    target.mItemPiggyLayout = Utils.findRequiredViewAsType(source, R.id.pil_piggy, "field 'mItemPiggyLayout'", PropertyItemLayout.class);
    target.mItemHuoQiPlusLayout = Utils.findRequiredViewAsType(source, R.id.pil_huoqi_plus, "field 'mItemHuoQiPlusLayout'", PropertyItemLayout.class);
    target.mItemDingQiLayout = Utils.findRequiredViewAsType(source, R.id.pil_dingqi, "field 'mItemDingQiLayout'", PropertyItemLayout.class);
    target.mItemFundLayout = Utils.findRequiredViewAsType(source, R.id.pil_gm_fund, "field 'mItemFundLayout'", PropertyItemLayout.class);
    target.mTvSimuActions = Utils.findRequiredViewAsType(source, R.id.tvSimuActions, "field 'mTvSimuActions'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mLineChart'", HbFundLineChart.class);
    target.mTimeSectionSlt = Utils.findRequiredViewAsType(source, R.id.incomeSlt, "field 'mTimeSectionSlt'", TipsGroupView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", CustGridView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.tvDateSelect = Utils.findRequiredViewAsType(source, R.id.tv_date_select, "field 'tvDateSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    // Target is copied locally and the field is nulled before the views are cleared, so a second
    // call fails the check below instead of touching the fragment again.
    FragAccumulatedIncome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the views of the hierarchy that
    // was bound.
    target.mScrollView = null;
    target.mTvTotalIncome = null;
    target.mTvAccTips = null;
    target.mItemPiggyLayout = null;
    target.mItemHuoQiPlusLayout = null;
    target.mItemDingQiLayout = null;
    target.mItemFundLayout = null;
    target.mTvSimuActions = null;
    target.mLineChart = null;
    target.mTimeSectionSlt = null;
    target.mGv = null;
    target.mProgressBar = null;
    target.tvDateSelect = null;
  }
}
