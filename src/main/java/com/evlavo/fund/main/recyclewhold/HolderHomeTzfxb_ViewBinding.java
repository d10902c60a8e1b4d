/*
 * ButterKnife binding that, on construction, finds the root LinearLayout, the TabLayout and the
 * CustomViewPager in the source view and stores them in the holder's fields.
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls those
 * three fields and drops the target reference.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;

public class HolderHomeTzfxb_ViewBinding implements Unbinder {
  private HolderHomeTzfxb target;

  public HolderHomeTzfxb_ViewBinding(HolderHomeTzfxb target, View source) {
    this.target = target;

    target.tzfxbRoot = Utils.findRequiredViewAsType(source, R.id.tzfxb_root, "field 'tzfxbRoot'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HolderHomeTzfxb target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tzfxbRoot = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
