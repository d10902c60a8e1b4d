/*
 * Attaches a DeflectHolder's score arc and two text views to views found by id in its row layout,
 * then detaches them in unbind(). unbind() clears the stored holder before nulling the fields, so
 * a second call throws IllegalStateException.
 */
package com.evlavo.fund.hold;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.widgets.ColorArcProgressBar;

import evlavo.android.palmfund.R;

public class AdpRobertDetailsRcyView$DeflectHolder_ViewBinding implements Unbinder {
  private AdpRobertDetailsRcyView.DeflectHolder holder;

  @UiThread
  public AdpRobertDetailsRcyView$DeflectHolder_ViewBinding(
      AdpRobertDetailsRcyView.DeflectHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent or the view is not a ColorArcProgressBar,
    // so the layout and the field type must agree.
    holder.mColorBar = Utils.findRequiredViewAsType(source, R.id.hb_balance_panel, "field 'mColorBar'", ColorArcProgressBar.class);
    holder.mTvBalanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_title, "field 'mTvBalanceTitle'", TextView.class);
    holder.mTvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.tv_health_details, "field 'mTvBalanceDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRobertDetailsRcyView.DeflectHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mColorBar = null;
    holder.mTvBalanceTitle = null;
    holder.mTvBalanceDetail = null;
  }
}
