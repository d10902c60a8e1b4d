/*
 * Attaches the RecyclerHolder's only view field to the rc_view child of the row layout, and clears
 * it on unbind, which may run only once.
 */
package com.evlavo.fund.simu.archive.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpQuestionList$RecyclerHolder_ViewBinding implements Unbinder {
  private AdpQuestionList.RecyclerHolder target;

  @UiThread
  public AdpQuestionList$RecyclerHolder_ViewBinding(AdpQuestionList.RecyclerHolder target,
      View source) {
    this.target = target;

    // rc_view must exist in the source view and must be a RecyclerView.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpQuestionList.RecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
