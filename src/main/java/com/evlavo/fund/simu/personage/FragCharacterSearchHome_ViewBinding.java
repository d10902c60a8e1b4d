/*
 * Binds the ten view fields of FragCharacterSearchHome from the inflated layout by id, and sets
 * them back to null on unbind.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.simu.R;

public class FragCharacterSearchHome_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as already released.
   */
  private FragCharacterSearchHome target;

  public FragCharacterSearchHome_ViewBinding(FragCharacterSearchHome target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, with a message naming the field, when the id
    // is missing from the layout.
    target.mLayHistory = Utils.findRequiredView(source, R.id.rl_history, "field 'mLayHistory'");
    // The AsType variant also checks that the found view is of the given class.
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mFlHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'mFlHistory'", FlowLayout.class);
    target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'mFlHot'", FlowLayout.class);
    target.mTvHotVp = Utils.findRequiredViewAsType(source, R.id.tv_hot_viewpoint, "field 'mTvHotVp'", TextView.class);
    target.mLvHotVp = Utils.findRequiredViewAsType(source, R.id.list_hot_viewpoint, "field 'mLvHotVp'", ListView.class);
    target.mLaySearchTips = Utils.findRequiredView(source, R.id.lay_search_tips, "field 'mLaySearchTips'");
    target.mLaySearch = Utils.findRequiredView(source, R.id.lay_search, "field 'mLaySearch'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_select, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragCharacterSearchHome target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer keeps the
    // fragment reachable.
    this.target = null;

    target.mLayHistory = null;
    target.mTvHot = null;
    target.mFlHistory = null;
    target.mFlHot = null;
    target.mTvHotVp = null;
    target.mLvHotVp = null;
    target.mLaySearchTips = null;
    target.mLaySearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
