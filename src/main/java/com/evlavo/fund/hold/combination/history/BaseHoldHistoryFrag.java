/*
 * Base fragment for paged history lists: it finds the recycler, refresh layout and empty view in a
 * shared layout, enables pull refresh and load more per subclass, forwards those gestures to the
 * subclass presenter's first and next page loads, and switches between content, empty and error
 * states as results arrive through the PagedView callbacks. Each result callback (empty, error,
 * data, more data) stops the refresh and load-more animations before changing what is shown.
 */
package com.evlavo.fund.hold.combination.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshEvent;
import com.evlavo.hbrefresh.layout.listener.OnRefreshListener;
import com.evlavo.lib.utils.AppLog;

abstract class BaseHoldHistoryFrag<T> extends AbsHbFrag
        implements PagedListContract.PagedView<T, WrapException> {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout refreshLayout;
    protected CommonExceptionEmptyView emptyView;

    /**
     * Called from initViews after recyclerView is assigned, so subclasses may use either the
     * argument or the field.
     */
    protected abstract void setupRecyclerView(RecyclerView recyclerView);
    protected abstract boolean isLoadMoreEnabled();
    protected boolean isRefreshEnabled() { return true; };
    /**
     * Must return non-null before any refresh, load more or retry, since those call it without a
     * check.
     */
    protected abstract PagedPresenter<T> getPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_common_recycleview_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        bindEmptyView(rootView);
        bindRefreshLayout(rootView);
        // Re-enables the gestures that bindRefreshLayout just switched off, per the subclass
        // hooks; refresh defaults to on.
        refreshLayout.setEnableRefresh(isRefreshEnabled());
        refreshLayout.setEnableLoadMore(isLoadMoreEnabled());

        recyclerView = rootView.findViewById(R.id.recycleView);
        setupRecyclerView(recyclerView);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onEmptyData(int code) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // No further pages are requested after an empty result until setLoadMoreEnabled turns it
        // back on.
        refreshLayout.setEnableLoadMore(false);
        showEmpty();
    }

    @Override
    public void onLoadError(WrapException throwable, int code) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showError(throwable);
    }

    @Override
    public void onDataLoaded(T t) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showContent();
    }

    @Override
    public void onMoreDataLoaded(T t) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        showContent();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Pull refresh and the empty view's retry both restart from the first page through the
     * presenter.
     */
    protected void onRefresh() {
        getPresenter().loadFirstPage();
    }

    protected void loadMore() {
        getPresenter().loadNextPage();
    }

    protected void showEmpty() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setPartsVisible(
                false,
                true,
                false,
                true
        );
        emptyView.getmTitle().setText("暂无数据");
        emptyView.setmRetryCallBack(this::onRefresh);
        // Hiding the refresh layout leaves the empty view as the only visible state until
        // showContent restores it.
        refreshLayout.setVisibility(View.GONE);
    }

    protected void showError(WrapException exception) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Hands the error to HandleErrorMgr before the empty view shows its message.
        HandleErrorMgr.handTradeErr(exception, true);
        String message = exception.getMessage();
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setPartsVisible(
                false,
                true,
                false,
                true
        );
        // For example a null or empty message shows 请求失败; otherwise the exception's own text is
        // shown.
        emptyView.getmTitle().setText(TextUtils.isEmpty(message) ? "请求失败" : message);
        emptyView.setmRetryCallBack(this::onRefresh);
        refreshLayout.setVisibility(View.GONE);
    }

    protected void showContent() {
        // Null checks let this run even when a view was not found; visibility only changes when it
        // differs.
        if(emptyView != null && View.GONE != emptyView.getVisibility()){
            emptyView.setVisibility(View.GONE);
        }
        if(null != this.refreshLayout && this.refreshLayout.getVisibility() != View.VISIBLE){
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void onNoMoreData() {
        AppLog.logTagged(TAG, "no more data");
    }

    private void bindEmptyView(View rootView) {
        emptyView = rootView.findViewById(R.id.rootView);
    }

    private void bindRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);

        // Both gestures start off so nothing fires before initViews applies the subclass settings.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshListener() {

            @Override
            public void onLoadMore(RefreshEvent refreshEvent) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshEvent refreshEvent) {
                // Qualified because the listener's own onRefresh(RefreshEvent) hides the outer
                // onRefresh() by name, so an unqualified call would not compile.
                BaseHoldHistoryFrag.this.onRefresh();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
