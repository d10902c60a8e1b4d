/*
 * Fills an AdpStockProductDetail.OrgInfoHolder with the StockOrgItemView found under
 * lay_organization and empties it again on unbind. The lookup is typed, so the layout must declare
 * that id as a StockOrgItemView. After one unbind the binding holds no target, and any further
 * unbind throws.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.at;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockProductDetail$OrgInfoHolder_ViewBinding implements Unbinder {
  private AdpStockProductDetail.OrgInfoHolder target;

  @at
  public AdpStockProductDetail$OrgInfoHolder_ViewBinding(AdpStockProductDetail.OrgInfoHolder target,
      View source) {
    this.target = target;

    target.viewOrgItem = Utils.findRequiredViewAsType(source, R.id.lay_organization, "field 'viewOrgItem'", StockOrgItemView.class);
  }

  @Override
  @android.support.annotation.i
  public void unbind() {
    AdpStockProductDetail.OrgInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewOrgItem = null;
  }
}
