/*
 * Declares ten public string constants used as entry identifiers; each value is the constant's
 * name without the _KEY suffix, so YHK_KEY holds "YHK" and SXYLY_KEY holds "SXYLY".
 */
package com.evlavo.fund.init.home.constant;

/**
 * 主页面入口键常量
 * <p>
 * 定义首页各功能入口的标识键
 * </p>
 */
public class HomeEntryKeys {

    public static final String YQHY_KEY = "YQHY";

    public static final String WDHD_KEY = "WDHD";

    public static final String WDXZ_KEY = "WDXZ";

    public static final String HYDJ_KEY = "HYDJ";

    public static final String YHK_KEY = "YHK";

    public static final String YHQ_KEY = "YHQ";

    public static final String SMRL_KEY = "SMRL";

    public static final String DZRL_KEY = "DZRL";

    public static final String SXYYHQ_KEY = "SXYYHQ";

    public static final String SXYLY_KEY = "SXYLY";
}
