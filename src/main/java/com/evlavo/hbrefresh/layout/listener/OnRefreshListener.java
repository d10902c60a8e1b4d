package com.evlavo.hbrefresh.layout.listener;

import com.evlavo.hbrefresh.layout.api.RefreshEvent;

/**
 * Hears a pull-down refresh and, if it wants, a pull-up load.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshEvent refreshLayout);

    default void onLoadMore(RefreshEvent refreshLayout) {
    }
}
