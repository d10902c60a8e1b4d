/*
 * Connects a FragSellSurveyDialog to its inflated layout. The constructor stores the reason
 * RadioGroup in target.mRg. It also routes clicks on the close area and the submit button to
 * target.onMyClick. unbind clears all of this, and it may run only once per constructed binding.
 */
package com.evlavo.fund.dialog;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragSellSurveyDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private FragSellSurveyDialog target;

  private View viewLayClose;

  private View viewTvSubmit;

  public FragSellSurveyDialog_ViewBinding(final FragSellSurveyDialog target, View source) {
    this.target = target;

    View view;
    target.mRg = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'mRg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lay_close, "method 'onMyClick'");
    viewLayClose = view;
    // The debouncing listener forwards the click to onMyClick together with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onMyClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FragSellSurveyDialog target = this.target;
    // A second unbind fails here instead of clearing views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRg = null;

    viewLayClose.setOnClickListener(null);
    viewLayClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
