/*
 * Connects FragSmHeadSoundList's four bound fields to their views. The constructor looks each one
 * up by id in the given root view and checks its type. unbind nulls those fields so the fragment
 * stops holding the views.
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

public class FragSmHeadSoundList_ViewBinding implements Unbinder {
  private FragSmHeadSoundList target;

  @UiThread
  public FragSmHeadSoundList_ViewBinding(FragSmHeadSoundList target, View source) {
    this.target = target;

    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", RelativeLayout.class);
    target.mProgressRl = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'mProgressRl'"
        , RelativeLayout.class);
    target.mSwipLayout = Utils.findRequiredViewAsType(source, R.id.hb_swip, "field 'mSwipLayout'"
        , HbSwipeRefreshLayout.class);
    target.mSoundLv = Utils.findRequiredViewAsType(source, R.id.lv_news, "field 'mSoundLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadSoundList target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a later call fails at the check above.
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressRl = null;
    target.mSwipLayout = null;
    target.mSoundLv = null;
  }
}
