/*
 * Holds the same eight string fields as CustomGroupModel and is held by MyAsset as strategyModel.
 * createDefaultAsset creates an empty one, so each field starts null until filled.
 */
package com.evlavo.fund.init.home.entity;

public class StrategyModel{

    //策略产品总资产
    public String totalAmt;
    //昨日参考收益
    public String currentTotalIncome;
    //昨日参考收益日期
    public String currentTotalIncomeDt;
    //日内参考收益(总)
    public String dailyTotalIncome;
    //日内参考收益日期
    public String dailyTotalIncomeDt;
    //累计参考收益(总)
    public String accumTotalIncome;
    //在途赎回金额
    public String sellWayAmt;
    //在途申购金额
    public String unConfirmBuyAmt;

    @Override
    public String toString() {
        // Quotes each value and lists the fields in declaration order, matching CustomGroupModel's
        // format apart from the class name.
        return "StrategyModel{" +
            "totalAmt='" + totalAmt + '\'' +
            ", currentTotalIncome='" + currentTotalIncome + '\'' +
            ", currentTotalIncomeDt='" + currentTotalIncomeDt + '\'' +
            ", dailyTotalIncome='" + dailyTotalIncome + '\'' +
            ", dailyTotalIncomeDt='" + dailyTotalIncomeDt + '\'' +
            ", accumTotalIncome='" + accumTotalIncome + '\'' +
            ", sellWayAmt='" + sellWayAmt + '\'' +
            ", unConfirmBuyAmt='" + unConfirmBuyAmt + '\'' +
            '}';
    }
}
