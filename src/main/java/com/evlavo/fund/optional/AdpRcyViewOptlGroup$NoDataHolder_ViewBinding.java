/*
 * Binds the hint TextView of the empty-state row to NoDataHolder.mTvNoDataHint and clears it on
 * unbind. It throws if the view is missing or if unbind runs twice.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpRcyViewOptlGroup$NoDataHolder_ViewBinding implements Unbinder {
  private AdpRcyViewOptlGroup.NoDataHolder target;

  public AdpRcyViewOptlGroup$NoDataHolder_ViewBinding(AdpRcyViewOptlGroup.NoDataHolder target,
      View source) {
    this.target = target;

    target.mTvNoDataHint = Utils.findRequiredViewAsType(source, R.id.tv_opt_no_data_txt, "field 'mTvNoDataHint'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpRcyViewOptlGroup.NoDataHolder target = this.target;
    // target being null marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNoDataHint = null;
  }
}
