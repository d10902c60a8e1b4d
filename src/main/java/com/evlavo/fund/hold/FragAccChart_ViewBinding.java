/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * failing if any of them is missing or of the wrong type. unbind nulls those fields and releases
 * the fragment, so it can only be called once.
 */
package com.evlavo.fund.hold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;

public class FragAccChart_ViewBinding implements Unbinder {
  private FragAccChart target;

  public FragAccChart_ViewBinding(FragAccChart target, View source) {
    this.target = target;

    target.mLayAccDetail = Utils.findRequiredViewAsType(source, R.id.lay_acc_detail, "field 'mLayAccDetail'", LinearLayout.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mLineChart'", HbFundLineChart.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragAccChart target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayAccDetail = null;
    target.mTvDate = null;
    target.mLineChart = null;
    target.mProgress = null;
  }
}
