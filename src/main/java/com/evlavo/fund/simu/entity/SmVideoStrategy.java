package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A page of strategy videos (SIMU_V706_STRATEGYVIDEO).
 */
public class SmVideoStrategy extends AbsNormalBody {
    private String totalCount;
    private List<Item> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One video: title, label and publish time. */
    public static class Item {
        private String title;
        private String label;
        private String publishTime;

        public String getTitle() {
            return title;
        }

        public String getLabel() {
            return label;
        }

        public String getPublishTime() {
            return publishTime;
        }

        /** The video page's address, which the strategy list opens. */
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
