/*
 * String holder for one asset section, held by MyAsset as fundModel. createDefaultAsset builds an
 * empty one, so every field starts null. Amounts and dates stay unparsed strings.
 */
package com.evlavo.fund.init.home.entity;

public class GongmuModel {
    //总金额
    public String totalAmt;
    //总日收益
    public String totalDayProfit;
    //日收益日期
    public String totalDayProfitDate;
    //昨日参考收益
    public String currentIncome;
    //累计参考收益
    public String accumTotalIncome;
    //在途基金金额
    public String fundUnConfirmedAmt;
    //冻结金额
    public String middleFundTotalFrznAmt;

    @Override
    public String toString() {
        // Prints all seven fields in declaration order, each value quoted.
        return "GongmuModel{" +
            "totalAmt='" + totalAmt + '\'' +
            ", totalDayProfit='" + totalDayProfit + '\'' +
            ", totalDayProfitDate='" + totalDayProfitDate + '\'' +
            ", currentIncome='" + currentIncome + '\'' +
            ", accumTotalIncome='" + accumTotalIncome + '\'' +
            ", fundUnConfirmedAmt='" + fundUnConfirmedAmt + '\'' +
            ", middleFundTotalFrznAmt='" + middleFundTotalFrznAmt + '\'' +
            '}';
    }
}
