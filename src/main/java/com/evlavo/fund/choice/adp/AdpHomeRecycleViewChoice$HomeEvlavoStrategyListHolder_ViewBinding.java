/*
 * Binds the strategy list row holder's two text views and its nested RecyclerView from the row's
 * item view, and nulls them on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's strategy list rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeEvlavoStrategyListHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeEvlavoStrategyListHolder target;

  public AdpHomeRecycleViewChoice$HomeEvlavoStrategyListHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeEvlavoStrategyListHolder target, View source) {
    this.target = target;

    // The field tv_name is bound to the id tv_name0, not tv_name, so the row layout must carry the
    // id under that name.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name0, "field 'tv_name'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // HomeClyjyHolder's binding uses the same id, rc_view, for its own RecyclerView field. Each
    // lookup here is required and fails naming the field.
    target.rc_view = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rc_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeEvlavoStrategyListHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_label = null;
    target.rc_view = null;
  }
}
