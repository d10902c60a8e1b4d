/*
 * Binds and clears the tab layout and view pager of FragRecommendTradeNotes.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;

public class FragRecommendTradeNotes_ViewBinding implements Unbinder {
  private FragRecommendTradeNotes target;

  public FragRecommendTradeNotes_ViewBinding(FragRecommendTradeNotes target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragRecommendTradeNotes target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
