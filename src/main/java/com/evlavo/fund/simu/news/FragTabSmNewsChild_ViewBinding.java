/*
 * Looks up the three views that FragTabSmNewsChild needs in the inflated layout, assigns them to
 * its fields, and clears those fields again on unbind.
 */
package com.evlavo.fund.simu.news;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragTabSmNewsChild_ViewBinding implements Unbinder {
  private FragTabSmNewsChild target;

  public FragTabSmNewsChild_ViewBinding(FragTabSmNewsChild target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is of the wrong type.
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragTabSmNewsChild target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mTabLayout = null;
    target.mDetailVp = null;
  }
}
