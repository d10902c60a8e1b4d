/*
 * Looks up the fragment's five bound views by id in the given root, casting each to its type, and
 * stores them in the fragment's fields. unbind clears those fields, so any later callback sees
 * null.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadNewestList_ViewBinding implements Unbinder {
  private FragSmHeadNewestList target;

  /**
   * Each lookup is required, so a layout missing any of these ids fails at bind time rather than
   * later.
   */
  public FragSmHeadNewestList_ViewBinding(FragSmHeadNewestList target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
    target.mTvRefreshHint = Utils.findRequiredViewAsType(source, R.id.tv_refresh_hint, "field 'mTvRefreshHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmHeadNewestList target = this.target;
    // A second unbind call throws, because the target reference has already been cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
    target.mTvRefreshHint = null;
  }
}
