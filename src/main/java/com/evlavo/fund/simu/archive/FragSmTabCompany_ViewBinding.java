/*
 * Connects FragSmTabCompany's annotated view fields to the inflated layout and clears them again.
 * The constructor looks each view up by id in the given root and assigns it directly into the
 * fragment's package-private fields, so those fields must not be made private. unbind nulls the
 * same fields so the fragment holds no views after teardown.
 */
package com.evlavo.fund.simu.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.ExpandTextView;
import com.evlavo.fund.simu.R;

public class FragSmTabCompany_ViewBinding implements Unbinder {
  private FragSmTabCompany target;

  @UiThread
  public FragSmTabCompany_ViewBinding(FragSmTabCompany target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so the layout and field declarations must stay in step.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etvCompanySummary = Utils.findRequiredViewAsType(source, R.id.etv_company_summary, "field 'etvCompanySummary'", ExpandTextView.class);
    target.etvInvestmentPhilosophy = Utils.findRequiredViewAsType(source, R.id.etv_investment_philosophy, "field 'etvInvestmentPhilosophy'", ExpandTextView.class);
    target.tvCompanyRegisterMoney = Utils.findRequiredViewAsType(source, R.id.tv_company_register_money, "field 'tvCompanyRegisterMoney'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvCompanyFoundDate = Utils.findRequiredViewAsType(source, R.id.tv_company_found_date, "field 'tvCompanyFoundDate'", TextView.class);
    target.mLayoutVideoContainer = Utils.findRequiredViewAsType(source, R.id.ll_sm_company_info_video_container, "field 'mLayoutVideoContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmTabCompany target = this.target;
    // unbind is single-use: the target reference is cleared first, so a second call throws instead
    // of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.etvCompanySummary = null;
    target.etvInvestmentPhilosophy = null;
    target.tvCompanyRegisterMoney = null;
    target.tvCompanyType = null;
    target.tvCompanyFoundDate = null;
    target.mLayoutVideoContainer = null;
  }
}
