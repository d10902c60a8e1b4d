/*
 * Generated ButterKnife binder for FragBaseSearchList. The constructor resolves seven views of the
 * search list layout by id and assigns them to the fragment's fields, and unbind releases them.
 * findRequiredViewAsType fails when an id is absent or holds another view type, so the layout must
 * contain all seven views.
 */
package com.evlavo.fund.search.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragBaseSearchList_ViewBinding implements Unbinder {
  private FragBaseSearchList target;

  @UiThread
  public FragBaseSearchList_ViewBinding(FragBaseSearchList target, View source) {
    this.target = target;

    // The list, the empty-state container with its tip texts, the clickable alternative block and
    // the refresh wrapper are all looked up in the same source view.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mListView'", ListView.class);
    target.mNodataLay = Utils.findRequiredViewAsType(source, R.id.nodata_lay, "field 'mNodataLay'", LinearLayout.class);
    target.mNortTips = Utils.findRequiredViewAsType(source, R.id.no_rt_tips, "field 'mNortTips'", TextView.class);
    target.mNodataOtherClick = Utils.findRequiredViewAsType(source, R.id.nodata_other_click, "field 'mNodataOtherClick'", LinearLayout.class);
    target.mOtherTipsTitle = Utils.findRequiredViewAsType(source, R.id.other_tips_title, "field 'mOtherTipsTitle'", TextView.class);
    target.mOtherTipsConent = Utils.findRequiredViewAsType(source, R.id.other_tips_content, "field 'mOtherTipsConent'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragBaseSearchList target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the destroyed view hierarchy;
    // any later use of these fields sees null.
    target.mListView = null;
    target.mNodataLay = null;
    target.mNortTips = null;
    target.mNodataOtherClick = null;
    target.mOtherTipsTitle = null;
    target.mOtherTipsConent = null;
    target.mRefreshLayout = null;
  }
}
