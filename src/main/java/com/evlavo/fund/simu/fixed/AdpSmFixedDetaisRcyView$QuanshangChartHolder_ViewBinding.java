/*
 * Binds a QuanshangChartHolder row. The row holds a chart area with a TabLayout over a
 * CustomViewPager, and a past-performance area with a RecyclerView and a more text. The
 * constructor stores the six views found in source into the holder, and unbind nulls all six, once
 * only.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evlavo.component.widgets.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$QuanshangChartHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.QuanshangChartHolder target;

  public AdpSmFixedDetaisRcyView$QuanshangChartHolder_ViewBinding(AdpSmFixedDetaisRcyView.QuanshangChartHolder target, View source) {
    this.target = target;

    // The two layout containers are taken as plain View, so only their presence is checked, not
    // their type.
    target.mLayQuanshangChart = Utils.findRequiredView(source, R.id.lay_quanshang_chart, "field 'mLayQuanshangChart'");
    target.mLayPastPerformance = Utils.findRequiredView(source, R.id.lay_past_performance, "field 'mLayPastPerformance'");
    // The field mTabLayout reads id tab_layout1, which must be a TabLayout in this row's layout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_quanshang_chart, "field 'mViewPager'", CustomViewPager.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcy_past_performance, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.QuanshangChartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind throw.
    this.target = null;

    target.mLayQuanshangChart = null;
    target.mLayPastPerformance = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRecyclerView = null;
    target.mTvMore = null;
  }
}
