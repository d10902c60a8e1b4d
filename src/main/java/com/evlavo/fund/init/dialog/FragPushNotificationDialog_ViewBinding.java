/*
 * Wires FragPushNotificationDialog's three fields to views in the given source, and routes clicks
 * on iv_close and tv_submit to its onMyClick. Each clickable view is kept in a field so that
 * unbind can detach its listener. unbind clears the fields and listeners, and throws
 * IllegalStateException if it is called again.
 */
package com.evlavo.fund.init.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.common.R;

public class FragPushNotificationDialog_ViewBinding implements Unbinder {
  private FragPushNotificationDialog target;

  private View closeView;

  private View submitView;

  public FragPushNotificationDialog_ViewBinding(FragPushNotificationDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onMyClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls onMyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onMyClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragPushNotificationDialog target = this.target;
    // target also marks whether the bindings are live: it is nulled first, so a second unbind
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubmit = null;
    target.ivContent = null;

    // Listeners are removed from the kept views so that taps no longer reach the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
