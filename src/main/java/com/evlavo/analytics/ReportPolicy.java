package com.evlavo.analytics;

/**
 * Report policy options.
 */
public enum ReportPolicy {

    /** 实时上报*/
    INSTANT,
    /** 仅在Wifi状态下上报*/
    ONLY_WIFI,
    /** 批量上报*/
    BATCH,
    /** 仅在启动时上报*/
    APP_LAUNCH,
    /** 开发者自行上报*/
    DEVELOPER,

    /** 时间间隔上报*/
    PERIOD,
    ONLY_WIFI_NO_CACHE

}
