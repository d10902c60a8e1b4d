/*
 * Binds the research column row holder's five views from the row's item view: three text views, a
 * ConstraintLayout and a nested RecyclerView. It nulls them all on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's research column rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeClyjyHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeClyjyHolder target;

  /**
   * Each lookup is required and typed, so the row layout must carry all five ids with these view
   * types, or construction fails naming the field.
   */
  public AdpHomeRecycleViewChoice$HomeClyjyHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeClyjyHolder target, View source) {
    this.target = target;

    // HomeHeadHolder's binding looks up the same ids, tv_1 and tv_2, so both row layouts need to
    // define them.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    // The ids rc_view and tv_*, shared with other holders, only need to be unique within this
    // row's own layout.
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeClyjyHolder target = this.target;
    // The first unbind nulls target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_more = null;
    target.constraint1 = null;
    target.rc_view = null;
  }
}
