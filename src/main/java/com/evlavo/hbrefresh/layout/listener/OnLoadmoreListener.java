package com.evlavo.hbrefresh.layout.listener;

import com.evlavo.hbrefresh.layout.api.RefreshLayout;

/**
 * Hears a pull-up load (the older form).
 */
public interface OnLoadmoreListener {

    void onLoadmore(RefreshLayout refreshLayout);
}
