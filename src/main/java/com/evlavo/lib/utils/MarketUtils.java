package com.evlavo.lib.utils;

import android.content.Context;

/**
 * An app's page in the app market.
 */
public class MarketUtils {

    public static void openMarket(Context context, String packageName) {
        AppMarketUtils.openInMarket(context, packageName);
    }
}
