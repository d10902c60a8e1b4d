/*
 * Binds the five views of FragSmHeadLines by id into its fields when constructed, and clears those
 * fields again in unbind.
 */
package com.evlavo.fund.simu.main.head;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmHeadLines_ViewBinding implements Unbinder {
  private FragSmHeadLines target;

  @UiThread
  public FragSmHeadLines_ViewBinding(FragSmHeadLines target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, and the quoted field name
    // is used in that error message.
    target.mEmptyRl = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyRl'", ImageView.class);
    target.mProgressLay = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mProgressLay'", ProgressBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
    target.mRightIv = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mRightIv'", ImageView.class);
    target.mDetailVp = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mDetailVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSmHeadLines target = this.target;
    // unbind may run only once, because the target is cleared before its fields are nulled, so a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyRl = null;
    target.mProgressLay = null;
    target.mTabLayout = null;
    target.mRightIv = null;
    target.mDetailVp = null;
  }
}
