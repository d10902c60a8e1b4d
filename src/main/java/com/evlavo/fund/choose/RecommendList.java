/*
 * Response data for the recommendation list: dataList holds Recommend entries with fund and report
 * fields kept as strings, plus an optional Banner with an image and a link.
 */
package com.evlavo.fund.choose;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class RecommendList {

    public List<Recommend> dataList;

    public static class Recommend {
        /**
         * 基金代码
         */
        public String fundCode;
        /**
         *基金名称
         */
        public String fundName;
        /**
         *基金类型
         */
        public String fundType;
        /**
         *风格
         */
        public String style;
        /**
         *推荐日期
         */
        public String recommendDate;
        public String recommendTimeLength;
        public String hb1y;

        public String hb3y;
        public String hb1n;
        public String hbcl;
        /**
         *当前日期
         */
        public String nowDate;
        public String hbce;
        public String hb1z;
        /**
         * Marked transient, so serializers that honor the modifier leave it out.
         */
        public transient boolean option;
        public String reportType;
        /**
         *报告标题
         */
        public String reportTitle;
        /**
         *调研时间
         */
        public String investigationDate;

        public String hbtj;
        /**
         * Banner attached to an entry, with its image URL and link.
         */
        public Banner banner;
        /**
         *要跳转的URL
         */
        public String reportUrl;

        /**
         * True only when reportType equals the string 1.
         */
        public boolean isReportType() {
            return StringUtils.isEquals(reportType, "1");
        }
    }

    public static class Banner {
        public String imgUrl;
        public String link;
    }
}
