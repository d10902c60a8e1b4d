/*
 * Binds FragSubjectFundList's five period tabs, the grid container and the error view from its
 * inflated layout, and clears them all again on unbind.
 */
package com.evlavo.fund.board;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragSubjectFundList_ViewBinding implements Unbinder {
  private FragSubjectFundList target;

  public FragSubjectFundList_ViewBinding(FragSubjectFundList target, View source) {
    this.target = target;

    // Every lookup is required: Butter Knife's findRequiredViewAsType throws if the id is absent
    // or the view is not of the named type, quoting the field name in its message.
    target.lay_dr = Utils.findRequiredViewAsType(source, R.id.lay_dr, "field 'lay_dr'", SubjectFundTabView.class);
    target.lay_1z = Utils.findRequiredViewAsType(source, R.id.lay_1z, "field 'lay_1z'", SubjectFundTabView.class);
    target.lay_1y = Utils.findRequiredViewAsType(source, R.id.lay_1y, "field 'lay_1y'", SubjectFundTabView.class);
    target.lay_3y = Utils.findRequiredViewAsType(source, R.id.lay_3y, "field 'lay_3y'", SubjectFundTabView.class);
    target.lay_more = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'lay_more'", SubjectFundTabView.class);
    target.fay_container = Utils.findRequiredViewAsType(source, R.id.fay_container, "field 'fay_container'", FrameLayout.class);
    target.viewError = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'viewError'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragSubjectFundList target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_dr = null;
    target.lay_1z = null;
    target.lay_1y = null;
    target.lay_3y = null;
    target.lay_more = null;
    target.fay_container = null;
    target.viewError = null;
  }
}
