package com.evlavo.hbrefresh.layout.listener;

import com.evlavo.hbrefresh.layout.api.RefreshLayout;

/**
 * Hears a pull-down refresh and a pull-up load (the older form).
 */
public interface OnRefreshLoadmoreListener extends OnLoadmoreListener {

    void onRefresh(RefreshLayout refreshLayout);
}
