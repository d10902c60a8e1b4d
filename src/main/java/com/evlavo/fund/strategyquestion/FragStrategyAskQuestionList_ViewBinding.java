/*
 * Connects FragStrategyAskQuestionList to its layout: the constructor finds the refresh layout,
 * list view and empty view by id in source and stores them in the target's fields, and unbind
 * clears them. Each lookup is required, so a missing or wrongly typed view raises an error naming
 * the field given in the string. unbind works once; a second call throws IllegalStateException.
 */
package com.evlavo.fund.strategyquestion;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragStrategyAskQuestionList_ViewBinding implements Unbinder {
  private FragStrategyAskQuestionList target;

  public FragStrategyAskQuestionList_ViewBinding(FragStrategyAskQuestionList target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mCommonExceptionEmptyView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'mCommonExceptionEmptyView'", CommonExceptionEmptyView.class);
  }

  @Override
  public void unbind() {
    FragStrategyAskQuestionList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.mCommonExceptionEmptyView = null;
  }
}
