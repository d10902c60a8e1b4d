/*
 * Plain holder for one asset section: total, reference income with its dates, and amounts in
 * transit. All values are kept as strings, so any sum or comparison needs parsing first. MyAsset
 * holds it as customModel.
 */
package com.evlavo.fund.init.home.entity;

public class CustomGroupModel {

    //自定义基金组合资产 (总资产)
    public String totalAmt;
    //昨日参考收益(总)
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
        // Lists all eight fields in declaration order, quoting each value; a null field prints as
        // 'null'.
        return "CustomGroupModel{" +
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
