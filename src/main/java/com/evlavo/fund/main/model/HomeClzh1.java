/*
 * Holds a tabbed content tree: a top-level link and tabs, each tab with sub-items, each sub-item
 * with rows of indicator name and value. A tab's style is read from the second '|'-separated
 * segment of its info string. The indicator rows carry a flag that asks for red highlighting.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeClzh1 {

    public String urlLink;
    public String info;
    public String picUrl;
    public List<ClzhData> dataList;


    public static class ClzhData {

        public String urlLink;
        public String title;
        public String info;
        public List<ClzhSubData> dataList;
        /**
         * Marked transient so Java serialization skips it; nothing in this class sets it.
         */
        public transient boolean choose;//是否当前页签是否选择


        /**
         * 是否YL类型样式的标签
         *
         * @return
         */
        public boolean isYlStyle() {

            // Example: info "a|5" splits to ["a","5"] and gives true; info with no '|', or "a|"
            // whose trailing empty segment split drops, gives false.
            if (TextUtils.isEmpty(info)) {
                return false;
            }
            if (info.contains("|")) {
                // The pipe is escaped because split takes a regular expression, where a bare '|'
                // would match empty strings.
                String strs[] = info.split("\\|");
                if (strs != null && strs.length > 1) {
                    return StringUtils.isEqual(strs[1], "5");
                }

            }
            return false;
        }

        /**
         * 是否KB类型样式的标签
         *
         * @return
         */
        public boolean isKbStyle() {


            // Same parsing as isYlStyle but tests for "1", so a tab can pass at most one of the
            // two checks.
            if (TextUtils.isEmpty(info)) {
                return false;
            }
            if (info.contains("|")) {
                String strs[] = info.split("\\|");
                if (strs != null && strs.length > 1) {
                    return StringUtils.isEqual(strs[1], "1");
                }
            }
            return false;
        }
    }

    public static class ClzhSubData {

        public String urlLink;
        public String label;
        public String productManager;
        public String name;
        public String picUrl;
        public String recommendReason;
        public String recommendName1;
        public String buyUrl;
        public List<CpzbData> cpzbList;


    }


    public static class CpzbData {
        /**
         * zbmc : 最新单位净值
         * zbnr : 1.2508
         * hzld : 0
         */

        public String zbmc;
        public String zbnr;//指标内容
        public String hzld;//是否标红（0：不标红，1：标红）


        /**
         * Any hzld other than exactly "1", including "0", leaves the value unhighlighted.
         */
        public boolean isColor() {
            return StringUtils.isEqual("1", hzld);
        }
    }
}
