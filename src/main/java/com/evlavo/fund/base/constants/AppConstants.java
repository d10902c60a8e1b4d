package com.evlavo.fund.base.constants;

/**
 * App-wide constants and start-up flags shared by the fund screens.
 */
public class AppConstants {

    /** True once the H5 package check of this start has finished. */
    public static boolean initDone = false;

    /** Preference key: the H5 cache is to be cleared on the next web page load. */
    public static final String clearH5CacheAction = "clearH5CacheAction";

    /** Start time of the current web page load, handed to the page as "loadstamp". */
    public static long loadStamp;

    /**
     * Protocol type codes the holdings keep: 0 a plain fund, 1 ("5") a strategy portfolio, 2 ("6")
     * a custom portfolio; any other code reads as a plain fund.
     */
    public static final String[] channelTypes = {"1", "5", "6"};
    public static final String[] PROTOCOL_TYPE = channelTypes;

    /** Display names of a combination type: 0 any other, 1 type "4", 2 type "5". */
    public static final String[] COMBINATION_TYPE_NAMES = {"普通组合", "稳健组合", "进取组合"};

    /** Portfolio type codes by risk level: the code at index n is the portfolio of risk level n + 1. */
    public static final String[] tzzhTypeCodes = {"1", "2", "3", "4", "5", "6"};

    /** Line colours of a chart: 0 the fund, 1 its benchmark, 2 a third line, 3 a fourth. */
    public static final int[] themeColors1 = {0xFF4A90E2, 0xFFF5A623, 0xFFE94B4B};
    public static final int[] themeColors2 = {0xFFE94B4B, 0xFF4A90E2, 0xFFF5A623};
    public static final int[] themeColors3 = {0xFFE94B4B, 0xFF4A90E2, 0xFFF5A623, 0xFF9B59B6};
    public static final int[] themeColors = themeColors1;
    public static final int[] THEME_COLORS_2 = themeColors2;

    /** Series colours of the line charts: 0 main, 1 benchmark, 2 third series rising, 3 falling. */
    public static final int[] CHART_LINE_COLORS = {0xFF4A90E2, 0xFFF5A623, 0xFFE94B4B, 0xFF2BAA5E};
    /** As CHART_LINE_COLORS, with the main series in the rising colour. */
    public static final int[] CHART_RAISE_COLORS = {0xFFE94B4B, 0xFFF5A623, 0xFFE94B4B, 0xFF2BAA5E};
}
