/*
 * Binds the four layout views of FragSmHeadAVList by resource id onto its package-visible fields,
 * failing if a required view is missing or has the wrong type. unbind nulls those fields and drops
 * the target, so a second call throws IllegalStateException.
 */
package com.evlavo.fund.simu.headline;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadAVList_ViewBinding implements Unbinder {
  private FragSmHeadAVList target;

  public FragSmHeadAVList_ViewBinding(FragSmHeadAVList target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
  }

  @Override
  public void unbind() {
    FragSmHeadAVList target = this.target;
    // The target is cleared before the fields, so any later unbind fails fast instead of touching
    // a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
  }
}
