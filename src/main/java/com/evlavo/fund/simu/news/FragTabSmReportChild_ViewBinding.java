/*
 * Binds a fragment's empty-state layout, tab strip and pager to views looked up in a given root
 * view, and clears those fields again on unbind, which may run only once per binding.
 */
package com.evlavo.fund.simu.news;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragTabSmReportChild_ViewBinding implements Unbinder {
  private FragTabSmReportChild target;

  public FragTabSmReportChild_ViewBinding(FragTabSmReportChild target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragTabSmReportChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mTabLayout = null;
    target.mDetailVp = null;
  }
}
