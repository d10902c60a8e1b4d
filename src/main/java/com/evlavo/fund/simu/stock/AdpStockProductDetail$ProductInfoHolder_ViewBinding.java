/*
 * Connects the product header view and its recommendation area to an
 * AdpStockProductDetail.ProductInfoHolder, and disconnects them on unbind. The constructor
 * resolves four ids from the row. unbind clears the stored reference before nulling the fields and
 * rejects a second call with IllegalStateException.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$ProductInfoHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.ProductInfoHolder target;

  @at
  public AdpStockProductDetail$ProductInfoHolder_ViewBinding(AdpStockProductDetail.ProductInfoHolder target,
      View source) {
    this.target = target;

    target.viewProductItem = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'viewProductItem'", StockProductItemView.class);
    target.layHmdp = Utils.findRequiredViewAsType(source, R.id.fl_hmdp, "field 'layHmdp'", FrameLayout.class);
    // The field called tvDate comes from tv_hbdp_date and tvDes from tv_hmdp; the adapter writes
    // the recommendation date and text into these two.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_hbdp_date, "field 'tvDate'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_hmdp, "field 'tvDes'", TextView.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.ProductInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProductItem = null;
    target.layHmdp = null;
    target.tvDate = null;
    target.tvDes = null;
  }
}
