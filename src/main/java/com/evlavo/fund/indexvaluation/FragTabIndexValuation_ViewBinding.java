/*
 * Connects the four views of FragTabIndexValuation to its fields by view id, and clears them again
 * on unbind. Each lookup requires the view to exist with the given type, otherwise binding fails
 * and names the field.
 */
package com.evlavo.fund.indexvaluation;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;

public class FragTabIndexValuation_ViewBinding implements Unbinder {
  private FragTabIndexValuation target;

  /**
   * Called with the fragment and its inflated root view. Each field is assigned in turn from
   * source.
   */
  public FragTabIndexValuation_ViewBinding(FragTabIndexValuation target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mVpContent'", ViewPager.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragTabIndexValuation target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are released.
    target.mTabLayout = null;
    target.mVpContent = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
  }
}
