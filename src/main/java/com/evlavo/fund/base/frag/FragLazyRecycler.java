package com.evlavo.fund.base.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

/**
 * A {@link FragNewHbRecycler} page inside a pager that loads its first page only once it is shown
 * (once per instance), like {@link FragLazyList} for the list pages: the page sets up its adapter
 * ({@link #initAdapter}), sets its pull modes ({@link #loadLazyData}, by way of
 * {@link #lazyLoad(boolean, boolean)}) and, when visible, loads ({@link #loadFirstPage}). Pull-up
 * goes to {@link #onLoadMore}; the pages' events reach {@link #onMessageEvent} when
 * {@link #needMessageEvent} says so.
 */
public abstract class FragLazyRecycler extends FragNewHbRecycler {

    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    private boolean viewCreated;
    private boolean adapterReady;
    private boolean dataLoaded;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        mRecyclerView = recyclerView;
        mRefreshLayout = refreshLayout;
    }

    /** FragNewHbRecycler asks for data when its views are made; here that sets the pull modes. */
    @Override
    public void loadData() {
        viewCreated = true;
        loadLazyData();
    }

    @Override
    protected void initData(Bundle args) {
        initAdapter(args);
        adapterReady = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    /** Loads the first page once, when the page is visible and its views and adapter exist. */
    public boolean tryLazyLoad() {
        if (viewCreated && adapterReady && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            loadFirstPage();
            return true;
        }
        return false;
    }

    /** Sets the pull modes (pull-to-refresh, load-more) and loads if the page is already shown. */
    protected void lazyLoad(boolean refreshEnable, boolean loadMoreEnable) {
        setRefreshLoadEnabled(refreshEnable, loadMoreEnable);
        tryLazyLoad();
    }

    /** The page's adapter, made from its arguments. */
    protected void initAdapter(Bundle args) {
    }

    /** Sets the page's pull modes once its views exist. */
    protected void loadLazyData() {
    }

    /** The first load of the page. */
    protected abstract void loadFirstPage();

    @Override
    public void loadMore() {
        onLoadMore();
    }

    /** Pull-up: the next page. */
    protected void onLoadMore() {
    }

    protected void showProgress() {
        showProgress(true);
    }

    protected void hideProgress() {
        showProgress(false);
    }

    protected void showEmptyView(String msg, Drawable icon, int position, int paddingTop) {
        showMessageView(msg, icon, position, paddingTop);
    }

    protected void hideEmptyView() {
        hideExceptionLayout();
    }

    @Override
    public boolean onPageEvent(int event, Bundle bundle) {
        if (needMessageEvent() && onMessageEvent(event, bundle)) {
            return true;
        }
        return super.onPageEvent(event, bundle);
    }

    protected boolean needMessageEvent() {
        return false;
    }

    /** A page event; true when the page handled it. */
    protected boolean onMessageEvent(int what, Bundle bundle) {
        return false;
    }
}
