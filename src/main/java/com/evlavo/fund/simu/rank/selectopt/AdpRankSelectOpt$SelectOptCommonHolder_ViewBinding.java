/*
 * Connects the adapter's group row holder to its inflated layout: the constructor looks up the
 * title text and the nested list by id and stores them in the holder, and unbind clears both
 * fields and the target reference.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class AdpRankSelectOpt$SelectOptCommonHolder_ViewBinding implements Unbinder {
  private AdpRankSelectOpt.SelectOptCommonHolder target;

  public AdpRankSelectOpt$SelectOptCommonHolder_ViewBinding(
      AdpRankSelectOpt.SelectOptCommonHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRcyChirld = Utils.findRequiredViewAsType(source, R.id.rc_view, "field 'mRcyChirld'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdpRankSelectOpt.SelectOptCommonHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRcyChirld = null;
  }
}
