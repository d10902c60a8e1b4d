/*
 * Binds tabLayout and viewPager from the item view after the parent binding runs, failing if
 * either view is missing, and clears both fields on unbind.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.R;

public class HolderHomeReadingStyleTab_ViewBinding extends HolderHomeReading_ViewBinding {
  private HolderHomeReadingStyleTab target;

  public HolderHomeReadingStyleTab_ViewBinding(HolderHomeReadingStyleTab target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    HolderHomeReadingStyleTab target = this.target;
    // A second unbind throws because the first call clears target; this class's fields are nulled
    // before the parent unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
