/*
 * Binds FragSmIndex's three view fields to views found by id under the given root, and fails if
 * any view is missing or has another type. unbind clears those fields and can run only once.
 */
package com.evlavo.fund.simu.archive;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.simu.R;

public class FragSmIndex_ViewBinding implements Unbinder {
  private FragSmIndex target;

  public FragSmIndex_ViewBinding(FragSmIndex target, View source) {
    this.target = target;

    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.lvSmIndex = Utils.findRequiredViewAsType(source, R.id.lv_sm_index, "field 'lvSmIndex'", MoreItemLayout.class);
  }

  @Override
  public void unbind() {
    FragSmIndex target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to its views after unbinding.
    target.tvEmpty = null;
    target.pbLoading = null;
    target.lvSmIndex = null;
  }
}
