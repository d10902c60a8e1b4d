/*
 * Wires the six views that an AdpStockOrgDetail.OrgInfoHolder uses for a SimuStockOrg header and
 * its collapsible description. On unbind it nulls all of them, so the holder keeps no view
 * references.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$OrgInfoHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.OrgInfoHolder holder;

  @UiThread
  public AdpStockOrgDetail$OrgInfoHolder_ViewBinding(AdpStockOrgDetail.OrgInfoHolder holder,
      View source) {
    this.holder = holder;

    // viewOrgItem is cast to StockOrgItemView, so the lay_header view in the row layout must be of
    // that type or the lookup throws.
    holder.viewOrgItem = Utils.findRequiredViewAsType(source, R.id.lay_header, "field 'viewOrgItem'", StockOrgItemView.class);
    holder.tvFundInfo = Utils.findRequiredViewAsType(source, R.id.tv_fund_info, "field 'tvFundInfo'", TextView.class);
    holder.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    holder.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    holder.layExpand = Utils.findRequiredViewAsType(source, R.id.lay_expand, "field 'layExpand'", LinearLayout.class);
    holder.layIntroInfo = Utils.findRequiredViewAsType(source, R.id.lay_intro_info, "field 'layIntroInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockOrgDetail.OrgInfoHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this.holder first turns any later unbind() into an IllegalStateException.
    this.holder = null;

    // These clears must match the assignments made in the constructor; a field added there must
    // also be nulled here.
    holder.viewOrgItem = null;
    holder.tvFundInfo = null;
    holder.tvExpand = null;
    holder.ivExpand = null;
    holder.layExpand = null;
    holder.layIntroInfo = null;
  }
}
