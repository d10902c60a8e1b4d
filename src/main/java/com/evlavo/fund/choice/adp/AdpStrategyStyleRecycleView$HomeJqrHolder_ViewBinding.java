/*
 * Connects the views of one HomeJqrHolder row to its fields and later releases them. The
 * constructor finds fifteen views in the source view by id and assigns them to the holder. unbind
 * sets the same fifteen fields back to null so the holder no longer references the view tree.
 * Binding must come before unbind, and a second unbind on the same instance throws.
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

public class AdpStrategyStyleRecycleView$HomeJqrHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the signal used to reject a repeated unbind.
   */
  private AdpStrategyStyleRecycleView.HomeJqrHolder target;

  public AdpStrategyStyleRecycleView$HomeJqrHolder_ViewBinding(
      AdpStrategyStyleRecycleView.HomeJqrHolder target, View source) {
    this.target = target;

    // A failed lookup throws at once, whether the id is absent from source or the view is not the
    // requested class, so the row layout has to provide every id below.
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_risk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tv_risk'", TextView.class);
    target.tv_recommend_reason1 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason1, "field 'tv_recommend_reason1'", TextView.class);
    target.tv_recommend_reason2 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason2, "field 'tv_recommend_reason2'", TextView.class);
    target.tv_recommend_reason3 = Utils.findRequiredViewAsType(source, R.id.tv_recommend_reason3, "field 'tv_recommend_reason3'", TextView.class);
    target.tv_profit_label = Utils.findRequiredViewAsType(source, R.id.tv_profit_label, "field 'tv_profit_label'", TextView.class);
    target.tv_profit_value = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'tv_profit_value'", TextView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay3, "field 'lay3'", LinearLayout.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_sub_more = Utils.findRequiredViewAsType(source, R.id.tv_sub_more, "field 'tv_sub_more'", TextView.class);
    target.tv_view_hold = Utils.findRequiredViewAsType(source, R.id.tv_view_hold, "field 'tv_view_hold'", TextView.class);
    // Only this view is fetched without a cast target, so any view type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.hot, "field 'hot'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpStrategyStyleRecycleView.HomeJqrHolder target = this.target;
    // The target is read and cleared before its fields are nulled, so the first call already
    // leaves this binding unusable for another unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraint0 = null;
    target.tv_name = null;
    target.tv_risk = null;
    target.tv_recommend_reason1 = null;
    target.tv_recommend_reason2 = null;
    target.tv_recommend_reason3 = null;
    target.tv_profit_label = null;
    target.tv_profit_value = null;
    target.lay3 = null;
    target.tv_sub_name = null;
    target.tv_sub_more = null;
    target.tv_view_hold = null;
    target.view = null;
    target.pic = null;
    target.hot = null;
  }
}
