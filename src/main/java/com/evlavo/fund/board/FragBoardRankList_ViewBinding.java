/*
 * Binds FragBoardRankList's drawer, drawer list, period label and sort-direction image from its
 * inflated layout, and clears those fields again on unbind.
 */
package com.evlavo.fund.board;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;

public class FragBoardRankList_ViewBinding implements Unbinder {
  private FragBoardRankList target;

  public FragBoardRankList_ViewBinding(FragBoardRankList target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife's findRequiredViewAsType throws if the id is missing
    // from the layout or the view has another type, naming the field in its message.
    target.mDrawerRight = Utils.findRequiredViewAsType(source, R.id.right_drawer, "field 'mDrawerRight'", ViewGroup.class);
    target.mTvCycle = Utils.findRequiredViewAsType(source, R.id.tv_rank_by, "field 'mTvCycle'", TextView.class);
    target.mIvRankSortType = Utils.findRequiredViewAsType(source, R.id.iv_rank_by, "field 'mIvRankSortType'", ImageView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerList = Utils.findRequiredViewAsType(source, R.id.lv_optional_filter, "field 'mDrawerList'", ListView.class);
  }

  @Override
  public void unbind() {
    FragBoardRankList target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerRight = null;
    target.mTvCycle = null;
    target.mIvRankSortType = null;
    target.mDrawerLayout = null;
    target.mDrawerList = null;
  }
}
