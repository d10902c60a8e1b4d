package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The drawdown comparison of up to three private funds (SIMU_V710_SIMUCOMPAREDTHC): per day each fund's drawdown, and each one's maximum drawdown and its time.
 */
public class SmPkDthcBody extends AbsNormalBody {
    private String zdhc1;
    private String zdhc2;
    private String zdhc3;
    private String zdhcTime1;
    private String zdhcTime2;
    private String zdhcTime3;
    private List<Item> dataList;

    public String getZdhc1() {
        return zdhc1;
    }

    public String getZdhc2() {
        return zdhc2;
    }

    public String getZdhc3() {
        return zdhc3;
    }

    public String getZdhcTime1() {
        return zdhcTime1;
    }

    public String getZdhcTime2() {
        return zdhcTime2;
    }

    public String getZdhcTime3() {
        return zdhcTime3;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One day of the drawdowns. */
    public static class Item {
        private String hbdate;
        private String dthc1;
        private String dthc2;
        private String dthc3;

        public String getHbdate() {
            return hbdate;
        }

        public String getDthc1() {
            return dthc1;
        }

        public String getDthc2() {
            return dthc2;
        }

        public String getDthc3() {
            return dthc3;
        }
    }
}
