package com.evlavo.fund.courses.module.detail.player;

/**
 * Callback invoked once, with no data, on completion.
 */
public interface PlayStatistics {
    void onCompleted();
}
