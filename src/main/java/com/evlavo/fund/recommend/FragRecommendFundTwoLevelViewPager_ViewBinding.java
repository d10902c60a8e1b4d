/*
 * Connects the fragment's tab_layout and viewpager fields to the views with matching ids under the
 * given root view, and sets both back to null on unbind. The constructor fills the fields and
 * unbind empties them once; a second unbind throws.
 */
package com.evlavo.fund.recommend;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;

public class FragRecommendFundTwoLevelViewPager_ViewBinding implements Unbinder {
  private FragRecommendFundTwoLevelViewPager target;

  @UiThread
  public FragRecommendFundTwoLevelViewPager_ViewBinding(FragRecommendFundTwoLevelViewPager target,
      View source) {
    this.target = target;

    // A required view that is missing or of another type makes this lookup throw, naming the field
    // in the message.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FragRecommendFundTwoLevelViewPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call takes the exception path
    // above.
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
