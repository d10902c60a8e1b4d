/*
 * Wires the four text views of a risk-indicator row holder to views found by id in a source view,
 * and nulls them on unbind. Unbind works once: a later call throws, because the target is cleared
 * first.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmIndexRiskTest$RiskTestViewHolder_ViewBinding implements Unbinder {
  private AdpSmIndexRiskTest.RiskTestViewHolder target;

  public AdpSmIndexRiskTest$RiskTestViewHolder_ViewBinding(
      AdpSmIndexRiskTest.RiskTestViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is absent or the view is not a
    // TextView.
    target.tvCycleTime = Utils.findRequiredViewAsType(source, R.id.tv_cycle_time, "field 'tvCycleTime'", TextView.class);
    target.tvMaxRetracement = Utils.findRequiredViewAsType(source, R.id.tv_max_retracement, "field 'tvMaxRetracement'", TextView.class);
    target.tvBdl = Utils.findRequiredViewAsType(source, R.id.tv_bdl, "field 'tvBdl'", TextView.class);
    target.tvSharpeRatio = Utils.findRequiredViewAsType(source, R.id.tv_sharpe_ratio, "field 'tvSharpeRatio'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmIndexRiskTest.RiskTestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCycleTime = null;
    target.tvMaxRetracement = null;
    target.tvBdl = null;
    target.tvSharpeRatio = null;
  }
}
