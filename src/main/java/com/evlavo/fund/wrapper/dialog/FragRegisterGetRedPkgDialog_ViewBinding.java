/*
 * Wires the dialog's close icon and submit text view into the target's fields and sends clicks on
 * both to the target's single onMyClick handler, which must tell them apart by the view it
 * receives. The constructor runs on the UI thread against the dialog's inflated view. unbind
 * reverses the wiring and may run only once, because it clears target first and a second call then
 * throws.
 */
package com.evlavo.fund.wrapper.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;

public class FragRegisterGetRedPkgDialog_ViewBinding implements Unbinder {
  private FragRegisterGetRedPkgDialog target;

  /**
   * The views are kept here apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View closeView;
  private View submitView;

  @UiThread
  public FragRegisterGetRedPkgDialog_ViewBinding(final FragRegisterGetRedPkgDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if iv_close is missing from source, so a
    // layout without it fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onMyClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    FragRegisterGetRedPkgDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubmit = null;

    // Clearing the listeners stops the views from keeping the old target reachable through the
    // anonymous classes.
    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
