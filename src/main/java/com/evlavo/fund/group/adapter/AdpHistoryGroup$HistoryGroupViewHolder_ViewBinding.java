/*
 * Butter Knife binding for the history-group row holder: the constructor looks up each row view by
 * resource id and stores it in the holder's fields, and unbind clears those fields again. The
 * stored holder reference marks the binding as live, so a binding can be unbound only once.
 */
package com.evlavo.fund.group.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class AdpHistoryGroup$HistoryGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AdpHistoryGroup.HistoryGroupViewHolder target;

  @UiThread
  public AdpHistoryGroup$HistoryGroupViewHolder_ViewBinding(AdpHistoryGroup.HistoryGroupViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws an exception naming the field when the id is missing from the
    // inflated row, so every id listed here must exist in the row layout. The AsType variants also
    // cast the view to the given widget class.
    target.mLayTop = Utils.findRequiredView(source, R.id.lay_top, "field 'mLayTop'");
    target.mViewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'mViewPadding'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mLayContent = Utils.findRequiredView(source, R.id.lay_content, "field 'mLayContent'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrePercent = Utils.findRequiredViewAsType(source, R.id.tv_pre_percent, "field 'mTvPrePercent'", TextView.class);
    target.mTvAfterPercent = Utils.findRequiredViewAsType(source, R.id.tv_after_percent, "field 'mTvAfterPercent'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'mTvItemDescription'", TextView.class);
    target.mLineItemDescription = Utils.findRequiredView(source, R.id.line_item_description, "field 'mLineItemDescription'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHistoryGroup.HistoryGroupViewHolder target = this.target;
    // A second call throws instead of passing silently, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row views.
    target.mLayTop = null;
    target.mViewPadding = null;
    target.mTvDate = null;
    target.mTvDescription = null;
    target.mLayContent = null;
    target.mTvName = null;
    target.mTvPrePercent = null;
    target.mTvAfterPercent = null;
    target.mIvStatus = null;
    target.mIvArrow = null;
    target.mTvItemDescription = null;
    target.mLineItemDescription = null;
  }
}
