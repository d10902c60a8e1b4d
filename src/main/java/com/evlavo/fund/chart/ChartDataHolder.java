package com.evlavo.fund.chart;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.common.FundInfoManager;

/**
 * The chart data of one public fund as its detail header shows it: the fund's net worth and type,
 * and whether the header loads the live net worth when the first chart page shows.
 */
public class ChartDataHolder extends ChartDataModel {

    private final FundInfoManager.FundInfo2 fundInfo;
    private final boolean fetch;

    public ChartDataHolder(NetWorthBean netWorth, FundInfoManager.FundInfo2 fundInfo, boolean fetch) {
        setNetWorth(netWorth);
        this.fundInfo = fundInfo;
        this.fetch = fetch;
    }

    public boolean needsFetch() {
        return fetch;
    }

    public FundInfoManager.FundInfo2 getFundInfo() {
        return fundInfo;
    }

    /**
     * Takes a net worth of the same fund that is of a later date, or of the same date with another
     * figure (the income per 10,000 shares when byIncome, else the unit net worth). True when taken.
     */
    public boolean updateNetWorth(NetWorthBean bean, boolean byIncome) {
        if (bean == null || bean.getJzrq() == null || netWorth == null || bean.getJjdm() == null
                || !bean.getJjdm().equals(netWorth.getJjdm())) {
            return false;
        }
        int byDate = netWorth.getJzrq() == null ? 1 : bean.getJzrq().compareTo(netWorth.getJzrq());
        String shown = byIncome ? netWorth.getWfsy() : netWorth.getJjjz();
        String given = byIncome ? bean.getWfsy() : bean.getJjjz();
        if (byDate < 0 || (byDate == 0 && (given == null ? shown == null : given.equals(shown)))) {
            return false;
        }
        netWorth = bean;
        return true;
    }
}
