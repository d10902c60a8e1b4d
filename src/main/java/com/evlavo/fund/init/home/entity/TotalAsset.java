/*
 * Plain holder for the account's asset totals and the demand-deposit purchase and redemption
 * summaries. All values are public string fields kept exactly as received, with no getters or
 * parsing.
 */
package com.evlavo.fund.init.home.entity;

public class TotalAsset {
    /**
     * 帐户总额
     */
    public String allTotalAmt;
    /**
     * 未确认资产
     */
    public String unconfirmAmtAll;
    /**
     * 总资产最新收益
     */
    public String totalDayProfit;
    /**
     * 总资产最新收益更新日期
     */
    public String totalDayProfitDate;
    public String regularKey;
    public String regularMemo;


    public String huoqiPurNum;//活期宝申购笔数/活期申购金额
    public String huoqiPurNextDate;//活期宝申购笔数/活期申购下次到账日期
    public String huoqiRedNum;//活期宝赎回笔数/活期赎回金额
    public String huoqiRedNextDate;//活期宝赎回笔数/活期赎回下次到账日期

    /**
     * Each field is wrapped in single quotes. An unset field therefore prints as 'null', which
     * looks the same as the text null.
     */
    @Override
    public String toString() {
        return "TotalAsset{" +
                "allTotalAmt='" + allTotalAmt + '\'' +
                ", unconfirmAmtAll='" + unconfirmAmtAll + '\'' +
                ", totalDayProfit='" + totalDayProfit + '\'' +
                ", totalDayProfitDate='" + totalDayProfitDate + '\'' +
                ", regularKey='" + regularKey + '\'' +
                ", regularMemo='" + regularMemo + '\'' +
                ", huoqiPurNum='" + huoqiPurNum + '\'' +
                ", huoqiPurNextDate='" + huoqiPurNextDate + '\'' +
                ", huoqiRedNum='" + huoqiRedNum + '\'' +
                ", huoqiRedNextDate='" + huoqiRedNextDate + '\'' +
                '}';
    }
}
