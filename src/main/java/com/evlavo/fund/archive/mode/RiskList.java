/*
 * Holds a description and a list of RiskInfo rows, each a set of strings.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * 风险关联使用
 */

public class RiskList {

    public String desc;

    public List<RiskInfo> dataList;


    public static class RiskInfo {

        public String tj;
        public String name;
        public String bdl;
        public String zdhc;
        public String xpbl;

        /**
         * 是否推荐
         *
         * @return true：推荐 false：不推荐
         */
        public boolean isTj() {
            // Exact match on "1"; any other tj value, such as "0" or an empty string, gives false.
            return StringUtils.equals(tj, "1");
        }
    }
}
