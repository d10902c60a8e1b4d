/*
 * Generated ButterKnife binding for FragTesttestCoordinatorLayout. The constructor finds the
 * toolbar, the collapsing toolbar and the app bar in the inflated view and writes each into the
 * fragment's matching field. unbind clears all three fields and drops its reference to the
 * fragment.
 */
package com.evlavo.fund.other;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragTesttestCoordinatorLayout_ViewBinding implements Unbinder {
  private FragTesttestCoordinatorLayout target;

  @UiThread
  public FragTesttestCoordinatorLayout_ViewBinding(FragTesttestCoordinatorLayout target,
      View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing or has the wrong type, with the field name
    // in the message. A layout change therefore fails at bind time, not at first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_property, "field 'mToolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTesttestCoordinatorLayout target = this.target;
    // The target reference is cleared before the fields. That way a repeat call fails fast and
    // does not touch a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.collapsingToolbar = null;
    target.mAppbar = null;
  }
}
