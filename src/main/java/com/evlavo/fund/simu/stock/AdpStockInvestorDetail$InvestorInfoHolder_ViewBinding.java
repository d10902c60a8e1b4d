/*
 * Wires an InvestorInfoHolder to its inflated row. The constructor finds twelve views in source by
 * id, each cast to the type of the matching holder field, and unbind drops all twelve references
 * together with the target. Both run on the UI thread: binding comes first, and unbind may succeed
 * only once. A subclass that overrides unbind must call this version (@CallSuper).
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

public class AdpStockInvestorDetail$InvestorInfoHolder_ViewBinding implements Unbinder {
  private AdpStockInvestorDetail.InvestorInfoHolder target;

  @UiThread
  public AdpStockInvestorDetail$InvestorInfoHolder_ViewBinding(
      AdpStockInvestorDetail.InvestorInfoHolder target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there has another type, and the quoted
    // string names the field in that error. A layout that loses one of these ids therefore fails
    // here, when the row is bound, not at a later setText.
    target.ivInvestor = Utils.findRequiredViewAsType(source, R.id.iv_investor, "field 'ivInvestor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_investor_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_investor_org, "field 'tvOrg'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_investor_info, "field 'tvInfo'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
    target.layExpand = Utils.findRequiredViewAsType(source, R.id.lay_expand, "field 'layExpand'", LinearLayout.class);
    target.layIntroInfo = Utils.findRequiredViewAsType(source, R.id.lay_intro_info, "field 'layIntroInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpStockInvestorDetail.InvestorInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    // Nulling the view fields means the holder no longer keeps its views reachable once unbound.
    target.ivInvestor = null;
    target.tvName = null;
    target.tvOrg = null;
    target.tvPosition = null;
    target.tvLocation = null;
    target.tvSex = null;
    target.tvEducation = null;
    target.tvInfo = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.layExpand = null;
    target.layIntroInfo = null;
  }
}
