/*
 * Binds the eight view fields of FragCharacterSearch from the inflated layout by id, and nulls
 * them again on unbind, using the same required-view checks as the other binders.
 */
package com.evlavo.fund.simu.personage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragCharacterSearch_ViewBinding implements Unbinder {
  private FragCharacterSearch target;

  /**
   * Each lookup throws IllegalStateException, naming the field, if its id is absent or the view
   * has the wrong type.
   */
  public FragCharacterSearch_ViewBinding(FragCharacterSearch target, View source) {
    this.target = target;

    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mFlHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'mFlHot'", FlowLayout.class);
    target.mTvHotVp = Utils.findRequiredViewAsType(source, R.id.tv_hot_viewpoint, "field 'mTvHotVp'", TextView.class);
    target.mLvHotVp = Utils.findRequiredViewAsType(source, R.id.list_hot_viewpoint, "field 'mLvHotVp'", ListView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLaySearchTips = Utils.findRequiredView(source, R.id.lay_search_tips, "field 'mLaySearchTips'");
    // The recycler_view id is bound to mRvSearch.
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragCharacterSearch target = this.target;
    // Unbinding twice throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHot = null;
    target.mFlHot = null;
    target.mTvHotVp = null;
    target.mLvHotVp = null;
    target.mTvEmpty = null;
    target.mRefreshLayout = null;
    target.mLaySearchTips = null;
    target.mRvSearch = null;
  }
}
