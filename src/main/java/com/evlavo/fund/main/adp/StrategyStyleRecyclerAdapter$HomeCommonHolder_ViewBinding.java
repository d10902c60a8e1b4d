/*
 * Wires each view field of StrategyStyleRecyclerAdapter.HomeCommonHolder to its view in the
 * inflated row, and clears those fields again in unbind. The constructor must run before the
 * holder reads any field. unbind may run only once, and the holder is kept in target between the
 * two calls so unbind knows which object to clear.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class StrategyStyleRecyclerAdapter$HomeCommonHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a second unbind is detected.
   */
  private StrategyStyleRecyclerAdapter.HomeCommonHolder target;

  @UiThread
  public StrategyStyleRecyclerAdapter$HomeCommonHolder_ViewBinding(StrategyStyleRecyclerAdapter.HomeCommonHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it to the given class. A
    // missing view, or a view of another type, fails here with the quoted field name in the
    // message, so a layout that drops one of these ids breaks holder creation instead of leaving a
    // null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.constraint2 = Utils.findRequiredViewAsType(source, R.id.constraint2, "field 'constraint2'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_hold_time = Utils.findRequiredViewAsType(source, R.id.tv_hold_time, "field 'tv_hold_time'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    target.tv_profit_label = Utils.findRequiredViewAsType(source, R.id.tv_profit_label, "field 'tv_profit_label'", TextView.class);
    target.tv_profit_value = Utils.findRequiredViewAsType(source, R.id.tv_profit_value, "field 'tv_profit_value'", TextView.class);
    target.lay_tj = Utils.findRequiredViewAsType(source, R.id.lay_tj, "field 'lay_tj'", LinearLayout.class);
    target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
    target.tv_zhuliren_pic = Utils.findRequiredViewAsType(source, R.id.tv_zhuliren_pic, "field 'tv_zhuliren_pic'", ImageView.class);
    target.tv_zhuliren_title = Utils.findRequiredViewAsType(source, R.id.tv_zhuliren_title, "field 'tv_zhuliren_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyStyleRecyclerAdapter.HomeCommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Dropping the references lets the row views be released even if the holder object lives on.
    target.tv_title = null;
    target.tv_label = null;
    target.tv_reason = null;
    target.constraint0 = null;
    target.constraint2 = null;
    target.tv_name = null;
    target.tv_hold_time = null;
    target.constraint1 = null;
    target.tv_profit_label = null;
    target.tv_profit_value = null;
    target.lay_tj = null;
    target.tv_tj = null;
    target.tv_zhuliren_pic = null;
    target.tv_zhuliren_title = null;
  }
}
