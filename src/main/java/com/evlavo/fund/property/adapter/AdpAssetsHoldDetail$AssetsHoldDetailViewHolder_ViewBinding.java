/*
 * Attaches the amount and product-name text views of one held-product row. unbind() nulls them and
 * may run only once.
 */
package com.evlavo.fund.property.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpAssetsHoldDetail$AssetsHoldDetailViewHolder_ViewBinding implements Unbinder {
  private AdpAssetsHoldDetail.AssetsHoldDetailViewHolder target;

  public AdpAssetsHoldDetail$AssetsHoldDetailViewHolder_ViewBinding(AdpAssetsHoldDetail.AssetsHoldDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvHoldFund = Utils.findRequiredViewAsType(source, R.id.tv_hold_fund, "field 'tvHoldFund'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpAssetsHoldDetail.AssetsHoldDetailViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind() fail instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHoldFund = null;
    target.tvProductName = null;
  }
}
