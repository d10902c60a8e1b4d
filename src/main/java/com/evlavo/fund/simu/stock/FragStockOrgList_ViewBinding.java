/*
 * Binds the six views of FragStockOrgList that are marked with BindView. The constructor looks up
 * each id in the source view and assigns it to the matching field, checking its type; the quoted
 * field name is used in the error raised when a required view is missing or has another type.
 * unbind nulls every field and clears the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.evlavo.fund.simu.stock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

public class FragStockOrgList_ViewBinding implements Unbinder {
    private FragStockOrgList target;

    @UiThread
    public FragStockOrgList_ViewBinding(FragStockOrgList target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlFiltrate = Utils.findRequiredViewAsType(source, R.id.ll_filtrate, "field 'mLlFiltrate'", LinearLayout.class);
        target.mLvOrganization = Utils.findRequiredViewAsType(source, R.id.lv_organization, "field 'mLvOrganization'", ListView.class);
        target.mTvLoadTips = Utils.findRequiredViewAsType(source, R.id.tv_load_tips, "field 'mTvLoadTips'", TextView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading_empty, "field 'mLoadingView'", LoadingEmptyView.class);
        target.mLayNatureFiltrate = Utils.findRequiredViewAsType(source, R.id.sc_nature_filtrate, "field 'mLayNatureFiltrate'", HorizontalScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragStockOrgList target = this.target;
        // A null target means unbind has already run once for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields are nulled, so the fragment is not held after
        // unbinding.
        this.target = null;

        target.mRefreshLayout = null;
        target.mLlFiltrate = null;
        target.mLvOrganization = null;
        target.mTvLoadTips = null;
        target.mLoadingView = null;
        target.mLayNatureFiltrate = null;
    }
}
