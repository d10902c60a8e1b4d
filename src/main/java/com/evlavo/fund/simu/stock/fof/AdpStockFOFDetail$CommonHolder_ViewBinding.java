/*
 * Binds the title TextView and RecyclerView of AdpStockFOFDetail.CommonHolder by id from a row
 * view and nulls them in unbind. An absent id or a wrong view class makes the constructor throw an
 * exception naming the field. A second unbind throws because the first clears target.
 */
package com.evlavo.fund.simu.stock.fof;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockFOFDetail$CommonHolder_ViewBinding implements Unbinder {
  private AdpStockFOFDetail.CommonHolder target;

  public AdpStockFOFDetail$CommonHolder_ViewBinding(AdpStockFOFDetail.CommonHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpStockFOFDetail.CommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvView = null;
  }
}
