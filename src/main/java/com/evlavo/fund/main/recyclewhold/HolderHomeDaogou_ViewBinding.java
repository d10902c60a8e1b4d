/*
 * Butter Knife binding for HolderHomeDaogou. The constructor finds both required views in source
 * and assigns them to the holder's fields, failing if either id is missing or has another type.
 * unbind clears the fields again.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeDaogou_ViewBinding implements Unbinder {
  private HolderHomeDaogou target;

  public HolderHomeDaogou_ViewBinding(HolderHomeDaogou target, View source) {
    this.target = target;

    target.daogou_root = Utils.findRequiredViewAsType(source, R.id.daogou_root, "field 'daogou_root'", ConstraintLayout.class);
    target.tv_daogou = Utils.findRequiredViewAsType(source, R.id.tv_daogou, "field 'tv_daogou'", TextView.class);
  }

  @Override
  public void unbind() {
    HolderHomeDaogou target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daogou_root = null;
    target.tv_daogou = null;
  }
}
