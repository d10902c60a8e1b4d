/*
 * Binds the inner RecyclerView of the group-list row, found by id rc_view, to
 * GroupListHolder.mRcyView and clears it on unbind. A missing view and a repeated unbind both
 * throw rather than pass silently.
 */
package com.evlavo.fund.optional;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpRcyViewOptlGroup$GroupListHolder_ViewBinding implements Unbinder {
  private AdpRcyViewOptlGroup.GroupListHolder target;

  public AdpRcyViewOptlGroup$GroupListHolder_ViewBinding(AdpRcyViewOptlGroup.GroupListHolder target,
      View source) {
    this.target = target;

    target.mRcyView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpRcyViewOptlGroup.GroupListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcyView = null;
  }
}
