/*
 * Binds a SimuListRecycleHolder row: the RecyclerView rc_view found in source goes into mRcvView,
 * and unbind clears it again.
 */
package com.evlavo.fund.simu.fixed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmFixedDetaisRcyView$SimuListRecycleHolder_ViewBinding implements Unbinder {
  private AdpSmFixedDetaisRcyView.SimuListRecycleHolder target;

  public AdpSmFixedDetaisRcyView$SimuListRecycleHolder_ViewBinding(AdpSmFixedDetaisRcyView.SimuListRecycleHolder target, View source) {
    this.target = target;

    target.mRcvView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcvView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpSmFixedDetaisRcyView.SimuListRecycleHolder target = this.target;
    // target is null once unbind has run, so a repeat call throws here rather than clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvView = null;
  }
}
