package com.evlavo.analytics.common;

import com.evlavo.analytics.util.Logger;

/**
 * Verbose log of the JSON reporter, written through the analytics log.
 */
public class HbLog {

    public static void v4(String tag, String msg) {
        Logger.debug(tag, msg);
    }
}
