/*
 * Wires the four views of the fund-description row into an AdpStockProductDetail.FundInfoHolder
 * and clears them again. The constructor looks up each view by id in the inflated row and stores
 * it in the holder's field. unbind drops the holder reference before nulling those fields, so it
 * works once and the holder must not be used afterward.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$FundInfoHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.FundInfoHolder target;

  @at
  public AdpStockProductDetail$FundInfoHolder_ViewBinding(AdpStockProductDetail.FundInfoHolder target,
      View source) {
    this.target = target;

    // A required lookup fails at once if the layout lacks this id or the view there is not a
    // TextView, and the field name goes into the error message.
    target.tvFundInfo = Utils.findRequiredViewAsType(source, R.id.tv_fund_info, "field 'tvFundInfo'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.layExpand = Utils.findRequiredViewAsType(source, R.id.lay_expand, "field 'layExpand'", LinearLayout.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.FundInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFundInfo = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.layExpand = null;
  }
}
