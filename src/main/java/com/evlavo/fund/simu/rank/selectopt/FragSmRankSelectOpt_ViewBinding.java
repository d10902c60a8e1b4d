/*
 * Binds the fragment's list and progress bar from its inflated layout by id, failing through the
 * library helper if either view is absent or of another type; unbind clears both fields and the
 * target and rejects a repeated call.
 */
package com.evlavo.fund.simu.rank.selectopt;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmRankSelectOpt_ViewBinding implements Unbinder {
  private FragSmRankSelectOpt target;

  public FragSmRankSelectOpt_ViewBinding(FragSmRankSelectOpt target, View source) {
    this.target = target;

    target.mRcvTag = Utils.findRequiredViewAsType(source, R.id.rcv_tag, "field 'mRcvTag'", RecyclerView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragSmRankSelectOpt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvTag = null;
    target.mPb = null;
  }
}
