/*
 * String holder for one asset section's total, daily profit and its date, plus an h5key and
 * h5param pair; MyAsset holds it as dingqiModel.
 */
package com.evlavo.fund.init.home.entity;

public class DingqiModel {

    //总金额
    public String totalAmt;

    //总日收益
    public String totalDayProfit;

    //日收益日期
    public String totalDayProfitDate;

    //h5key
    public String h5key;
    //h5param
    public String h5param;

    @Override
    public String toString() {
        return "DingqiModel{" +
            "totalAmt='" + totalAmt + '\'' +
            ", totalDayProfit='" + totalDayProfit + '\'' +
            ", totalDayProfitDate='" + totalDayProfitDate + '\'' +
            ", h5key='" + h5key + '\'' +
            ", h5param='" + h5param + '\'' +
            '}';
    }
}
