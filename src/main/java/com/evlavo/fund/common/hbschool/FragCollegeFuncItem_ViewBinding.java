/*
 * Connects FragCollegeFuncItem's six tile fields to their views and clears them again. The
 * constructor looks up each view by id in the given root and casts it to ItemFuncView, failing if
 * any required view is missing; unbind sets the fields back to null and may run only once per
 * binding.
 */
package com.evlavo.fund.common.hbschool;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.common.R;

public class FragCollegeFuncItem_ViewBinding implements Unbinder {
  private FragCollegeFuncItem target;

  public FragCollegeFuncItem_ViewBinding(FragCollegeFuncItem target, View source) {
    this.target = target;

    target.mItemLeft1 = Utils.findRequiredViewAsType(source, R.id.item_left1, "field 'mItemLeft1'", ItemFuncView.class);
    target.mItemLeft2 = Utils.findRequiredViewAsType(source, R.id.item_left2, "field 'mItemLeft2'", ItemFuncView.class);
    target.mItem1 = Utils.findRequiredViewAsType(source, R.id.item1_func1, "field 'mItem1'", ItemFuncView.class);
    target.mItem2 = Utils.findRequiredViewAsType(source, R.id.item1_func2, "field 'mItem2'", ItemFuncView.class);
    target.mItemRight1 = Utils.findRequiredViewAsType(source, R.id.item_right1, "field 'mItemRight1'", ItemFuncView.class);
    target.mItemRight2 = Utils.findRequiredViewAsType(source, R.id.item_right2, "field 'mItemRight2'", ItemFuncView.class);
  }

  @Override
  public void unbind() {
    FragCollegeFuncItem target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.mItemLeft1 = null;
    target.mItemLeft2 = null;
    target.mItem1 = null;
    target.mItem2 = null;
    target.mItemRight1 = null;
    target.mItemRight2 = null;
  }
}
