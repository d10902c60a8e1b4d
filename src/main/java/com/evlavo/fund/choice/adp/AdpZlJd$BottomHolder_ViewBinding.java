/*
 * Wires AdpZlJd.BottomHolder to its layout: the constructor finds the required R.id.tv_tips
 * TextView in the row view and stores it in the holder, and unbind clears that field.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpZlJd$BottomHolder_ViewBinding implements Unbinder {
  private AdpZlJd.BottomHolder holder;

  public AdpZlJd$BottomHolder_ViewBinding(AdpZlJd.BottomHolder holder, View source) {
    this.holder = holder;
    holder.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    AdpZlJd.BottomHolder holder = this.holder;
    // Unbinding twice throws, because the first call nulls the stored holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_tips = null;
  }
}
