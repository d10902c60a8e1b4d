/*
 * Butter Knife view binding for FragSmHeadReportList: the constructor fills the fragment's four
 * view fields from the inflated layout, and unbind clears them again.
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

public class FragSmHeadReportList_ViewBinding implements Unbinder {
  private FragSmHeadReportList target;

  @UiThread
  public FragSmHeadReportList_ViewBinding(FragSmHeadReportList target, View source) {
    // The target is kept so that unbind can later null this fragment's fields.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // keep these ids.
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadReportList target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after its view is gone.
    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
  }
}
