package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A company's or manager's funds (SIMU_V736_SMCXFUNDLIST).
 */
public class CxjjData extends AbsNormalBody {
    private String totalCount;
    private List<Item> dataList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One fund: code, name, type, net value and its date; isNew while it is just set up. */
    public static class Item {
        private String jjdm;
        private String jjjc;
        private String cpfl;
        private String jjjz;
        private String jzrq;
        private boolean isNew;
        /** The row's tags (double-record, series, index), fund type, rise text and rise as the company list row shows them. */
        private boolean db;
        private boolean qj;
        private boolean zs;
        private String jjcl;
        private String zfwa;
        private String zf;

        public String getJjdm() {
            return jjdm;
        }

        public String getJjjc() {
            return jjjc;
        }

        public String getCpfl() {
            return cpfl;
        }

        public String getJjjz() {
            return jjjz;
        }

        public String getJzrq() {
            return jzrq;
        }

        public boolean isNew() {
            return isNew;
        }

        public boolean isDb() {
            return db;
        }

        public boolean isQj() {
            return qj;
        }

        public boolean isZs() {
            return zs;
        }

        public String getJjcl() {
            return jjcl;
        }

        public String getZfwa() {
            return zfwa;
        }

        public String getZf() {
            return zf;
        }
    }
}
