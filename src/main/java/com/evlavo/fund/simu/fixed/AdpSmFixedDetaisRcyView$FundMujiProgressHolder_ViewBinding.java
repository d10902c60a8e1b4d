/*
 * Binds a FundMujiProgressHolder row. The constructor finds the value text and the progress bar in
 * source and stores them in the holder, and unbind clears both fields. unbind works once, because
 * its null check on target throws on a repeat call.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$FundMujiProgressHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.FundMujiProgressHolder target;

  public AdpSmFixedDetaisRcyView$FundMujiProgressHolder_ViewBinding(AdpSmFixedDetaisRcyView.FundMujiProgressHolder target, View source) {
    this.target = target;

    target.mTvMjValue = Utils.findRequiredViewAsType(source, R.id.tv_mj_value, "field 'mTvMjValue'", TextView.class);
    // pb_mj must be a ProgressBar in the row layout, or construction throws an exception naming
    // mPbMj.
    target.mPbMj = Utils.findRequiredViewAsType(source, R.id.pb_mj, "field 'mPbMj'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.FundMujiProgressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMjValue = null;
    target.mPbMj = null;
  }
}
