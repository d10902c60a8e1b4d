/*
 * Assigns and clears the ten views that ModuleFundInfo declares with @BindView. Each id is
 * resolved under the source view, which the module passes as its fund_details_fundinfo root. The
 * constructor must finish before the module builds its FundInfoRow wrappers, and unbind leaves all
 * ten fields null.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class ModuleFundInfo_ViewBinding implements Unbinder {
  private ModuleFundInfo target;

  public ModuleFundInfo_ViewBinding(ModuleFundInfo target, View source) {
    this.target = target;

    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
    // The six row containers are fetched as plain View, because the module only hands them to
    // FundInfoRow.bindView.
    target.lay_basicinfo_special1 = Utils.findRequiredView(source, R.id.lay_basicinfo_special1, "field 'lay_basicinfo_special1'");
    target.lay_basicinfo_special2 = Utils.findRequiredView(source, R.id.lay_basicinfo_special2, "field 'lay_basicinfo_special2'");
    target.lay_basicinfo_size = Utils.findRequiredView(source, R.id.lay_basicinfo_size, "field 'lay_basicinfo_size'");
    target.lay_basicinfo_fundDate = Utils.findRequiredView(source, R.id.lay_basicinfo_fundDate, "field 'lay_basicinfo_fundDate'");
    target.lay_basicinfo_company = Utils.findRequiredView(source, R.id.lay_basicinfo_company, "field 'lay_basicinfo_company'");
    target.lay_basicinfo_risk_level = Utils.findRequiredView(source, R.id.lay_basicinfo_risk_level, "field 'lay_basicinfo_risk_level'");
    // The description views use typed lookups, so a missing or mistyped view throws here rather
    // than later in updateFundInfo.
    target.lay_basicinfo_baoben_desc = Utils.findRequiredViewAsType(source, R.id.lay_basicinfo_baoben_desc, "field 'lay_basicinfo_baoben_desc'", LinearLayout.class);
    target.tv_basicinfo_baoben_buy_date = Utils.findRequiredViewAsType(source, R.id.tv_basicinfo_baoben_buy_date, "field 'tv_basicinfo_baoben_buy_date'", TextView.class);
    target.tv_basicinfo_baoben_end_date = Utils.findRequiredViewAsType(source, R.id.tv_basicinfo_baoben_end_date, "field 'tv_basicinfo_baoben_end_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ModuleFundInfo target = this.target;
    // A repeated unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the module's references to the views.
    target.ll_1 = null;
    target.lay_basicinfo_special1 = null;
    target.lay_basicinfo_special2 = null;
    target.lay_basicinfo_size = null;
    target.lay_basicinfo_fundDate = null;
    target.lay_basicinfo_company = null;
    target.lay_basicinfo_risk_level = null;
    target.lay_basicinfo_baoben_desc = null;
    target.tv_basicinfo_baoben_buy_date = null;
    target.tv_basicinfo_baoben_end_date = null;
  }
}
