/*
 * Binds the title, the nested RecyclerView and the expand/collapse TextView of
 * AdpStockFOFDetail.MgrTeamHolder by id, then nulls all three in unbind, which may run only once.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockFOFDetail$MgrTeamHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.MgrTeamHolder target;

  public AdpStockFOFDetail$MgrTeamHolder_ViewBinding(AdpStockFOFDetail.MgrTeamHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
    // The expand_collapse view must be a TextView; the lookup throws, naming mTvExpandView, if the
    // layout holds another class there or lacks the id.
    target.mTvExpandView = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mTvExpandView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpStockFOFDetail.MgrTeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvView = null;
    target.mTvExpandView = null;
  }
}
