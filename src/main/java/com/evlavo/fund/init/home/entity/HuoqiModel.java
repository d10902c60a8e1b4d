/*
 * String holder for the huoqiModel part of MyAsset: total, available amount, yesterday's income
 * and its update date.
 */
package com.evlavo.fund.init.home.entity;

public class HuoqiModel {
    //活期宝总资产
    public String totalAmt;
    //活期宝可用金额
    public String avaliAmt;
    //昨日参考收益
    public String yesterdayIncome;
    //收益更新日期 时间
    public String navDt;

    @Override
    public String toString() {
        return "HuoqiModel{" +
            "totalAmt='" + totalAmt + '\'' +
            ", yesterdayIncome='" + yesterdayIncome + '\'' +
            ", navDt='" + navDt + '\'' +
            '}';
    }
}
