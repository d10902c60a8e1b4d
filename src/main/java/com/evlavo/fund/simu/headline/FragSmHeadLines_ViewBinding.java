/*
 * Finds the tab strip and pager by id under the given root view and stores them on the fragment's
 * fields; unbind clears both.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadLines_ViewBinding implements Unbinder {
  private FragSmHeadLines target;

  public FragSmHeadLines_ViewBinding(FragSmHeadLines target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragSmHeadLines target = this.target;
    // Unbinding works once: the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mDetailVp = null;
  }
}
