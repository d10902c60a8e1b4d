/*
 * Binds views to the search fragment. The constructor finds four required views in source by id
 * and assigns them to the fragment's package-private fields. unbind sets those fields back to
 * null. Because the target reference is dropped first, a second unbind throws
 * IllegalStateException.
 */
package com.evlavo.fund.simu.search.sub;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragSmSubModuleSearchBase_ViewBinding implements Unbinder {
  private FragSmSubModuleSearchBase target;

  public FragSmSubModuleSearchBase_ViewBinding(FragSmSubModuleSearchBase target, View source) {
    this.target = target;

    target.mRcvSearchRecomend = Utils.findRequiredViewAsType(source, R.id.rcv_search_recomend, "field 'mRcvSearchRecomend'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mLvSearch'", ListView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_sub_search_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    FragSmSubModuleSearchBase target = this.target;
    // Failing here stops a repeated unbind, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvSearchRecomend = null;
    target.mRefreshLayout = null;
    target.mLvSearch = null;
    target.mTvNoData = null;
  }
}
