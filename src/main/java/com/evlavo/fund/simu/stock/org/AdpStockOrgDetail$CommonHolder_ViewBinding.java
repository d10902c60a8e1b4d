/*
 * Butter Knife binding for the adapter's CommonHolder: the constructor finds the title TextView
 * and the nested RecyclerView in the row view and assigns them to the holder, and unbind clears
 * them again. Each required lookup throws at construction if the layout lacks its id.
 */
package com.evlavo.fund.simu.stock.org;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpStockOrgDetail$CommonHolder_ViewBinding implements Unbinder {
  private AdpStockOrgDetail.CommonHolder target;

  public AdpStockOrgDetail$CommonHolder_ViewBinding(AdpStockOrgDetail.CommonHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpStockOrgDetail.CommonHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcvView = null;
  }
}
