/*
 * Connects a HistoryHolder's three TextView fields to views found by id in a row's view, and later
 * releases them. The constructor fills tvTitle, tvLabel and tvTag from source. unbind nulls those
 * fields and works only once; a second call throws.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSimpleSearchHot$HistoryHolder_ViewBinding implements Unbinder {
  private AdpSimpleSearchHot.HistoryHolder target;

  public AdpSimpleSearchHot$HistoryHolder_ViewBinding(AdpSimpleSearchHot.HistoryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_name, "field 'tvTitle'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpSimpleSearchHot.HistoryHolder target = this.target;
    // Nulling target before the fields is what lets a repeated unbind be detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvLabel = null;
    target.tvTag = null;
  }
}
