/*
 * Binds FragAlreadyBindWeChatDialog's views to its fields by id and sends taps on the cancel icon
 * and the submit text to onBindClick; unbind undoes all of it once.
 */
package com.evlavo.fund.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragAlreadyBindWeChatDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private FragAlreadyBindWeChatDialog target;

  /**
   * Kept so unbind can take the click listener off again.
   */
  private View view_iv_dlg_cancel;

  private View view_tv_submit;

  @UiThread
  public FragAlreadyBindWeChatDialog_ViewBinding(final FragAlreadyBindWeChatDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks the id; the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_dlg_cancel, "field 'ivDlgCancel' and method 'onBindClick'");
    target.ivDlgCancel = Utils.castView(view, R.id.iv_dlg_cancel, "field 'ivDlgCancel'", ImageView.class);
    view_iv_dlg_cancel = view;
    // DebouncingOnClickListener drops a tap that comes too soon after the last one, so a double
    // tap calls onBindClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // These two are fields only, with no click.
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_get_hb_value1, "field 'tvValue1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_get_hb_value2, "field 'tvValue2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragAlreadyBindWeChatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlgCancel = null;
    target.tvSubmit = null;
    target.tvValue1 = null;
    target.tvValue2 = null;

    // Listeners come off so the views no longer call into the dialog.
    view_iv_dlg_cancel.setOnClickListener(null);
    view_iv_dlg_cancel = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
