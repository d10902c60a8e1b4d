/*
 * Fills the five view fields of AdpSj.HeadSjHolder from the source view by id, throwing when a
 * required view is missing or has another type, and nulls them again on unbind.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpSj$HeadSjHolder_ViewBinding implements Unbinder {
  private AdpSj.HeadSjHolder target;

  public AdpSj$HeadSjHolder_ViewBinding(AdpSj.HeadSjHolder target, View source) {
    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay1, "field 'lay1'", LinearLayout.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    target.iv_head_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'iv_head_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdpSj.HeadSjHolder target = this.target;
    // unbind works once only: the target reference is dropped first, so any later call fails here
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are released so the holder no longer holds the views.
    target.fl = null;
    target.lay1 = null;
    target.tv_3 = null;
    target.constraint1 = null;
    target.iv_head_bg = null;
  }
}
