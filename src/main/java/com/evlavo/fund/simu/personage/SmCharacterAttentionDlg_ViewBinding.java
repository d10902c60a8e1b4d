/*
 * Finds the follow dialog's avatar, name, description and submit views in the inflated layout and
 * assigns them to the dialog's fields. Taps on the submit text and on the close icon both go to
 * the dialog's onMyClick. The clicked views are also kept here so that unbind can detach their
 * listeners after nulling the fields, and a second unbind throws.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

/**
 * Binds the follow dialog's views and routes its close and submit taps to onMyClick, in
 * ButterKnife's generated form (the tree had no binding for this dialog).
 */
public class SmCharacterAttentionDlg_ViewBinding implements Unbinder {
  private SmCharacterAttentionDlg target;

  private View view_iv_close;

  private View view_tv_submit;

  public SmCharacterAttentionDlg_ViewBinding(final SmCharacterAttentionDlg target, View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The submit view is looked up once as a plain View and then cast, because it serves both as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onMyClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view_tv_submit = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not reach
    // onMyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
    // The close icon has no field in the dialog; its view is kept only so that unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onMyClick'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmCharacterAttentionDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvSubmit = null;

    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
  }
}
