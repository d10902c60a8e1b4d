/*
 * Paging contract: a view receives request start, empty, first page, error and next page results
 * plus load-more toggling, while a listener requests first and next pages.
 */
package com.evlavo.fund.hold.combination.history;

public interface PagedListContract {
    interface PagedView<T, E> {
        void onRequestStart();
        void onEmptyData(int code);
        void onDataLoaded(T data);
        void onLoadError(E error, int code);
        void onMoreDataLoaded(T data);
        void setLoadMoreEnabled(boolean enabled);
    }

    interface PagedRequestListener {
        void loadFirstPage();
        void loadNextPage();
    }

}
