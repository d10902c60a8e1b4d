package com.evlavo.hbrefresh.layout.api;

/**
 * The refresh layout as its listeners are told of a pull: it ends the refresh or the load.
 */
public interface RefreshEvent {

    RefreshEvent finishRefresh();

    RefreshEvent finishLoadMore();

    boolean isRefreshing();

    boolean isLoading();
}
