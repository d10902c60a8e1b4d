/*
 * Butter Knife binding for HolderHomeFunction. The constructor finds the required grid and banner
 * views in source and assigns them to the holder's fields, failing if either id is missing or has
 * another type. unbind clears the fields again.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeFunction_ViewBinding implements Unbinder {
  private HolderHomeFunction target;

  public HolderHomeFunction_ViewBinding(HolderHomeFunction target, View source) {
    this.target = target;

    target.rcFunction = Utils.findRequiredViewAsType(source, R.id.rc_function, "field 'rcFunction'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    HolderHomeFunction target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcFunction = null;
    target.ivBanner = null;
  }
}
