/*
 * String holder for the simuModel part of MyAsset: fund count, asset amount and current income,
 * none of them parsed here.
 */
package com.evlavo.fund.init.home.entity;

public class SimuModel {
    //私募基金总数
    public String simuFundCount;
    //私募基金资产
    public String simuFundAssetAmt;
    //私募当前收益
    public String simuPresentIncome;

    @Override
    public String toString() {
        return "SimuModel{" +
            "simuFundCount='" + simuFundCount + '\'' +
            ", simuFundAssetAmt='" + simuFundAssetAmt + '\'' +
            ", simuPresentIncome='" + simuPresentIncome + '\'' +
            '}';
    }
}
