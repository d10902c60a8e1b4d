package com.evlavo.fund.common.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The market indices reply: one row per index, and ks, the flag the caller passes on as its second
 * callback.
 */
public class NewStockInf extends AbsNormalBody {
    private List<SubNewStockInf> dataList;
    private boolean ks;

    public List<SubNewStockInf> getDataList() {
        return dataList;
    }

    public boolean isKs() {
        return ks;
    }

    /** One index: its name (zsmc), latest price (zxjg), change (zdz) and change rate (zdbl). */
    public static class SubNewStockInf {
        private String zsmc;
        private String zxjg;
        private String zdz;
        private String zdbl;

        public SubNewStockInf() {
        }

        /** A placeholder row that shows only the index name until the data comes in. */
        public SubNewStockInf(String zsmc) {
            this.zsmc = zsmc;
        }

        public String getZsmc() {
            return zsmc;
        }

        public String getZxjg() {
            return zxjg;
        }

        public String getZdz() {
            return zdz;
        }

        public String getZdbl() {
            return zdbl;
        }
    }
}
