package com.evlavo.fund.common;

import com.evlavo.lib.compont.GlobalApp;

/**
 * App-wide flags kept in the app's shared preferences. isHighBonus tells whether binding WeChat earns
 * the higher bean award (SF_HIGH_BONUS, off until set).
 */
public final class GlobalHelper {

    private GlobalHelper() {
    }

    public static boolean isHighBonus() {
        return GlobalApp.getApp().getsF().getBoolean("SF_HIGH_BONUS", false);
    }
}
