package com.evlavo.lib.callback;

/** A click on one platform of a share panel. */
public interface ShareItemClick {
    void onItemClick(int platformId);
}
