package com.evlavo.fund.listeners;

/**
 * Told when the asset pie chart switches between its domestic and overseas parts.
 */
public interface OnSwitchListener {
    void onSwitch(boolean oversea);
}
