package com.evlavo.fund.courses.module.detail.player;

/**
 * Callback that receives a changed string value.
 */
public interface BigImageCallback {
    void onStringChanged(String s);
}
