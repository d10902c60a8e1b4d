/*
 * Two public string totals for a strategy account overview, with no logic.
 */
package com.evlavo.fund.entity;

public class StrategyTotal {
    /**账户概览可用金额*/
    public String totalAmt;
    /**未确认份额*/
    public String unConfirmBuyAmt;

}
