/*
 * Connects FragFundMgerTab's tab layout, pager, progress view and exception view to views in its
 * layout by id, checking each type, and unbind nulls them again. initView and initData dereference
 * these fields, so they depend on this binding having run first.
 */
package com.evlavo.fund.archive.manager;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragFundMgerTab_ViewBinding implements Unbinder {
  private FragFundMgerTab target;

  public FragFundMgerTab_ViewBinding(FragFundMgerTab target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragFundMgerTab target = this.target;
    // Only one unbind is allowed per binding; the first call nulls target so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewpager = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
  }
}
