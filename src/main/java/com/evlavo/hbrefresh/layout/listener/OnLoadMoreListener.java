/*
 * Called on a pull-up load, with the layout's finish controls.
 */
package com.evlavo.hbrefresh.layout.listener;

import com.evlavo.hbrefresh.layout.api.RefreshEvent;

/**
 * Hears a pull-up load.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshEvent refreshLayout);
}
