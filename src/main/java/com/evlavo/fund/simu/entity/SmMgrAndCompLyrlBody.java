/*
 * Holds a response body made of a total count and a list of Item entries, each read through plain
 * getters. No code here assigns any field, so every getter returns null until the fields are
 * filled from outside, and callers must check for that.
 */
package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The videos and live shows of a manager or company (SIMU_V736_SMLYRLLIST).
 */
public class SmMgrAndCompLyrlBody extends AbsNormalBody {
    /**
     * Kept as text, and nothing here ties it to the size of dataList, so the two can differ.
     */
    private String totalCount;
    private List<Item> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One video or live show (type "2"; status "1" on air, "2" coming). */
    public static class Item {
        private String contentId;
        private String type;
        private String status;
        private String title;
        private String imgUrl;
        private String time;
        private String playTime;
        private String url;

        public String getContentId() {
            return contentId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getTime() {
            return time;
        }

        public String getPlayTime() {
            return playTime;
        }

        public String getUrl() {
            return url;
        }
    }
}
