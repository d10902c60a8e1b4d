/*
 * Binds the strategy tab row holder's single RecyclerView from the row's item view and clears it
 * on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's strategy tab rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeEvlavoStrategyTabHeadHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeEvlavoStrategyTabHeadHolder target;

  public AdpHomeRecycleViewChoice$HomeEvlavoStrategyTabHeadHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeEvlavoStrategyTabHeadHolder target, View source) {
    this.target = target;

    // FragTbChoice's binding looks up the same id, rc_title_view, for its mRcTitleView. This
    // lookup is required: a missing view or a non-RecyclerView fails naming the field.
    target.rc_title_view = Utils.findRequiredViewAsType(source, R.id.rc_title_view, "field 'rc_title_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeEvlavoStrategyTabHeadHolder target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc_title_view = null;
  }
}
