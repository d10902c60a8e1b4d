/*
 * Connects FragStockInvestorList's four annotated view fields to the views with matching ids
 * inside a given source view, and releases them again. The constructor uses Butter Knife's typed
 * required lookups, which fail if an id is absent or holds a view of another type. unbind nulls
 * the same fields so the fragment no longer holds those views after release.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragStockInvestorList_ViewBinding implements Unbinder {
    private FragStockInvestorList target;

    @UiThread
    public FragStockInvestorList_ViewBinding(FragStockInvestorList target, View source) {
        // Kept so that unbind knows which fragment's fields to clear.
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLvInvestor = Utils.findRequiredViewAsType(source, R.id.lv_investor, "field 'mLvInvestor'", ListView.class);
        target.mTvLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_load_tips, "field 'mTvLoadTips'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mLoadingView'", LoadingEmptyView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragStockInvestorList target = this.target;
        // The target is cleared before the fields, so a second unbind call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRefreshLayout = null;
        target.mLvInvestor = null;
        target.mTvLoadTips = null;
        target.mLoadingView = null;
    }
}
