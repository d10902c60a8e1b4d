/*
 * Models a reading section of tabs and sub-items in which several string fields act as display
 * switches. Each switch is true only for one exact value and false for anything else.
 */
package com.evlavo.fund.main.model;

import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeReading {

    public String picUrl;
    public String urlLink;
    public String info;
    public List<ReadingData> dataList;


    /**
     * Here picUrl is tested as a flag, not an image: "0" selects list display.
     */
    public boolean isShowList() {
        return StringUtils.isEqual(picUrl, "0");
    }


    public static class ReadingData {

        public String title;
        public String picUrl;
        public String urlLink;
        public String info;
        public List<ReadingSubData> dataList;

        /**
         * True only when info is exactly "1".
         */
        public boolean isShowCEO() {
            return StringUtils.isEqual(info, "1");
        }
    }

    public static class ReadingSubData {

        public String productManager;
        public String label;
        public String upCount;
        public String dataId;
        public String name;
        public String recommendReason;
        public String recommendName1;
        public String recommendName2;
        public String picUrl;
        public String urlLink;


        /**
         * The label value "1" switches the like count on; other labels hide it.
         */
        public boolean isShowUpCount() {
            return StringUtils.isEqual(label, "1");
        }

    }


}
