/*
 * Connects the titled option-row holder of the rank filter to its title text and its inner
 * RecyclerView, looking up both as required views of the row. unbind clears the holder reference,
 * then both fields, and throws if it is called again.
 */
package com.evlavo.fund.simu.archive.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpSmMgerRankSelectOpt$SelectOptCommonHolder_ViewBinding implements Unbinder {
  private AdpSmMgerRankSelectOpt.SelectOptCommonHolder target;

  @UiThread
  public AdpSmMgerRankSelectOpt$SelectOptCommonHolder_ViewBinding(
      AdpSmMgerRankSelectOpt.SelectOptCommonHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // rc_view must be a RecyclerView in the layout, because bindHolder sets its layout manager,
    // decoration and adapter through this field.
    target.mRcyChirld = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcyChirld'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdpSmMgerRankSelectOpt.SelectOptCommonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyChirld = null;
  }
}
