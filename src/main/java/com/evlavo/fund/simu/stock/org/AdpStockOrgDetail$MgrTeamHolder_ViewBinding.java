/*
 * Fills the three view fields of a management-team row holder from an inflated item view, and
 * clears them again on unbind. The constructor does every lookup, so the holder's fields are set
 * once it returns; unbind must come after it and may run only once.
 */
package com.evlavo.fund.simu.stock.org;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$MgrTeamHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.MgrTeamHolder target;

  public AdpStockOrgDetail$MgrTeamHolder_ViewBinding(AdpStockOrgDetail.MgrTeamHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
    target.mTvExpandView = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mTvExpandView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpStockOrgDetail.MgrTeamHolder target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvView = null;
    target.mTvExpandView = null;
  }
}
