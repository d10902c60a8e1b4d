/*
 * Copies six views of a FragStockProductList out of a root view into the fragment's fields, and
 * clears them later. The constructor looks up the refresh layout, the tab row, the list, the tip
 * label, the loading view and the time filter row by id. unbind drops its reference to the target
 * first and then nulls the same six fields. A second unbind call throws.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragStockProductList_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and null afterwards marks the bindings as cleared.
   */
  private FragStockProductList target;

  @UiThread
  public FragStockProductList_ViewBinding(FragStockProductList target, View source) {
    this.target = target;

    // Each id must exist under source with the stated type, so the list layout must contain all
    // six.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'mLlFiltrate'", LinearLayout.class);
    target.mLvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'mLvProduct'", ListView.class);
    target.mTvLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_load_tips, "field 'mTvLoadTips'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mLoadingView'", LoadingEmptyView.class);
    target.mLayTimeFiltrate = Utils.findRequiredViewAsType(source, R.id.lay_time_filtrate, "field 'mLayTimeFiltrate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragStockProductList target = this.target;
    // A repeated unbind fails here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mLlFiltrate = null;
    target.mLvProduct = null;
    target.mTvLoadTips = null;
    target.mLoadingView = null;
    target.mLayTimeFiltrate = null;
  }
}
