/*
 * ButterKnife binding for FragSmHistoryNetworthList: the constructor finds tv_sm_hint,
 * tv_net_value and lay_list_header in the given view and assigns them to the fragment's fields,
 * and unbind nulls them again.
 */
package com.evlavo.fund.simu.archive.hisnav;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * <p>
 * <p>FragSmHistoryNetworthList_ViewBinding
 * <p>Package com.evlavo.fund.simu.archive.hisnav
 * <p><p>
 *
 */
public class FragSmHistoryNetworthList_ViewBinding implements Unbinder {
  private FragSmHistoryNetworthList target;

  public FragSmHistoryNetworthList_ViewBinding(FragSmHistoryNetworthList target, View source) {
    this.target = target;

    target.mTvSmHint = Utils.findRequiredViewAsType(source, R.id.tv_sm_hint, "field 'mTvSmHint'", TextView.class);
    target.mTvNetValue = Utils.findRequiredViewAsType(source, R.id.tv_net_value, "field 'mTvNetValue'", TextView.class);
    // headerLayout is bound as a plain View through findRequiredView, so any view type at
    // lay_list_header is accepted, while the two text fields must be TextViews.
    target.headerLayout = Utils.findRequiredView(source, R.id.lay_list_header, "field 'headerLayout'");
  }

  @Override
  public void unbind() {
    FragSmHistoryNetworthList target = this.target;
    // Unbinding twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSmHint = null;
    target.mTvNetValue = null;
    target.headerLayout = null;
  }
}
