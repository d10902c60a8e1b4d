/*
 * Binds eight views of the organisation info row to its holder's fields at construction, and nulls
 * them all in unbind. Every lookup is required, so a missing id, or a view that is not of the
 * requested type, makes the constructor throw rather than leave a field null. Unbind drops the
 * holder reference first, so it can succeed only once.
 */
package com.evlavo.fund.simu.stock.org;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$OrgInfoHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.OrgInfoHolder target;

  public AdpStockOrgDetail$OrgInfoHolder_ViewBinding(AdpStockOrgDetail.OrgInfoHolder target,
      View source) {
    this.target = target;

    target.tvOrgTitle = Utils.findRequiredViewAsType(source, R.id.tv_org_info_title, "field 'tvOrgTitle'", TextView.class);
    target.tvOrgCode = Utils.findRequiredViewAsType(source, R.id.tv_org_info_code, "field 'tvOrgCode'", TextView.class);
    target.ivOrgLogo = Utils.findRequiredViewAsType(source, R.id.iv_org_info_logo, "field 'ivOrgLogo'", ImageView.class);
    target.tvOrgLeader = Utils.findRequiredViewAsType(source, R.id.tv_org_info_leader, "field 'tvOrgLeader'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_info_type, "field 'tvOrgType'", TextView.class);
    // findRequiredView returns a plain View with no type cast, as does the mLayOrgIntro lookup
    // below.
    target.viewHbdp = Utils.findRequiredView(source, R.id.lay_hb_reviews, "field 'viewHbdp'");
    target.tvOrgDesc = Utils.findRequiredViewAsType(source, R.id.tv_org_info_desc, "field 'tvOrgDesc'", TextView.class);
    target.mLayOrgIntro = Utils.findRequiredView(source, R.id.lay_stock_org_intro, "field 'mLayOrgIntro'");
  }

  @Override
  public void unbind() {
    AdpStockOrgDetail.OrgInfoHolder target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgTitle = null;
    target.tvOrgCode = null;
    target.ivOrgLogo = null;
    target.tvOrgLeader = null;
    target.tvOrgType = null;
    target.viewHbdp = null;
    target.tvOrgDesc = null;
    target.mLayOrgIntro = null;
  }
}
