/*
 * Looks up FragTbChoice's five view fields by id when built on a root view, and clears them again
 * on unbind, which may run only once.
 */
package com.evlavo.fund.wrapper.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.wrapper.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragTbChoice_ViewBinding implements Unbinder {
  private FragTbChoice target;

  @UiThread
  public FragTbChoice_ViewBinding(FragTbChoice target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing from the layout or holds the wrong view
    // type.
    target.mRcView = Utils.findRequiredViewAsType(source, R.id.rc_home, "field 'mRcView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mIvPlayService = Utils.findRequiredViewAsType(source, R.id.iv_play_service, "field 'mIvPlayService'", ImageView.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    // Bound as a plain View, so any view type is accepted here.
    target.mPbLoading = Utils.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTbChoice target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    this.target = null;

    target.mRcView = null;
    target.mRefreshLayout = null;
    target.mIvPlayService = null;
    target.mIvEmpty = null;
    target.mPbLoading = null;
  }
}
