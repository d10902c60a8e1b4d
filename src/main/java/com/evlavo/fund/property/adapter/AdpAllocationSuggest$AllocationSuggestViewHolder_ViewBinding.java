/*
 * Generated ButterKnife binding for the allocation-suggestion view holder. It writes six views
 * from an item layout into the holder's fields and sets them back to null on unbind.
 * AdpAllocationSuggest triggers the bind through ButterKnife.bind in bindViews, once for each item
 * view that is created.
 */
package com.evlavo.fund.property.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class AdpAllocationSuggest$AllocationSuggestViewHolder_ViewBinding implements Unbinder {
  private AdpAllocationSuggest.AllocationSuggestViewHolder target;

  @UiThread
  public AdpAllocationSuggest$AllocationSuggestViewHolder_ViewBinding(
      AdpAllocationSuggest.AllocationSuggestViewHolder target, View source) {
    this.target = target;

    // rootView, cvAllocationSuggest and lineView are bound as plain View without a cast, because
    // the holder uses only View methods on them.
    target.rootView = Utils.findRequiredView(source, R.id.ll_allocation_suggest, "field 'rootView'");
    target.cvAllocationSuggest = Utils.findRequiredView(source, R.id.cv_allocation_suggest, "field 'cvAllocationSuggest'");
    // The text and image fields use the typed lookup. If the id is a different widget class, it
    // throws here instead of failing later in bindData.
    target.tvAllocationSuggestContent = Utils.findRequiredViewAsType(source, R.id.tv_allocation_suggest_content, "field 'tvAllocationSuggestContent'", TextView.class);
    target.tvAllocationDes = Utils.findRequiredViewAsType(source, R.id.tv_allocation_des, "field 'tvAllocationDes'", TextView.class);
    target.ivAllocationArrow = Utils.findRequiredViewAsType(source, R.id.iv_allocation_arrow, "field 'ivAllocationArrow'", ImageView.class);
    target.lineView = Utils.findRequiredView(source, R.id.lay_line, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpAllocationSuggest.AllocationSuggestViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.cvAllocationSuggest = null;
    target.tvAllocationSuggestContent = null;
    target.tvAllocationDes = null;
    target.ivAllocationArrow = null;
    target.lineView = null;
  }
}
