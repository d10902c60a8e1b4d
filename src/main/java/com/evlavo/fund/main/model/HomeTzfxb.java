/*
 * Models a tabbed section whose tab records encode their layout in picUrl. picUrl is either a bare
 * style code or a ';'-separated string whose first segment is the code and third segment a
 * background value. isStyle1 to isStyle4 each test the code against one value, and returnBg reads
 * the third segment. Sub-items carry product text fields and a customization flag.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeTzfxb {

    public String picUrl;
    public List<TzfxbData> dataList;


    public static class TzfxbData {

        public String urlLink;
        public String picUrl;
        public String title;
        public String info;
        public List<TzfxbSubData> dataList;
        public boolean isChoose;//是否当前项
        /**
         * Passed to String.split as a regular expression; ';' has no special meaning there, so it
         * splits literally.
         */
        private String split = ";";

        @ExceptionAnnotation
        public boolean isStyle1() {
            // Example: "1;a;b" splits to ["1","a","b"] and gives true; a bare "1" also gives true;
            // "2;a;b", an empty string or null give false.
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(split)) {
                    String ttt[] = picUrl.split(split);
                    // A picUrl of only semicolons splits into an empty array, because split drops
                    // trailing empty strings, so this check keeps ttt[0] in range.
                    if (ttt != null && ttt.length > 0) {
                        return StringUtils.isEqual(ttt[0], "1");
                    }
                } else {
                    return StringUtils.isEqual(picUrl, "1");
                }

            }
            return false;
        }

        @ExceptionAnnotation
        public boolean isStyle2() {
            // Same parsing as isStyle1 but matches "2"; the four style checks compare one segment,
            // so at most one of them is true.
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(split)) {
                    String ttt[] = picUrl.split(split);
                    if (ttt != null && ttt.length > 0) {
                        return StringUtils.isEqual(ttt[0], "2");
                    }
                } else {
                    return StringUtils.isEqual(picUrl, "2");
                }

            }
            return false;
        }

        @ExceptionAnnotation
        public boolean isStyle3() {
            // Same parsing as isStyle1, matching "3".
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(split)) {
                    String ttt[] = picUrl.split(split);
                    if (ttt != null && ttt.length > 0) {
                        return StringUtils.isEqual(ttt[0], "3");
                    }
                } else {
                    return StringUtils.isEqual(picUrl, "3");
                }

            }
            return false;
        }

        @ExceptionAnnotation
        public boolean isStyle4() {
            // Same parsing as isStyle1, matching "4".
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(split)) {
                    String ttt[] = picUrl.split(split);
                    if (ttt != null && ttt.length > 0) {
                        return StringUtils.isEqual(ttt[0], "4");
                    }
                } else {
                    return StringUtils.isEqual(picUrl, "4");
                }

            }
            return false;
        }





        // picUrl 以分号分隔时，第三段为背景色
        @ExceptionAnnotation
        public String returnBg() {
            // Example: "2;a;b" returns "b"; "2;a" or "2;a;" (trailing empty segment dropped) has
            // two segments and returns ""; a bare code without ';' also returns "".
            if (!TextUtils.isEmpty(picUrl)) {
                if (picUrl.contains(split)) {
                    String ttt[] = picUrl.split(split);
                    // Needs at least three segments, since the background is index 2.
                    if (ttt != null && ttt.length > 2) {
                        return ttt[2];
                    }
                }

            }
            return "";
        }
    }

    public static class TzfxbSubData {

        public String urlLink;
        /**
         * 是否定制 1：定制, 0: 非定制 2:无定制标签
         */
        public String isCustom;
        public String picUrl;
        public String name;
        /**
         * -- 段落描述
         */
        public String productFeature;
        public String recommendName1;
        public String recommendValue1;
        public String recommendName2;
        public String recommendValue2;
        /**
         * -- 段落描述
         */
        public String incomeName;
        public String incomeValue;
        public String productManager;
        public String recommendReason;


        /**
         * Only "1" counts as customized; "0" and "2" both give false, even though the field
         * documents them as different cases.
         */
        public boolean isCustom() {
            return StringUtils.isEqual(isCustom, "1");
        }

    }


}
