/*
 * Connects the four text views of a hot-search row holder to the views in the inflated row, and
 * clears them on unbind.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmSubModuleSearchHot$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSmSubModuleSearchHot.HistoryHolder target;

  @UiThread
  public AdpSmSubModuleSearchHot$HistoryHolder_ViewBinding(
      AdpSmSubModuleSearchHot.HistoryHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView, so the row layout
    // must contain all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvTagCollege = Utils.findRequiredViewAsType(source, R.id.tv_tag_college, "field 'tvTagCollege'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmSubModuleSearchHot.HistoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second call hits the check above
    // and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTag = null;
    target.tvTagCollege = null;
  }
}
