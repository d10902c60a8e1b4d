/*
 * Binds the views of a HolderHomeStrategy to its fields by resource id in the constructor, and
 * sets those fields back to null on unbind. Each lookup runs against the given source view and
 * fails at construction if a required view is absent.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeStrategy_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null means the bindings were already cleared.
   */
  private HolderHomeStrategy target;

  public HolderHomeStrategy_ViewBinding(HolderHomeStrategy target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent from source or the view is
    // not of the given class; the quoted field description goes into that error message.
    target.strategy_root = Utils.findRequiredViewAsType(source, R.id.strategy_root, "field 'strategy_root'", ConstraintLayout.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    target.constraint2 = Utils.findRequiredViewAsType(source, R.id.constraint2, "field 'constraint2'", ConstraintLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", ImageView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    // Uses findRequiredView with no type, so view_bottom is only checked for presence and is kept
    // as a plain View.
    target.view_bottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'view_bottom'");
    target.rcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'rcView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HolderHomeStrategy target = this.target;
    // unbind works only once; a second call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.strategy_root = null;
    target.constraint1 = null;
    target.constraint2 = null;
    target.tv_name = null;
    target.tv_label = null;
    target.iv_more = null;
    target.view_bottom = null;
    target.rcView = null;
  }
}
