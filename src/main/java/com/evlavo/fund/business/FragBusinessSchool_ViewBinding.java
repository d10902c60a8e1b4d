/*
 * Binds four required views from the source view into the fragment's fields when constructed and
 * clears them in unbind; the target is held only until unbind, so each binding can be undone once.
 */
package com.evlavo.fund.business;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.R;

public class FragBusinessSchool_ViewBinding implements Unbinder {
  private FragBusinessSchool target;

  public FragBusinessSchool_ViewBinding(FragBusinessSchool target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.canscroll_viewpager = Utils.findRequiredViewAsType(source, R.id.canscroll_viewpager, "field 'canscroll_viewpager'", CanScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FragBusinessSchool target = this.target;
    // A second unbind finds the target already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_search = null;
    target.iv_message = null;
    target.tab_layout = null;
    target.canscroll_viewpager = null;
  }
}
