/*
 * Wires the four view fields of StrategyStyleRecyclerAdapter.HomeYlHolder to views under the row
 * and clears them again in unbind, which may be called only once per binding.
 */
package com.evlavo.fund.main.adp;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class StrategyStyleRecyclerAdapter$HomeYlHolder_ViewBinding implements Unbinder {
  private StrategyStyleRecyclerAdapter.HomeYlHolder target;

  @UiThread
  public StrategyStyleRecyclerAdapter$HomeYlHolder_ViewBinding(StrategyStyleRecyclerAdapter.HomeYlHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout or names another view
    // type, so all four ids must exist in the layout this holder is inflated from.
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyStyleRecyclerAdapter.HomeYlHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of touching the holder again.
    this.target = null;

    target.constraint0 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
  }
}
