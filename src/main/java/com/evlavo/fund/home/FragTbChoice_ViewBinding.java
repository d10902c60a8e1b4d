/*
 * Butter Knife view binding for FragTbChoice: the constructor looks up four views in the inflated
 * layout and assigns them to the fragment's fields, and unbind sets them back to null. Two ids
 * come from evlavo.android.palmfund.R and two from com.evlavo.fund.simu.R, matching the fragment's
 * annotations.
 */
package com.evlavo.fund.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import evlavo.android.palmfund.R;

public class FragTbChoice_ViewBinding implements Unbinder {
  private FragTbChoice target;

  @UiThread
  public FragTbChoice_ViewBinding(FragTbChoice target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'mRcView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTbChoice target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcView = null;
    target.mRefreshLayout = null;
    target.mIvPlayService = null;
    target.mIvEmpty = null;
  }
}
