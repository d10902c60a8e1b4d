/*
 * Generated ButterKnife binder that finds the ViewPager with id viewpager in the given root view
 * and stores it in the fragment's mViewpager field.
 */
package com.evlavo.fund.recommend;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragTabHbFundRecommend_ViewBinding implements Unbinder {
  private FragTabHbFundRecommend target;

  @UiThread
  public FragTabHbFundRecommend_ViewBinding(FragTabHbFundRecommend target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragTabHbFundRecommend target = this.target;
    // A second unbind throws, because target is cleared on the first call before the field is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
  }
}
