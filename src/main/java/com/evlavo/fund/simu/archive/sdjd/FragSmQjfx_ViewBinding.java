/*
 * Binds eighteen views of a FragSmQjfx layout into the fragment's fields and releases them on
 * unbind. Among them are a MoreItemLayout list, a RecyclerView of tabs, a CanScrollViewPager for
 * charts and the left and right selector views. The constructor must get the inflated layout as
 * source, and unbind is valid once per binding.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.simu.R;

public class FragSmQjfx_ViewBinding implements Unbinder {
  private FragSmQjfx target;

  /**
   * Lookups run in field order, and the first absent id throws IllegalStateException with that
   * field's description, leaving later fields unassigned; the typed lookups also fail if the view
   * is not of the expected class.
   */
  public FragSmQjfx_ViewBinding(FragSmQjfx target, View source) {
    this.target = target;

    target.mLvDTHCAchievement = Utils.findRequiredViewAsType(source, R.id.lv_dthc_achievement, "field 'mLvDTHCAchievement'", MoreItemLayout.class);
    target.mLayContent = Utils.findRequiredView(source, R.id.lay_content, "field 'mLayContent'");
    target.mLayEmpty = Utils.findRequiredView(source, R.id.lay_empty, "field 'mLayEmpty'");
    target.mLayTable = Utils.findRequiredView(source, R.id.lay_table, "field 'mLayTable'");
    target.mLayDesc = Utils.findRequiredView(source, R.id.lay_desc, "field 'mLayDesc'");
    target.mViewTrigon = Utils.findRequiredView(source, R.id.trigon_view, "field 'mViewTrigon'");
    target.mTvHmjdPjfw = Utils.findRequiredViewAsType(source, R.id.tv_hmjd_pjfw, "field 'mTvHmjdPjfw'", TextView.class);
    target.mTvHmjdDesc = Utils.findRequiredViewAsType(source, R.id.tv_hmjd_desc, "field 'mTvHmjdDesc'", TextView.class);
    target.mTvTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'mTvTitleTime'", TextView.class);
    target.mTvTitleBjjz = Utils.findRequiredViewAsType(source, R.id.tv_title_bjjz, "field 'mTvTitleBjjz'", TextView.class);
    target.mRcTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'mRcTab'", RecyclerView.class);
    target.mTvTabTips = Utils.findRequiredViewAsType(source, R.id.tv_tab_tips, "field 'mTvTabTips'", TextView.class);
    target.mTvTabDate = Utils.findRequiredViewAsType(source, R.id.tv_tab_date, "field 'mTvTabDate'", TextView.class);
    target.mVpChar = Utils.findRequiredViewAsType(source, R.id.vp_char, "field 'mVpChar'", CanScrollViewPager.class);
    // The selector pairs are kept as plain View, so the fragment can use only View methods on them
    // without a cast.
    target.mLeftSelect = Utils.findRequiredView(source, R.id.rb_left_select, "field 'mLeftSelect'");
    target.mLeft = Utils.findRequiredView(source, R.id.rb_left, "field 'mLeft'");
    target.mRightSelect = Utils.findRequiredView(source, R.id.rb_right_select, "field 'mRightSelect'");
    target.mRight = Utils.findRequiredView(source, R.id.rb_right, "field 'mRight'");
  }

  @Override
  public void unbind() {
    FragSmQjfx target = this.target;
    // The guard makes a repeated unbind fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, and each must match a lookup in the
    // constructor, so adding a field means editing both methods.
    target.mLvDTHCAchievement = null;
    target.mLayContent = null;
    target.mLayEmpty = null;
    target.mLayTable = null;
    target.mLayDesc = null;
    target.mViewTrigon = null;
    target.mTvHmjdPjfw = null;
    target.mTvHmjdDesc = null;
    target.mTvTitleTime = null;
    target.mTvTitleBjjz = null;
    target.mRcTab = null;
    target.mTvTabTips = null;
    target.mTvTabDate = null;
    target.mVpChar = null;
    target.mLeftSelect = null;
    target.mLeft = null;
    target.mRightSelect = null;
    target.mRight = null;
  }
}
