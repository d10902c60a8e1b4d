/*
 * Looks up the fund page's tab strip, pager, progress layout and exception view in the source view
 * by ID and writes them into the target fragment's fields. unbind clears those fields again and
 * may run only once per binding.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragHbRecommend61Fund_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already released, and a second
   * unbind then throws.
   */
  private FragHbRecommend61Fund target;

  @UiThread
  public FragHbRecommend61Fund_ViewBinding(FragHbRecommend61Fund target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the ID is missing or the view has
    // another type, so the layout must contain all four views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.mRlProgress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.mCommonExceptionEmptyView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHbRecommend61Fund target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
  }
}
