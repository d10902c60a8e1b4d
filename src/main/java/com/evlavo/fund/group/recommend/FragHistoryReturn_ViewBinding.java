/*
 * Binds the required tv_net_value_title TextView into FragHistoryReturn.mTvNetValueTitle. unbind
 * clears it and throws IllegalStateException on a second call.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragHistoryReturn_ViewBinding implements Unbinder {
  private FragHistoryReturn target;

  public FragHistoryReturn_ViewBinding(FragHistoryReturn target, View source) {
    this.target = target;

    target.mTvNetValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_net_value_title, "field 'mTvNetValueTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FragHistoryReturn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTvNetValueTitle = null;
  }
}
