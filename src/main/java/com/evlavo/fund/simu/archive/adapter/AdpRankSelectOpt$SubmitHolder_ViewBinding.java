/*
 * Connects a SubmitHolder to the submit text view in its row and clears that reference again on
 * unbind(). It follows the same pattern as the section holder binding.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRankSelectOpt$SubmitHolder_ViewBinding implements Unbinder {
  private AdpRankSelectOpt.SubmitHolder target;

  @UiThread
  public AdpRankSelectOpt$SubmitHolder_ViewBinding(AdpRankSelectOpt.SubmitHolder target, View source) {
    this.target = target;

    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRankSelectOpt.SubmitHolder target = this.target;
    // Unbinding is one-shot: after the first call target is null and every later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
  }
}
