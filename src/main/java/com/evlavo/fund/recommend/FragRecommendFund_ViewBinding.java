/*
 * Connects FragRecommendFund's tab bar, its scroll-controllable pager and its error view to the
 * views with matching ids under the root view, and sets all three to null on unbind. unbind may
 * run once only; a second call throws IllegalStateException.
 */
package com.evlavo.fund.recommend;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragRecommendFund_ViewBinding implements Unbinder {
  private FragRecommendFund target;

  @UiThread
  public FragRecommendFund_ViewBinding(FragRecommendFund target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    // Typed as CanScrollViewPager, so the field in the fragment must be declared with that type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CanScrollViewPager.class);
    // The error view is looked up by the rootView id, so that id must name a
    // CommonExceptionEmptyView in the layout.
    target.viewError = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'viewError'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragRecommendFund target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
    target.viewError = null;
  }
}
