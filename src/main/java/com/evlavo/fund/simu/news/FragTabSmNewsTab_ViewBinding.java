/*
 * Assigns the pager view from the inflated layout to FragTabSmNewsTab's field and clears it on
 * unbind; the lookup throws if the view is missing or of the wrong type, and a second unbind
 * throws.
 */
package com.evlavo.fund.simu.news;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragTabSmNewsTab_ViewBinding implements Unbinder {
  private FragTabSmNewsTab target;

  public FragTabSmNewsTab_ViewBinding(FragTabSmNewsTab target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragTabSmNewsTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
