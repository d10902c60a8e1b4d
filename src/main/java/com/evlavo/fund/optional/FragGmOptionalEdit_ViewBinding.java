/*
 * Connects a FragGmOptionalEdit instance to the views of its layout. The constructor finds each
 * view by id under the source view and assigns it to the matching package-private field. A missing
 * id or a view of the wrong type throws an exception at once. unbind clears those fields and the
 * target, and a second call throws IllegalStateException.
 */
package com.evlavo.fund.optional;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.R;

public class FragGmOptionalEdit_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used and makes a second unbind fail.
   */
  private FragGmOptionalEdit target;

  public FragGmOptionalEdit_ViewBinding(FragGmOptionalEdit target, View source) {
    this.target = target;

    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_sm_opt, "field 'mPb'", ProgressBar.class);
    target.mSmDragListview = Utils.findRequiredViewAsType(source, R.id.lv_sm_drag, "field 'mSmDragListview'", DragSortListView.class);
    // Uses the untyped lookup because the field is a plain View, so any view type with this id is
    // accepted.
    target.mLaySmOpt = Utils.findRequiredView(source, R.id.lay_sm_opt_select, "field 'mLaySmOpt'");
    target.mSmCbOpt = Utils.findRequiredViewAsType(source, R.id.cb_sm_opt, "field 'mSmCbOpt'", CheckBox.class);
    target.mSmOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_sm_opt_delete, "field 'mSmOptDelete'", TextView.class);
    target.mTvOptEmpty = Utils.findRequiredViewAsType(source, R.id.tv_opt_empty, "field 'mTvOptEmpty'", TextView.class);
    target.mLayLeft = Utils.findRequiredViewAsType(source, R.id.lay_left, "field 'mLayLeft'", LinearLayout.class);
    target.mLayRight = Utils.findRequiredViewAsType(source, R.id.lay_right, "field 'mLayRight'", LinearLayout.class);
    // The quoted name only labels the field in the error raised when the view cannot be found.
    target.tvImport = Utils.findRequiredViewAsType(source, R.id.tv_import, "field 'tvImport'", TextView.class);
    target.mTvHoldFundTop = Utils.findRequiredViewAsType(source, R.id.tv_hold_fund_top, "field 'mTvHoldFundTop'", TextView.class);
  }

  /**
   * Must not run again after the fragment's views have been cleared.
   */
  @Override
  public void unbind() {
    FragGmOptionalEdit target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a repeated call fails early instead of resetting
    // the fields a second time.
    this.target = null;

    target.mPb = null;
    target.mSmDragListview = null;
    target.mLaySmOpt = null;
    target.mSmCbOpt = null;
    target.mSmOptDelete = null;
    target.mTvOptEmpty = null;
    target.mLayLeft = null;
    target.mLayRight = null;
    target.tvImport = null;
    target.mTvHoldFundTop = null;
  }
}
