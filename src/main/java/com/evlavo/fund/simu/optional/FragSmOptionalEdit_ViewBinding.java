/*
 * Binds FragSmOptionalEdit's six view fields to views of the inflated layout by id, and clears
 * them when the fragment's views are released. The constructor fills the fields; unbind sets them
 * back to null and may run only once per binding.
 */
package com.evlavo.fund.simu.optional;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.dslv.DragSortListView;
import com.evlavo.fund.simu.R;

public class FragSmOptionalEdit_ViewBinding implements Unbinder {
  private FragSmOptionalEdit target;

  public FragSmOptionalEdit_ViewBinding(FragSmOptionalEdit target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at once if the id is missing from the layout or
    // the view has the wrong type, so a layout change surfaces here rather than later.
    target.mSmOptImportHold = Utils.findRequiredViewAsType(source, R.id.tv_import_sm_optinal, "field 'mSmOptImportHold'", TextView.class);
    target.mSmOptHoldTop = Utils.findRequiredViewAsType(source, R.id.tv_sm_opt_hold_top, "field 'mSmOptHoldTop'", TextView.class);
    target.mSmDragListview = Utils.findRequiredViewAsType(source, R.id.lv_sm_drag, "field 'mSmDragListview'", DragSortListView.class);
    target.mSmCbOpt = Utils.findRequiredViewAsType(source, R.id.cb_sm_opt, "field 'mSmCbOpt'", CheckBox.class);
    target.mSmOptDelete = Utils.findRequiredViewAsType(source, R.id.tv_sm_opt_delete, "field 'mSmOptDelete'", TextView.class);
    target.mTvOptEmpty = Utils.findRequiredViewAsType(source, R.id.tv_opt_empty, "field 'mTvOptEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmOptionalEdit target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmOptImportHold = null;
    target.mSmOptHoldTop = null;
    target.mSmDragListview = null;
    target.mSmCbOpt = null;
    target.mSmOptDelete = null;
    target.mTvOptEmpty = null;
  }
}
