/*
 * Looks up seven views of AdpStockFOFDetail.OrgInfoHolder by id under the row view and nulls them
 * again in unbind. The seven are a title, a logo image, leader, type, description and name texts,
 * and one untyped view.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockFOFDetail$OrgInfoHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.OrgInfoHolder target;

  public AdpStockFOFDetail$OrgInfoHolder_ViewBinding(AdpStockFOFDetail.OrgInfoHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_info_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgLeader = Utils.findRequiredViewAsType(source, R.id.tv_org_info_leader, "field 'tvOrgLeader'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_info_type, "field 'tvOrgType'", TextView.class);
    // Fetched with findRequiredView, so any View class is accepted and only its presence is
    // checked.
    target.mTrigonView = Utils.findRequiredView(source, R.id.trigon_view_stock, "field 'mTrigonView'");
    target.tvOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_info_desc, "field 'tvOrgDesc'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_intro_name, "field 'tvOrgName'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException
    // instead of running twice.
    AdpStockFOFDetail.OrgInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivOrgLogo = null;
    target.tvOrgLeader = null;
    target.tvOrgType = null;
    target.mTrigonView = null;
    target.tvOrgDesc = null;
    target.tvOrgName = null;
  }
}
