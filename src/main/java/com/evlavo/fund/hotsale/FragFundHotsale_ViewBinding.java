/*
 * Binds FragFundHotsale's tab row and view pager fields from its root view, and nulls them again
 * on unbind.
 */
package com.evlavo.fund.hotsale;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragFundHotsale_ViewBinding implements Unbinder {
  private FragFundHotsale target;

  @UiThread
  public FragFundHotsale_ViewBinding(FragFundHotsale target, View source) {
    this.target = target;

    // This throws if no view with this id exists or it has another type; the quoted field name
    // appears in that message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFundHotsale target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
