/*
 * Binds seven views of a FragValuationRankGmList layout into that fragment's fields, and later
 * clears them. The constructor looks up each id in the source view and assigns it. unbind sets the
 * same seven fields to null. When a view is added to or removed from either list, the other list
 * must change with it.
 */
package com.evlavo.fund.valuation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.rank.view.RankOptionalTitlelayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragValuationRankGmList_ViewBinding implements Unbinder {
  private FragValuationRankGmList target;

  /**
   * Every lookup is required. Butterknife's Utils throws if an id is missing from source, or if
   * the typed form finds a view of another class. A layout that drops one of these ids therefore
   * fails here, at bind time.
   */
  public FragValuationRankGmList_ViewBinding(FragValuationRankGmList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mLayProgress = Utils.findRequiredView(source, R.id.lay_progress, "field 'mLayProgress'");
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
    target.mOptionTitleLayout = Utils.findRequiredViewAsType(source, R.id.optionTitleLayout, "field 'mOptionTitleLayout'", RankOptionalTitlelayout.class);
    target.mLayTimeUpdate = Utils.findRequiredViewAsType(source, R.id.lay_time_update, "field 'mLayTimeUpdate'", LinearLayout.class);
    target.mTimeUpdate = Utils.findRequiredViewAsType(source, R.id.time_update, "field 'mTimeUpdate'", TextView.class);
  }

  @Override
  public void unbind() {
    FragValuationRankGmList target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at once instead
    // of running twice.
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mLayProgress = null;
    target.mCommonExceptionEmptyView = null;
    target.mOptionTitleLayout = null;
    target.mLayTimeUpdate = null;
    target.mTimeUpdate = null;
  }
}
