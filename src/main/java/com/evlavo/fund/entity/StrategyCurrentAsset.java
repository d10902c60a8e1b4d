/*
 * Plain holder of a strategy's income figures, their confirmation dates and the balance cost, all
 * as public strings with no logic or validation.
 */
package com.evlavo.fund.entity;

public class StrategyCurrentAsset {

    /**累计总收益*/
    public String accumTotalIncome;
    /**当前总收益*/
    public String currentTotalIncome;
    /**当前总收益確认日*/
    public String currentTotalIncomeDt;
    /**当日收益*/
    public String dailyTotalIncome;
    /**当日收益確认日*/
    public String dailyTotalIncomeDt;

    /**余额部分总成本*/
    public String balanceTotalCost;
}
