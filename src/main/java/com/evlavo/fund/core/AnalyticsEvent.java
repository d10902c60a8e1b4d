package com.evlavo.fund.core;

/**
 * Analytics event ids of the older pages (written from their uses; the ids are this build's choice).
 */
public class AnalyticsEvent {

    /** A theme opened from the theme board (with its name as "type"). */
    public static final String EVENT_THEME_CLICK = "EVLAVO_THEME_CLICK";

    /** The time spent on the theme board. */
    public static final String EVENT_THEME_PAGE_STAY = "EVLAVO_THEME_PAGE_STAY";
}
