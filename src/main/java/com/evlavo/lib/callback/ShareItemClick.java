package com.evlavo.lib.callback;

/** A click on one platform of a share panel. */
public interface ShareItemClick extends com.evlavo.lib.interfaces.SharePlatformCallback {
    void onItemClick(int platformId);
}
