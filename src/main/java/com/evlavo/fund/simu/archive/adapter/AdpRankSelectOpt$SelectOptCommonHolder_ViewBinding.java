/*
 * Connects a SelectOptCommonHolder to its views: the constructor looks up the section title text
 * view and the nested option grid in the row's view and stores them in the holder's fields.
 * unbind() undoes this by clearing those fields.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRankSelectOpt$SelectOptCommonHolder_ViewBinding implements Unbinder {
  private AdpRankSelectOpt.SelectOptCommonHolder target;

  @UiThread
  public AdpRankSelectOpt$SelectOptCommonHolder_ViewBinding(AdpRankSelectOpt.SelectOptCommonHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout has no view with that id or the wrong type,
    // and the error names the holder field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyChirld = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcyChirld'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpRankSelectOpt.SelectOptCommonHolder target = this.target;
    // The target is cleared before the fields, so calling unbind() a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyChirld = null;
  }
}
