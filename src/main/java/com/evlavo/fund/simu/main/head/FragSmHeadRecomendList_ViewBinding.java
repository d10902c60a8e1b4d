/*
 * Butter Knife view binding for FragSmHeadRecomendList: the constructor fills the fragment's five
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

public class FragSmHeadRecomendList_ViewBinding implements Unbinder {
  private FragSmHeadRecomendList target;

  @UiThread
  public FragSmHeadRecomendList_ViewBinding(FragSmHeadRecomendList target, View source) {
    // The target is kept so that unbind can null the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and field have to agree.
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'", RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'", HbSwipeRefreshLayout.class);
    target.mNewsLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mNewsLv'", ListView.class);
    // The divider is bound as a plain View, so no cast check is done for it.
    target.mDividView = Utils.findRequiredView(source, R.id.view_divide, "field 'mDividView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadRecomendList target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call fails at the check
    // above.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after its view is destroyed.
    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mNewsLv = null;
    target.mDividView = null;
  }
}
