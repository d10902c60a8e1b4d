package com.evlavo.fund.courses.module.detail.player;

/**
 * Callback with a single no-argument action, onAction.
 */
public interface RefreshHandler2 {
     void onAction();
}
