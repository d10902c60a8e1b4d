/*
 * Connects a WarningHolder's one text view to its row layout and clears it in unbind(), which may
 * run only once per binding object.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpRobertDetailsRcyView$WarningHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.WarningHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$WarningHolder_ViewBinding(
      AdpRobertDetailsRcyView.WarningHolder holder, View source) {
    this.holder = holder;

    // If tv_warning_text is absent or is not a TextView, construction fails here with an exception
    // that names mTvWarning.
    holder.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning_text, "field 'mTvWarning'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.WarningHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvWarning = null;
  }
}
