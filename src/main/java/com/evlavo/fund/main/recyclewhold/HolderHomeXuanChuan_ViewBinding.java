/*
 * ButterKnife binding for HolderHomeXuanChuan: the constructor finds xuanchuan_root and v_bg in
 * the source view, throwing if either is missing or mistyped, and unbind clears both fields and
 * the stored target.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeXuanChuan_ViewBinding implements Unbinder {
  private HolderHomeXuanChuan target;

  public HolderHomeXuanChuan_ViewBinding(HolderHomeXuanChuan target, View source) {
    this.target = target;

    target.xuanchuan_root = Utils.findRequiredViewAsType(source, R.id.xuanchuan_root, "field 'xuanchuan_root'", ConstraintLayout.class);
    target.v_bg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'v_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HolderHomeXuanChuan target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xuanchuan_root = null;
    target.v_bg = null;
  }
}
