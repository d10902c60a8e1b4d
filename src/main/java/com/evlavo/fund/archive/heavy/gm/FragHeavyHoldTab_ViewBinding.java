/*
 * Binds FragHeavyHoldTab's ViewPager from its view and nulls it on unbind; the field holds the
 * pager only from construction until unbind.
 */
package com.evlavo.fund.archive.heavy.gm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragHeavyHoldTab_ViewBinding implements Unbinder {
  private FragHeavyHoldTab target;

  @UiThread
  public FragHeavyHoldTab_ViewBinding(FragHeavyHoldTab target, View source) {
    this.target = target;

    // Throws if viewpager is missing from source or is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHeavyHoldTab target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails on the check above.
    this.target = null;

    target.mViewPager = null;
  }
}
