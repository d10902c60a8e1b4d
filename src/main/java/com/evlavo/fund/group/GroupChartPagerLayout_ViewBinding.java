/*
 * Binds GroupChartPagerLayout's pager and tab strip by id, throwing on a missing or mistyped view,
 * and nulls both fields on unbind.
 */
package com.evlavo.fund.group;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.widgets.SlidingTabLayout;

public class GroupChartPagerLayout_ViewBinding implements Unbinder {
  private GroupChartPagerLayout target;

  public GroupChartPagerLayout_ViewBinding(GroupChartPagerLayout target) {
    this(target, target);
  }

  public GroupChartPagerLayout_ViewBinding(GroupChartPagerLayout target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_chart, "field 'mViewPager'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    GroupChartPagerLayout target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
  }
}
