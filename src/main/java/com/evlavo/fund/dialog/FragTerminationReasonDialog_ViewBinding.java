/*
 * Connects the views of a FragTerminationReasonDialog to its fields, looked up by id inside a
 * source view. Clicks on the negative and positive views are sent to the dialog's onMyClick
 * through debouncing listeners. unbind clears those fields and listeners, and it can succeed only
 * once per binding.
 */
package com.evlavo.fund.dialog;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragTerminationReasonDialog_ViewBinding implements Unbinder {
  private FragTerminationReasonDialog target;

  private View negativeView;

  private View positiveView;

  public FragTerminationReasonDialog_ViewBinding(final FragTerminationReasonDialog target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // the wrong type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.expand_list_view, "field 'mListView'", ExpandableListView.class);
    target.mTvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'mTvReasonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.negative, "field 'mNegative' and method 'onMyClick'");
    target.mNegative = Utils.castView(view, R.id.negative, "field 'mNegative'", TextView.class);
    negativeView = view;
    // The debouncing listener ignores further clicks that arrive while one click is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // The positive view is only connected to onMyClick. No field keeps it, so it is held here for
    // unbind.
    view = Utils.findRequiredView(source, R.id.positive, "method 'onMyClick'");
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FragTerminationReasonDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTvReasonTitle = null;
    target.mNegative = null;

    negativeView.setOnClickListener(null);
    negativeView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
  }
}
