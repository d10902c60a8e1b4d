/*
 * Binds FragFundSMArchive's fund-company and manager text views from its view and nulls them on
 * unbind; the fields are set only from construction until unbind.
 */
package com.evlavo.fund.archive.simu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragFundSMArchive_ViewBinding implements Unbinder {
  private FragFundSMArchive target;

  @UiThread
  public FragFundSMArchive_ViewBinding(FragFundSMArchive target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.mTvFundCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvFundCompany'", TextView.class);
    target.mTvFundManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'mTvFundManager'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFundSMArchive target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFundCompany = null;
    target.mTvFundManager = null;
  }
}
