/*
 * Static conversions between period code strings, list indexes and cycle flag values.
 * periodToIndex maps five codes to 0 to 4, and periodToIndexSimple maps four codes, leaving out
 * "hb6y", to 0 to 3. indexToPeriod maps the cycle flags 2, 4, 8 and 16 back to codes.
 * indexToCycleCode maps flags 64 down to 8 to the codes "1" to "4".
 */
package com.evlavo.fund.chart.common;

import com.evlavo.lib.utils.StrUtils;

/**
 * 图表相关的静态Utils
 */

public class ChartPeriodUtils {

    /**
     * 根据日期编码得到周期索引
     *
     * @param period 图标日期类型
     * @return 索引值
     */
    public static int periodToIndex(String period) {
        // A code matching none of the five, e.g. "abc", keeps the default 1, which is the same
        // index as "hb6y".
        int index = 1;
        if (StrUtils.isEqual((Object) period, (Object) "hbjn")) {
            index = 0;
        } else if (StrUtils.isEqual((Object) period, (Object) "hb6y")) {
            index = 1;
        } else if (StrUtils.isEqual((Object) period, (Object) "hb1n")) {
            index = 2;
        } else if (StrUtils.isEqual((Object) period, (Object) "hb3n")) {
            index = 3;
        } else if (StrUtils.isEqual((Object) period, (Object) "hbcl")) {
            index = 4;
        }
        return index;
    }

    /**
     * 根据日期编码得到周期索引(简化版)
     *
     * @param period 图标日期类型
     * @return 索引值
     */
    public static int periodToIndexSimple(String period) {
        // The default here is 0, the index of "hbjn". "hb6y" has no slot, so it also gives 0.
        int index = 0;
        if (StrUtils.isEqual((Object) period, (Object) "hbjn")) {
            index = 0;
        } else if (StrUtils.isEqual((Object) period, (Object) "hb1n")) {
            index = 1;
        } else if (StrUtils.isEqual((Object) period, (Object) "hb3n")) {
            index = 2;
        } else if (StrUtils.isEqual((Object) period, (Object) "hbcl")) {
            index = 3;
        }
        return index;
    }

    /**
     * 根据周期类型转基金日期类型
     */
    public static String indexToPeriod(int index) {
        // Any flag other than 2, 4, 8 or 16, including 32 and 64, yields "hbcl".
        String period = "hbcl";
        switch (index) {
            case 2:
                period = "hbjn";
                break;
            case 4:
                period = "hb6y";
                break;
            case 8:
                period = "hb1n";
                break;
            case 16:
                period = "hb3n";
                break;
        }
        return period;
    }

    public static String indexToCycleCode(int idx) {
        // Flags 64, 32, 16 and 8 give "1" to "4", the same order createCompareCycleList assigns as
        // 64 >> i. Any other value, e.g. 2, gives "0".
        String code = "0";
        switch (idx) {
            case 64:
                code = "1";
                break;
            case 32:
                code = "2";
                break;
            case 16:
                code = "3";
                break;
            case 8:
                code = "4";
                break;
        }
        return code;
    }

}
