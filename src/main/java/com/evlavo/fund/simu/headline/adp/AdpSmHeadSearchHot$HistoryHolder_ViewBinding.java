/*
 * Binder for the hot-search row holder: it finds the title, label and tag TextViews by id and
 * assigns them to the holder, and unbind sets all three fields back to null.
 */
package com.evlavo.fund.simu.headline.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmHeadSearchHot$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSmHeadSearchHot.HistoryHolder target;

  public AdpSmHeadSearchHot$HistoryHolder_ViewBinding(AdpSmHeadSearchHot.HistoryHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSmHeadSearchHot.HistoryHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTag = null;
  }
}
