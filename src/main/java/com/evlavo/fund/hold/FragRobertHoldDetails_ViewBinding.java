/*
 * Binds the RecyclerView and ProgressBar of FragRobertHoldDetails from the inflated layout and
 * nulls both on unbind. The target reference is cleared first, so a second unbind throws
 * IllegalStateException instead of running twice.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragRobertHoldDetails_ViewBinding implements Unbinder {
  private FragRobertHoldDetails mTarget;

  @UiThread
  public FragRobertHoldDetails_ViewBinding(FragRobertHoldDetails target, View source) {
    this.mTarget = target;

    // The required lookup fails at bind time if no view with this id and type exists in the
    // layout.
    target.mRecyRobert = Utils.findRequiredViewAsType(source, R.id.recyle_robert, "field 'mRecyRobert'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_robert, "field 'mPb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRobertHoldDetails target = this.mTarget;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mRecyRobert = null;
    target.mPb = null;
  }
}
