/*
 * Wires FragTabGmRankNew's eight view fields to views found under a source view, and clears them
 * again. The constructor looks up each view by id and expected type and assigns it straight into
 * the target's package-visible fields. unbind drops its own target reference before nulling the
 * same fields, so calling it a second time throws instead of repeating.
 */
package com.evlavo.fund.rank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.R;

public class FragTabGmRankNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on it.
   */
  private FragTabGmRankNew target;

  public FragTabGmRankNew_ViewBinding(FragTabGmRankNew target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view has another
    // type; the quoted field name only goes into that error message.
    target.mTabGmType = Utils.findRequiredViewAsType(source, R.id.tab_gm_type, "field 'mTabGmType'", TabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_gm_list, "field 'mVpContent'", ViewPager.class);
    target.mLayTipCover = Utils.findRequiredViewAsType(source, R.id.lay_tip_cover, "field 'mLayTipCover'", LinearLayout.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mRlFilterCover = Utils.findRequiredViewAsType(source, R.id.rl_filter_cover, "field 'mRlFilterCover'", RelativeLayout.class);
    target.mRlFulterSubCover = Utils.findRequiredViewAsType(source, R.id.rl_filter_sub_cover, "field 'mRlFulterSubCover'", RelativeLayout.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvFunds = Utils.findRequiredViewAsType(source, R.id.tv_funds, "field 'mTvFunds'", TextView.class);
  }

  @Override
  public void unbind() {
    FragTabGmRankNew target = this.target;
    // Reading the field into a local first lets the rest of unbind work on the fragment after the
    // shared reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabGmType = null;
    target.mVpContent = null;
    target.mLayTipCover = null;
    target.mTvTip = null;
    target.mRlFilterCover = null;
    target.mRlFulterSubCover = null;
    target.mIvClose = null;
    target.mTvFunds = null;
  }
}
