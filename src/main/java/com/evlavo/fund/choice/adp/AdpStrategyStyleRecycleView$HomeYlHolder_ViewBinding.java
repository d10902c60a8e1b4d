/*
 * Connects the views of one HomeYlHolder row to its fields and later releases them. Nine views are
 * found in the source view by id and assigned to the holder. Unlike the other style holders here,
 * it has no profit label or profit value fields. unbind nulls the same nine fields and throws if
 * it is called again.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpStrategyStyleRecycleView$HomeYlHolder_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which marks this binding as released.
   */
  private AdpStrategyStyleRecycleView.HomeYlHolder target;

  public AdpStrategyStyleRecycleView$HomeYlHolder_ViewBinding(
      AdpStrategyStyleRecycleView.HomeYlHolder target, View source) {
    this.target = target;

    // These lookups throw if an id is absent or is mapped to a view of another class.
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    target.tv_recommend_reason1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason1, "field 'tv_recommend_reason1'", TextView.class);
    target.tv_view_hold = Utils.findRequiredViewAsType(source, R.id.tv_view_hold, "field 'tv_view_hold'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_sub_more = Utils.findRequiredViewAsType(source, R.id.tv_sub_more, "field 'tv_sub_more'", TextView.class);
    // Plain view lookup with no cast, so only the presence of the id is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    AdpStrategyStyleRecycleView.HomeYlHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint0 = null;
    target.tv_name = null;
    target.tv_risk = null;
    target.tv_recommend_reason1 = null;
    target.tv_view_hold = null;
    target.lay3 = null;
    target.tv_sub_name = null;
    target.tv_sub_more = null;
    target.view = null;
  }
}
