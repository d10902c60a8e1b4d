/*
 * Assigns the builder page's list, content, error and cancel views from the inflated layout when
 * constructed, and clears them in unbind, which may be called only once.
 */
package com.evlavo.fund.group;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

/**
 * Binds the views of FragFoundGroup by id (ButterKnife 10's form of the older $$ViewBinder).
 */
public class FragFoundGroup_ViewBinding implements Unbinder {
  private FragFoundGroup target;

  @UiThread
  public FragFoundGroup_ViewBinding(FragFoundGroup target, View source) {
    this.target = target;

    // Required lookups: a missing id fails at bind time with the quoted field name, rather than
    // later as a null field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_found_group_fund, "field 'listView'", ListView.class);
    target.contentView = Utils.findRequiredView(source, R.id.rl_content, "field 'contentView'");
    target.netErrorView = Utils.findRequiredView(source, R.id.lay_net_error, "field 'netErrorView'");
    target.requestErrorView = Utils.findRequiredView(source, R.id.lay_request_error, "field 'requestErrorView'");
    // The cancel button is bound as a TextView, so the view under this id may be a TextView or a
    // subclass such as Button.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'cancelBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragFoundGroup target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.contentView = null;
    target.netErrorView = null;
    target.requestErrorView = null;
    target.cancelBtn = null;
  }
}
