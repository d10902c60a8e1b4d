/*
 * Binds the single chart layout of FragGMJzTab from its inflated view. unbind drops it again.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;

/**
 * @file FragGMJzTab_ViewBinding.java
 * @brief 绘图折线
 */
public class FragGMJzTab_ViewBinding implements Unbinder {
  private FragGMJzTab target;

  public FragGMJzTab_ViewBinding(FragGMJzTab target, View source) {
    this.target = target;

    // Throws an exception naming mCharView if lay_char is missing or is not a GmDetailsCharLayout.
    target.mCharView = Utils.findRequiredViewAsType(source, R.id.lay_char, "field 'mCharView'", GmDetailsCharLayout.class);
  }

  @Override
  public void unbind() {
    FragGMJzTab target = this.target;
    // The target is cleared before the field, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCharView = null;
  }
}
