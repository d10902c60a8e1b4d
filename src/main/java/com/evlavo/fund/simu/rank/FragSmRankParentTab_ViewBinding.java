/*
 * Binds and unbinds the three annotated views of FragSmRankParentTab, looking each up by id in the
 * given root view.
 */
package com.evlavo.fund.simu.rank;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;

public class FragSmRankParentTab_ViewBinding implements Unbinder {
  private FragSmRankParentTab target;

  public FragSmRankParentTab_ViewBinding(FragSmRankParentTab target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mRankVp = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'mRankVp'", ViewPager.class);
    target.mLayLocatoin = Utils.findRequiredView(source, R.id.lay_location, "field 'mLayLocatoin'");
    target.mTvLocatoin = Utils.findRequiredViewAsType(source, R.id.tv_input, "field 'mTvLocatoin'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmRankParentTab target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankVp = null;
    target.mLayLocatoin = null;
    target.mTvLocatoin = null;
  }
}
