/*
 * Wires AdpZlJd.ItemHolder to its layout: the constructor finds the required R.id.recycleView
 * RecyclerView in the row view and stores it in the holder, and unbind clears that field.
 */
package com.evlavo.fund.choice.adp;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpZlJd$ItemHolder_ViewBinding implements Unbinder {
  private AdpZlJd.ItemHolder holder;

  public AdpZlJd$ItemHolder_ViewBinding(AdpZlJd.ItemHolder holder, View source) {
    this.holder = holder;
    holder.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpZlJd.ItemHolder holder = this.holder;
    // Unbinding twice throws, because the first call nulls the stored holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.recycleView = null;
  }
}
