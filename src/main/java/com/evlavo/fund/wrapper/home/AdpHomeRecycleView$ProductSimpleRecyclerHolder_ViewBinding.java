/*
 * Binds AdpHomeRecycleView.ProductSimpleRecyclerHolder to its row, storing the nested RecyclerView
 * and the ImageView found by id. unbind throws when called twice and otherwise clears both fields.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class AdpHomeRecycleView$ProductSimpleRecyclerHolder_ViewBinding implements Unbinder {
  private AdpHomeRecycleView.ProductSimpleRecyclerHolder target;

  @UiThread
  public AdpHomeRecycleView$ProductSimpleRecyclerHolder_ViewBinding(
      AdpHomeRecycleView.ProductSimpleRecyclerHolder target, View source) {
    this.target = target;

    // rc_view is also the id that CommRecyclerHolder's binding resolves; here it must be a
    // RecyclerView that sits in the same row as an iv_light ImageView.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcView'", RecyclerView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'ivLight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpHomeRecycleView.ProductSimpleRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
    target.ivLight = null;
  }
}
