/*
 * Connects the views of one HomeNjbHolder row to its fields and later releases them. Twelve views
 * are looked up by id in the source view and stored on the holder, among them
 * tv_recommend_reason1, tv_view_hold and hot. unbind clears the same twelve fields. Binding must
 * come first, and unbind may run only once per instance.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpStrategyStyleRecycleView$HomeNjbHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the fields were already released.
   */
  private AdpStrategyStyleRecycleView.HomeNjbHolder target;

  public AdpStrategyStyleRecycleView$HomeNjbHolder_ViewBinding(
      AdpStrategyStyleRecycleView.HomeNjbHolder target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or the view's class does not match, so a
    // layout lacking any of these ids cannot be bound.
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    target.tv_recommend_reason1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason1, "field 'tv_recommend_reason1'", TextView.class);
    target.tv_profit_label = Utils.findRequiredViewAsType(source, R.id.tv_profit_label, "field 'tv_profit_label'", TextView.class);
    target.tv_profit_value = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'tv_profit_value'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_sub_more = Utils.findRequiredViewAsType(source, R.id.tv_sub_more, "field 'tv_sub_more'", TextView.class);
    target.tv_view_hold = Utils.findRequiredViewAsType(source, R.id.tv_view_hold, "field 'tv_view_hold'", TextView.class);
    // Untyped lookup: this field takes whatever view carries the id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpStrategyStyleRecycleView.HomeNjbHolder target = this.target;
    // Guard against a second call, since the first call nulls this.target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint0 = null;
    target.tv_name = null;
    target.tv_risk = null;
    target.tv_recommend_reason1 = null;
    target.tv_profit_label = null;
    target.tv_profit_value = null;
    target.lay3 = null;
    target.tv_sub_name = null;
    target.tv_sub_more = null;
    target.tv_view_hold = null;
    target.view = null;
    target.hot = null;
  }
}
