package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The hot searches of the private fund search (SIMU_V628_SIMUHOTVAUDIO).
 */
public class SmStsyHotBody extends AbsNormalBody {
    private List<Item> dataList;

    public List<Item> getDataList() {
        return dataList;
    }

    /** One hot entry: its code, title, type and the url it opens. */
    public static class Item {
        private String code;
        private String title;
        private String type;
        private String url;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
