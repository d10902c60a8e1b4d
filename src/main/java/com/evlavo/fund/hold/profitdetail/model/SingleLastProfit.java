/*
 * Holds the display values for the latest profit of one entry, filled by
 * ProfitDetailMapper.buildSingleLastProfit from the first detail of a reply; amounts are formatted
 * strings and dates are copied as received.
 */
package com.evlavo.fund.hold.profitdetail.model;

public class SingleLastProfit {
    public String fundCode; //基金代码
    public String dayProfit; //当日收益
    public String dateTotal; //收益日期

    /**
     * When true, share holds the estimated amount rather than the confirmed profit.
     */
    public boolean estimate; // 是否为估算值

    public String fluctuation; //净值波动收益
    public String dateFluctuation; //净值波动收益时间

    public String share; //分额确认收益（份額）
    public String dateShare; //分额确认收益（份額）时间

    public String redeem; //分额确认收益（赎回费）
    public String dateRedeem; //分额确认收益（赎回）时间

    public String purchase; //分额确认收益（申购费）
    public String datePurchase; //分额确认收益（申购费）时间

    public String incomeStatus;

    public SingleLastProfit() {
    }

    /**
     * Omits estimate and incomeStatus, and prints the date fields without quotes.
     */
    @Override
    public String toString() {
        return "SingleLastProfit{" +
            "fundCode='" + fundCode + '\'' +
            ", dayProfit='" + dayProfit + '\'' +
            ", dateTotal=" + dateTotal +
            ", fluctuation='" + fluctuation + '\'' +
            ", dateFluctuation=" + dateFluctuation +
            ", purchase='" + purchase + '\'' +
            ", datePurchase=" + datePurchase +
            ", redeem='" + redeem + '\'' +
            ", dateRedeem=" + dateRedeem +
            ", share='" + share + '\'' +
            ", dateShare=" + dateShare +
            '}';
    }
}
