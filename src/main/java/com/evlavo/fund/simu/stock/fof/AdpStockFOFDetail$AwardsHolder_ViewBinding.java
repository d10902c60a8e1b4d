/*
 * Binds the title TextView of AdpStockFOFDetail.AwardsHolder by id from a row view and clears it
 * again in unbind. The lookup throws, naming the field, if the id is absent or the view is not a
 * TextView. unbind may run only once.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockFOFDetail$AwardsHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.AwardsHolder target;

  public AdpStockFOFDetail$AwardsHolder_ViewBinding(AdpStockFOFDetail.AwardsHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpStockFOFDetail.AwardsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
