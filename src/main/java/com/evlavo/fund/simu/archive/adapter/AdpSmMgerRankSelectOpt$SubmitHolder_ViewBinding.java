/*
 * Connects the submit row holder of the rank filter to its single submit text view and clears it
 * on unbind. A repeated unbind throws because the holder reference is already null.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmMgerRankSelectOpt$SubmitHolder_ViewBinding implements Unbinder {
  private AdpSmMgerRankSelectOpt.SubmitHolder target;

  @UiThread
  public AdpSmMgerRankSelectOpt$SubmitHolder_ViewBinding(AdpSmMgerRankSelectOpt.SubmitHolder target,
      View source) {
    this.target = target;

    // bindHolder attaches the submit click listener to this view, so this binding must be in place
    // before position 4 is bound.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmMgerRankSelectOpt.SubmitHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSubmit = null;
  }
}
