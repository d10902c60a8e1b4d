/*
 * Wires the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup is required, so a missing id or a wrong view type fails
 * at bind time with an error naming the field.
 */
package com.evlavo.fund.group.create;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragCreateGroupDetail_ViewBinding implements Unbinder {
  private FragCreateGroupDetail target;

  public FragCreateGroupDetail_ViewBinding(FragCreateGroupDetail target, View source) {
    this.target = target;

    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit_group, "field 'mTvEdit'", TextView.class);
    target.analyLay = Utils.findRequiredViewAsType(source, R.id.lay_create_group_analysis, "field 'analyLay'", CreateGroupAnalysis.class);
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    target.tv_amount_and_discount = Utils.findRequiredViewAsType(source, R.id.tv_amount_and_discount, "field 'tv_amount_and_discount'", TextView.class);
  }

  @Override
  public void unbind() {
    FragCreateGroupDetail target = this.target;
    // The target reference serves as the bound flag: a second unbind throws, and clearing it first
    // stops this binding from holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEdit = null;
    target.analyLay = null;
    target.contentView = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.tv_amount_and_discount = null;
  }
}
