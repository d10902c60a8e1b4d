/*
 * Holds the class names of the two variants' BuildConfig classes for reflective loading, the
 * BuildConfig field names read as base URLs, and preference keys for update state.
 */
package com.evlavo.h5.h5config;

public class Configs {

    public static String FUND_BUILD_CONFIG_CLASS_NAME = "evlavo.android.palmfund.BuildConfig";

    public static String  PIGGY_BUILD_CONFIG_CLASS_NAME = "evlavo.android.piggy.BuildConfig";

    /**
     * Name of the BuildConfig field holding the app's main base URL, also used when the resource
     * package gives no matching entrance.
     */
    public static final String URL_TRADE = "URL_TRADE";

    /**
     * 在线静态H5地址
     */
    public static final String URL_TRADE_STATIC = "URL_TRADE_STATIC";

    /**
     * 最后的更新时间
     */
    public static final String SF_LAST_URL_UPDATE_TIME = "SF_LAST_URL_UPDATE_TIME";

    /**
     * 成功的H5资源版本
     */
    public static final String SF_CURHTML5_VERSION = "SF_CURHTML5_VERSION";


    public static final String SF_ZNZIP_SUCCESS = "SF_ZNZIP_SUCCESS";
}
