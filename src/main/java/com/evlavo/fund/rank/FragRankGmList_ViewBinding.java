/*
 * Binds the six view fields of FragRankGmList. The constructor looks up each field's view by id in
 * the inflated root and assigns it, and unbind sets every field back to null. An instance can be
 * unbound once: the target reference is dropped first, so a second call throws
 * IllegalStateException.
 */
package com.evlavo.fund.rank;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.rank.view.RankOptionalTitlelayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragRankGmList_ViewBinding implements Unbinder {
  private FragRankGmList target;

  public FragRankGmList_ViewBinding(FragRankGmList target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, so the
    // layout must contain all six views.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.lay_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    target.mOptionTitleLayout = Utils.findRequiredViewAsType(source, R.id.optionTitleLayout, "field 'mOptionTitleLayout'", RankOptionalTitlelayout.class);
    target.mRootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'mRootScrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    FragRankGmList target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mRlProgress = null;
    target.mCommonExceptionEmptyView = null;
    target.mOptionTitleLayout = null;
    target.mRootScrollView = null;
  }
}
