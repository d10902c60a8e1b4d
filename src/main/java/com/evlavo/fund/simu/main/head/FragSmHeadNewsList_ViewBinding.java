/*
 * Binds the news fragment's four annotated view fields to views in the inflated layout, and clears
 * them again on unbind.
 */
package com.evlavo.fund.simu.main.head;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.HbSwipeRefreshLayout;
import com.evlavo.fund.simu.R;

public class FragSmHeadNewsList_ViewBinding implements Unbinder {
  private FragSmHeadNewsList target;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted field name
   * is used in that error.
   */
  @UiThread
  public FragSmHeadNewsList_ViewBinding(FragSmHeadNewsList target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running twice; nulling the fields
   * lets the views be collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadNewsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
  }
}
