/*
 * Binds the fragment's RecyclerView field from the inflated view by its id, failing if that view
 * is missing or has another type, and clears the field on unbind.
 */
package com.evlavo.fund.simu.archive.performence;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragHistoryPerformence_ViewBinding implements Unbinder {
  private FragHistoryPerformence target;

  public FragHistoryPerformence_ViewBinding(FragHistoryPerformence target, View source) {
    this.target = target;

    target.mRcvPerfromence = Utils.findRequiredViewAsType(source, R.id.rcv_performence, "field 'mRcvPerfromence'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragHistoryPerformence target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvPerfromence = null;
  }
}
