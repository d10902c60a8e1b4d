/*
 * Binds the head row holder's two text views and a ConstraintLayout from the row's item view, and
 * nulls them on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

/**
 * The views of the choice list's head rows, in ButterKnife's generated form.
 */
public class AdpHomeRecycleViewChoice$HomeHeadHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleViewChoice.HomeHeadHolder target;

  public AdpHomeRecycleViewChoice$HomeHeadHolder_ViewBinding(AdpHomeRecycleViewChoice.HomeHeadHolder target, View source) {
    this.target = target;

    // HomeClyjyHolder's binding also uses tv_1 and tv_2. The two holders look the ids up in their
    // own item views, so the same names don't clash. Each lookup is required and typed.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.constraint0 = Utils.findRequiredViewAsType(source, R.id.constraint0, "field 'constraint0'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdpHomeRecycleViewChoice.HomeHeadHolder target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_1 = null;
    target.tv_2 = null;
    target.constraint0 = null;
  }
}
