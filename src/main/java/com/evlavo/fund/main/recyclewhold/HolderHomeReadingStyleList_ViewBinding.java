/*
 * Extends the parent binding with the list style's extra RecyclerView. It binds the parent fields
 * first, and on unbind clears its own field before the parent's.
 */
package com.evlavo.fund.main.recyclewhold;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class HolderHomeReadingStyleList_ViewBinding extends HolderHomeReading_ViewBinding {
  private HolderHomeReadingStyleList target;

  public HolderHomeReadingStyleList_ViewBinding(HolderHomeReadingStyleList target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HolderHomeReadingStyleList target = this.target;
    // This has its own target check, so a repeated unbind fails here before it reaches the parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
