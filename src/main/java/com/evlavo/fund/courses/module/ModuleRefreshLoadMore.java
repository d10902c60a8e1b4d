/*
 * Connects the SmartRefreshLayout in the host fragment's view to the courses host. A
 * pull-to-refresh rebinds every other module. A load-more request goes to the current tab from
 * ModuleCoursesTab. attach must run first, because it looks up the layout and registers both
 * listeners; refresh, autoRefresh and enableLoadMore use the layout without a null check, so they
 * depend on that lookup.
 */
package com.evlavo.fund.courses.module;

import androidx.annotation.NonNull;

import com.evlavo.hbrefresh.layout.api.RefreshEvent;

import com.evlavo.fund.R;
import com.evlavo.fund.courses.CoursesContract;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import java.util.Iterator;

public class ModuleRefreshLoadMore extends BaseModule {

    private SmartRefreshLayout refreshLayout;
    private static final String TAG = "[Courses-Refresh]";

    /**
     * Handles a load-more gesture. If there is no current tab, or its content is not ready, it
     * makes the same X() and v0(false) calls that finishRefreshing and disableLoadMore make.
     * Otherwise it hands the request to the tab's refreshData.
     */
    private void requestLoadMore() {
        if (isViewUnavailable()) {
            return;
        }
        CourseTab tab = host.getModule(ModuleCoursesTab.class).getCurrentRefreshable();
        if (tab == null) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        if (!tab.isContentReady()) {
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            return;
        }
        tab.refreshData();
    }

    private void clearNoMoreData() {
        refreshLayout.setNoMoreData(false);
    }

    public void refresh() {
        if (host == null) {
            return;
        }
        logDebug(TAG, "refresh called");
        Iterator<BaseModule> iterator = host.getModules();
        if (iterator == null) {
            return;
        }
        // Every registered module except this one is rebound through onBindView.
        while (iterator.hasNext()) {
            BaseModule module = iterator.next();
            if (module == this) {
                continue;
            }
            module.onBindView();
        }
        // After a 1000 ms delay it calls U(), the same call clearNoMoreData makes.
        refreshLayout.postDelayed(this::clearNoMoreDataOnLoad, 1000);
    }

    public void disableLoadMore() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setEnableLoadMore(false);
    }

    public void finishRefreshing() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
    }

    @Override
    public void attach(@NonNull CoursesContract.CoursesHost host) {
        super.attach(host);
        if (isViewUnavailable()) {
            return;
        }
        refreshLayout = host.getFragment().getView().findViewById(R.id.srlRefreshLoad);
        // Load-more starts off with v0(false) and stays off until enableLoadMore passes true.
        disableLoadMore();
        refreshLayout.setOnRefreshListener(this::onRefreshRequested);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreRequested);
    }

    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onBindView() {

    }

    private void onRefreshRequested(@NonNull RefreshEvent refreshLayout) {
        refresh();
    }

    private void onLoadMoreRequested(@NonNull RefreshEvent refreshLayout) {
        requestLoadMore();
    }

    private void clearNoMoreDataOnLoad() {
        this.refreshLayout.setNoMoreData(false);
    }

    public void enableLoadMore() {
        refreshLayout.setEnableLoadMore(true);
    }
}
