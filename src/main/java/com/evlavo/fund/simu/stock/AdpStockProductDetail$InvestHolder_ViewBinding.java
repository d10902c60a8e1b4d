/*
 * Binds the clickable invest-notice layout of an AdpStockProductDetail.InvestHolder and releases
 * it again. The constructor stores the view found under lay_invest_notice. unbind clears the
 * target reference first, so a second call throws instead of touching a released holder.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$InvestHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.InvestHolder target;

  @at
  public AdpStockProductDetail$InvestHolder_ViewBinding(AdpStockProductDetail.InvestHolder target,
      View source) {
    this.target = target;

    target.layInvestNotice = Utils.findRequiredViewAsType(source, R.id.lay_invest_notice, "field 'layInvestNotice'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.InvestHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layInvestNotice = null;
  }
}
