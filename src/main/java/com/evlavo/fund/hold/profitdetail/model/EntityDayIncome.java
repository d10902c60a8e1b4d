/*
 * Per-fund breakdown of one day's income. Amounts are BigDecimal, so decimal values are not
 * rounded as they would be with double. toString lists every field.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.math.BigDecimal;

public class EntityDayIncome{
    public String fundCode, fundName;
    public BigDecimal dayIncome, purchaseFee, redemptionFee, profit, navWaveIncome;

    @Override
    public String toString() {
        return "EntityDayIncome{" +
                "fundCode='" + fundCode + '\'' +
                ", fundName='" + fundName + '\'' +
                ", dayIncome=" + dayIncome +
                ", purchaseFee=" + purchaseFee +
                ", redemptionFee=" + redemptionFee +
                ", profit=" + profit +
                ", navWaveIncome=" + navWaveIncome +
                '}';
    }
}
