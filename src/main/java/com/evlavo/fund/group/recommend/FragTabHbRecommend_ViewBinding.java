/*
 * Binds and clears the view pager of FragTabHbRecommend.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragTabHbRecommend_ViewBinding implements Unbinder {
  private FragTabHbRecommend target;

  public FragTabHbRecommend_ViewBinding(FragTabHbRecommend target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a ViewPager.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragTabHbRecommend target = this.target;
    // A second unbind throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
