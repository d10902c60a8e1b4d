package com.evlavo.fund.dialog;

import android.view.View;

import butterknife.ButterKnife;

import evlavo.android.palmfund.R;

/**
 * Binds the dialog's four views to its fields and sends both tappable views to onBindClick.
 */
public class FragAlreadyBindWeChatDialog$$ViewBinder<T extends FragAlreadyBindWeChatDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout lacks the id, so the layout and
    // the fields must stay in step.
    view = finder.findRequiredView(source, R.id.iv_dlg_cancel, "field 'ivDlgCancel' and method 'onBindClick'");
    target.ivDlgCancel = finder.castView(view, R.id.iv_dlg_cancel, "field 'ivDlgCancel'");
    // The debouncing wrapper drops rapid repeat taps, so one quick double tap cannot call
    // onBindClick twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onBindClick'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_hb_value1, "field 'tvValue1'");
    target.tvValue1 = finder.castView(view, R.id.tv_get_hb_value1, "field 'tvValue1'");
    view = finder.findRequiredView(source, R.id.tv_get_hb_value2, "field 'tvValue2'");
    target.tvValue2 = finder.castView(view, R.id.tv_get_hb_value2, "field 'tvValue2'");
  }

  /**
   * Clears every bound field so the views are not held after unbind; the click listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.ivDlgCancel = null;
    target.tvSubmit = null;
    target.tvValue1 = null;
    target.tvValue2 = null;
  }
}
