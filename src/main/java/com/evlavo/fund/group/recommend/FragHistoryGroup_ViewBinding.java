/*
 * Binds the required lv_history_group RecyclerView, the lay_no_history_group view and the
 * refreshLayout SmartRefreshLayout from the fragment's root view into its fields. unbind sets all
 * three to null, and once target is cleared, any later call throws IllegalStateException.
 */
package com.evlavo.fund.group.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragHistoryGroup_ViewBinding implements Unbinder {
  private FragHistoryGroup target;

  public FragHistoryGroup_ViewBinding(FragHistoryGroup target, View source) {
    this.target = target;

    target.mLvHistoryGroup = Utils.findRequiredViewAsType(source, R.id.lv_history_group, "field 'mLvHistoryGroup'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.lay_no_history_group, "field 'mEmptyView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FragHistoryGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mLvHistoryGroup = null;
    target.mEmptyView = null;
    target.refreshLayout = null;
  }
}
