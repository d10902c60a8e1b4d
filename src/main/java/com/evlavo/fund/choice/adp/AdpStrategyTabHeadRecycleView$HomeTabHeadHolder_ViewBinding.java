/*
 * Connects the four views of a HomeTabHeadHolder tab to its fields and later releases them. The
 * holder's own constructor calls ButterKnife.bind, which leads to this constructor. unbind nulls
 * the same four fields so the holder stops referencing the inflated view.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpStrategyTabHeadRecycleView$HomeTabHeadHolder_ViewBinding implements Unbinder {
  private AdpStrategyTabHeadRecycleView.HomeTabHeadHolder target;

  public AdpStrategyTabHeadRecycleView$HomeTabHeadHolder_ViewBinding(
      AdpStrategyTabHeadRecycleView.HomeTabHeadHolder target, View source) {
    this.target = target;

    // Any of these lookups throws if the id is missing or the view has a different class.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.iv_label = Utils.findRequiredViewAsType(source, R.id.iv_label, "field 'iv_label'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpStrategyTabHeadRecycleView.HomeTabHeadHolder target = this.target;
    // A second unbind throws because this.target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;
    target.tv_name = null;
    target.tv_label = null;
    target.iv_label = null;
  }
}
