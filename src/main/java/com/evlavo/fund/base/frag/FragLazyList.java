package com.evlavo.fund.base.frag;

import android.os.Bundle;
import android.view.View;

/**
 * A {@link FragNewHbList} page inside a pager that loads its first data only once it is shown
 * ({@link #lazyLoad()}, once per instance), like {@link FragLazyLoad}. Pull modes, progress and
 * the empty view go to the list page's own views.
 */
public abstract class FragLazyList extends FragNewHbList {

    /** 标志位：视图是否已经初始化 */
    protected boolean isViewCreated;
    /** 标志位，判断数据是否已经加载过 */
    protected boolean isDataLoaded;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        initPullMode();
    }

    /**
     * FragNewHbList asks for data when its views are made; here that only marks the views ready,
     * and the page loads once it is also visible.
     */
    @Override
    public void loadData() {
        isViewCreated = true;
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

    /** Loads once, when the page is visible and its views exist. */
    public boolean tryLazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            lazyLoad();
            return true;
        }
        return false;
    }

    /** The first load of the page. */
    public abstract void lazyLoad();

    /** Sets the page's pull modes once its views exist; by default pull-to-refresh only. */
    public void initPullMode() {
        setPullMode(true, false);
    }

    /** 上刷（顶部刷新）, 下刷（加载更多） */
    public void setPullMode(boolean topRefresh, boolean bottomRefresh) {
        setRefreshMode(topRefresh, bottomRefresh);
    }

    /** Pull-up: subclasses load the next page. */
    @Override
    public void onLoadMore() {
    }

    /** Pull-down: subclasses reload. */
    @Override
    public void onRefresh() {
    }

    protected void showProgress(boolean show) {
        getExceptionLayout(show);
    }

    protected void setStateViews(boolean isShow, boolean hasTitle, boolean hasIcon, boolean hasContent, boolean hasButton) {
        showEmptyLayout(isShow, hasTitle, hasIcon, hasContent, hasButton);
    }

    protected void setEmptyView(int icon, String title, String content) {
        showEmptyInfo(icon, title, content);
    }
}
