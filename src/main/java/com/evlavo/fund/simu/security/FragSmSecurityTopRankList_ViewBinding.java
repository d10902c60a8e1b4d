/*
 * Binds the list and progress bar of a FragSmSecurityTopRankList by id, throwing from the
 * constructor if either view is missing or of another class. unbind() clears both fields once, and
 * a second call throws.
 */
package com.evlavo.fund.simu.security;

import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmSecurityTopRankList_ViewBinding implements Unbinder {
  private FragSmSecurityTopRankList target;

  public FragSmSecurityTopRankList_ViewBinding(FragSmSecurityTopRankList target, View source) {
    this.target = target;

    target.mLvTopRank = Utils.findRequiredViewAsType(source, R.id.lv_top_rank, "field 'mLvTopRank'", ListView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragSmSecurityTopRankList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be collected after the fragment's view is destroyed.
    target.mLvTopRank = null;
    target.mPb = null;
  }
}
