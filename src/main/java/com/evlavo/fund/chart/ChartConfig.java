package com.evlavo.fund.chart;

import com.evlavo.fund.base.constants.FundClassTypes.FundTypeInfo;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.chart.common.ChartDataModel;

import java.io.Serializable;
import java.util.List;

/**
 * 公募基金走势图的数据模型。
 * The details page's presenter hands it the fund (setNetWorth) and the basic info's NAV disclosure
 * mode and valuation flag; the chart pages read the fund, its type and the chart mode from it.
 */
public class ChartConfig extends ChartDataModel {

    /** 净值披露方式：“1” 为净值型，走势图分收益与净值两个tab */
    private String jzplfs;
    /** 是否展示盘中估值，“1” 为展示 */
    private String showValuation;
    /** 走势图页面返回给上一页的数据，未改动时为 null */
    private Serializable resultData;

    public void setJzplfs(String jzplfs) {
        this.jzplfs = jzplfs;
    }

    public void setShowValuation(String showValuation) {
        this.showValuation = showValuation;
    }

    /** 净值型基金有收益、净值（及估值）多个tab，其他基金只有一张收益走势 */
    public boolean hasMultiTab() {
        return "1".equals(jzplfs);
    }

    public FundTypeInfo getFundTypeInfo() {
        return getFundConfig();
    }

    /** 走势图的基金资料（取基金代码） */
    public NetWorthBean getFundInfo() {
        return getNetWorth();
    }

    public NetWorthBean getNetWorthBean() {
        return getNetWorth();
    }

    /** 走势所画基金的资料（净值单位等） */
    public NetWorthBean getChartData() {
        return getNetWorth();
    }

    public Serializable getResultData() {
        return resultData;
    }

    /** 默认模式画本基金、同类平均与沪深300三条线对比，其他模式只画本基金一条 */
    public boolean isCompareMode() {
        return isDefaultMode();
    }

    /**
     * The three-line income chart (FUND_V712Z_FUNDCHARTHB: its three series and their titles) is the compare mode's;
     * the other mode's (FUND_V712Z_FUNDCHARTFEPL) gives the fund's line alone, which the compare mode does not plot.
     */
    public boolean isHbChart() {
        return isCompareMode();
    }

    /** 买入、卖出交易日（走势图上打点的日期），持仓页给出 */
    private List<String> firstFilter;
    private List<String> secondFilter;

    public List<String> getFirstFilter() {
        return firstFilter;
    }

    public List<String> getSecondFilter() {
        return secondFilter;
    }

    /** 有交易打点时走势画在右轴上，并标出买卖点 */
    public boolean isDualAxis() {
        return (firstFilter != null && !firstFilter.isEmpty()) || (secondFilter != null && !secondFilter.isEmpty());
    }

    /** 走势种类数：净值型基金有收益、净值两种，展示估值时再加盘中估值；其他基金只有收益一种 */
    public int getChartItems() {
        if (!hasMultiTab()) {
            return 1;
        }
        return "1".equals(showValuation) ? 3 : 2;
    }

    private boolean dataChanged;
    /** "1" when the holding is shown by net value with its income chart, "0" otherwise. */
    private String incomeMode;

    /** The holding page's buy trade dates (yyyyMMdd), marked on the chart. */
    public void setValueList(List<String> valueList) {
        this.firstFilter = valueList;
    }

    /** The holding page's sell trade dates (yyyyMMdd), marked on the chart. */
    public void setDateList(List<String> dateList) {
        this.secondFilter = dateList;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public void setIncomeMode(String incomeMode) {
        this.incomeMode = incomeMode;
    }
}
