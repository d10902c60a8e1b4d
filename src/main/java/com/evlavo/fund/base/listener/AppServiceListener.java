package com.evlavo.fund.base.listener;

/**
 * A module's handler of global service tasks (its ServiceDelegate); the main screen calls
 * onDestroy when it closes, so the handler can drop what it holds.
 */
public interface AppServiceListener {

    void onDestroy();
}
