/*
 * Connects FragRiskIntroducedDlg's annotated fields to views in the inflated layout and sends
 * close-button clicks to onMyClick through a DebouncingOnClickListener. unbind clears the fields
 * and the click listener, and may only be called once.
 */
package com.evlavo.fund.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragRiskIntroducedDlg_ViewBinding implements Unbinder {
  private FragRiskIntroducedDlg target;

  private View ivCloseView;

  public FragRiskIntroducedDlg_ViewBinding(final FragRiskIntroducedDlg target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onMyClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.mTvRiskTitle = Utils.findRequiredViewAsType(source, R.id.tv_risk_dlg_title, "field 'mTvRiskTitle'", TextView.class);
    target.mTvRiskContent = Utils.findRequiredViewAsType(source, R.id.tv_risk_content, "field 'mTvRiskContent'", TextView.class);
  }

  @Override
  public void unbind() {
    FragRiskIntroducedDlg target = this.target;
    // A second call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.mTvRiskTitle = null;
    target.mTvRiskContent = null;

    // Removing the listener stops the view from keeping a reference to the dialog fragment after
    // unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
