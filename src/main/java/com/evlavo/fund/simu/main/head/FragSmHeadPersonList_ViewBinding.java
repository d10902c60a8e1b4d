/*
 * Binds the person fragment's five annotated view fields, including the divider, to views in the
 * inflated layout, and nulls them again on unbind.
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

public class FragSmHeadPersonList_ViewBinding implements Unbinder {
  private FragSmHeadPersonList target;

  /**
   * findRequiredViewAsType checks the view's class as well as its presence, while the divider uses
   * findRequiredView because its field is a plain View; a missing id throws an error that names
   * the quoted field.
   */
  @UiThread
  public FragSmHeadPersonList_ViewBinding(FragSmHeadPersonList target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
    target.mDividView = Utils.findRequiredView(source, R.id.view_divide, "field 'mDividView'");
  }

  /**
   * Clearing target first makes a second unbind throw instead of running twice, and nulling each
   * field lets the views be collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadPersonList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
    target.mDividView = null;
  }
}
