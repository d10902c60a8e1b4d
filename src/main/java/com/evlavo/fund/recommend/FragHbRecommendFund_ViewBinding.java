/*
 * Binds the tab strip, pager, two arrow images and empty text of FragHbRecommendFund, and nulls
 * them on unbind. The ids come from the R classes of several modules, and each lookup uses
 * findRequiredViewAsType, so a missing view or a view of the wrong class fails during binding.
 * FragHbRecommendFund depends on all five being set, because its request callback and tab setup
 * use the pager, tabs and empty text.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evlavo.android.palmfund.R;

public class FragHbRecommendFund_ViewBinding implements Unbinder {
  private FragHbRecommendFund target;

  @UiThread
  public FragHbRecommendFund_ViewBinding(FragHbRecommendFund target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager id comes from the chart module's R class, not the app's.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.evlavo.fund.chart.R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // The left arrow id is read from the simu module's R class.
    target.mIvLeft = Utils.findRequiredViewAsType(source, com.evlavo.fund.simu.R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The empty-text id comes from the user module's R class.
    target.mTvEmpty = Utils.findRequiredViewAsType(source, com.evlavo.fund.user.R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragHbRecommendFund target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mTvEmpty = null;
  }
}
