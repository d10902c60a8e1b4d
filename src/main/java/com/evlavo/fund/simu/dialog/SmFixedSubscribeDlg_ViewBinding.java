/*
 * Connects SmFixedSubscribeDlg's annotated fields and its onMyClick handler to views in an
 * inflated layout, and undoes that connection in unbind. The constructor looks up each view by id
 * and assigns the typed fields. It gives the submit, decline and close views a debouncing listener
 * that forwards to onMyClick. The three clickable views are kept so unbind can detach their
 * listeners.
 */
package com.evlavo.fund.simu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class SmFixedSubscribeDlg_ViewBinding implements Unbinder {
  private SmFixedSubscribeDlg target;

  private View viewClose;

  private View viewSubmit;

  private View viewNotInterested;

  @UiThread
  public SmFixedSubscribeDlg_ViewBinding(final SmFixedSubscribeDlg target, View source) {
    this.target = target;

    View view;
    // These are required lookups: a missing id or a wrong view type fails here with a message
    // naming the field or method.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_sub_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_sub_phone, "field 'mEtPhone'", EditText.class);
    // The submit view backs both a field and the click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvCommit' and method 'onMyClick'");
    target.mTvCommit = Utils.castView(view, R.id.tv_submit, "field 'mTvCommit'", TextView.class);
    viewSubmit = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap reaches onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_interesting, "field 'mTvNotInteres' and method 'onMyClick'");
    target.mTvNotInteres = Utils.castView(view, R.id.tv_not_interesting, "field 'mTvNotInteres'", TextView.class);
    viewNotInterested = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // Close has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMyClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmFixedSubscribeDlg target = this.target;
    // A second unbind throws instead of working on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared so the fragment no longer holds the views after unbinding.
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvCommit = null;
    target.mTvNotInteres = null;

    // Listeners are detached so the views no longer reach the fragment through the forwarding
    // listeners.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewNotInterested.setOnClickListener(null);
    viewNotInterested = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
