/*
 * Butterknife binding for the chart pager view. The constructor finds the tab layout and the pager
 * by id in the source view and assigns them to the target's fields, and unbind sets those fields
 * back to null. A second unbind throws IllegalStateException, because the first call has already
 * dropped the target.
 */
package com.evlavo.fund.group.recommend.njbyx;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;

public class NjbyxIncludeChartPagerView_ViewBinding implements Unbinder {
  private NjbyxIncludeChartPagerView target;

  public NjbyxIncludeChartPagerView_ViewBinding(NjbyxIncludeChartPagerView target) {
    this(target, target);
  }

  public NjbyxIncludeChartPagerView_ViewBinding(NjbyxIncludeChartPagerView target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    NjbyxIncludeChartPagerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
