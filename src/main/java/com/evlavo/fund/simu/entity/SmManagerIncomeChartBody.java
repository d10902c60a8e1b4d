package com.evlavo.fund.simu.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * A manager's index chart (SIMU_V736_MANAGERZS): per day the manager's and the peers' average values, with the maximum drawdown and its recovery time, theirs and the peers'.
 */
public class SmManagerIncomeChartBody extends AbsNormalBody {
    private String managerName;
    private String zdhc;
    private String zdhcpj;
    private String zdhchfsj;
    private String zdhchfsjpj;
    private String zsbzfw;
    private List<Item> dataList;

    public String getManagerName() {
        return managerName;
    }

    public String getZdhc() {
        return zdhc;
    }

    public String getZdhcpj() {
        return zdhcpj;
    }

    public String getZdhchfsj() {
        return zdhchfsj;
    }

    public String getZdhchfsjpj() {
        return zdhchfsjpj;
    }

    public String getZsbzfw() {
        return zsbzfw;
    }

    public List<Item> getDataList() {
        return dataList;
    }

    /** One day of the chart. */
    public static class Item {
        private String hbdate;
        private String data;
        private String pjData;

        public String getHbdate() {
            return hbdate;
        }

        public String getData() {
            return data;
        }

        public String getPjData() {
            return pjData;
        }
    }

    // annualised return, volatility and Sharpe ratio (the manager's and the peers' average), and the drawdown period, as the chart pages read them
    private String nhsyl;
    private String nhsylpj;
    private String nhbdl;
    private String nhbdlpj;
    private String xpbl;
    private String xpblpj;
    private String zdhcStartDate;
    private String zdhcEndDate;

    public String getNhsyl() {
        return nhsyl;
    }

    public String getNhsylpj() {
        return nhsylpj;
    }

    public String getNhbdl() {
        return nhbdl;
    }

    public String getNhbdlpj() {
        return nhbdlpj;
    }

    public String getXpbl() {
        return xpbl;
    }

    public String getXpblpj() {
        return xpblpj;
    }

    public String getZdhcStartDate() {
        return zdhcStartDate;
    }

    public String getZdhcEndDate() {
        return zdhcEndDate;
    }
}
