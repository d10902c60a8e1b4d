/*
 * Connects the views of one HomeCxgHolder row to its fields and later releases them. The
 * constructor looks up each view in the source view by id and stores it on the holder. unbind
 * clears those same fields again, and it may run only once per instance because it drops the
 * target reference on the first call.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpStrategyStyleRecycleView$HomeCxgHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind call is detected.
   */
  private AdpStrategyStyleRecycleView.HomeCxgHolder target;

  public AdpStrategyStyleRecycleView$HomeCxgHolder_ViewBinding(
      AdpStrategyStyleRecycleView.HomeCxgHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the found view has the wrong class,
    // so the row layout must contain every id below.
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    target.tv_hold_time = Utils.findRequiredViewAsType(source, R.id.tv_hold_time, "field 'tv_hold_time'", TextView.class);
    target.tv_profit_label = Utils.findRequiredViewAsType(source, R.id.tv_profit_label, "field 'tv_profit_label'", TextView.class);
    target.tv_profit_value = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'tv_profit_value'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_sub_more = Utils.findRequiredViewAsType(source, R.id.tv_sub_more, "field 'tv_sub_more'", TextView.class);
    // Kept as a plain View, so only the presence of this id is checked and no type check is made.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    AdpStrategyStyleRecycleView.HomeCxgHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint0 = null;
    target.tv_name = null;
    target.tv_risk = null;
    target.tv_hold_time = null;
    target.tv_profit_label = null;
    target.tv_profit_value = null;
    target.lay3 = null;
    target.tv_sub_name = null;
    target.tv_sub_more = null;
    target.view = null;
  }
}
