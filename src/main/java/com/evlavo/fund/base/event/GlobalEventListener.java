package com.evlavo.fund.base.event;

/** Told of an app-wide event: a timer tick (GlobalServiceManager.AutoScrollTask) passes its flag. */
public interface GlobalEventListener {
    void onGlobalEvent(int what, int flag, boolean unReadEmpty, int bindingId);
}
