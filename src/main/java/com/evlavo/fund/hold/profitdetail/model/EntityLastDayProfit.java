/*
 * Latest profit figures for one fund. Each amount is paired with a date string, and status and
 * type codes are kept as strings. isShareProfit() and isEstimate() compare their code to "1" with
 * StringUtils.isEqual, so they return true only for that exact code, and for any other value the
 * caller takes its other branch. toString prints every field; latestIncome is quoted even though
 * it is a BigDecimal.
 */
package com.evlavo.fund.hold.profitdetail.model;

import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

public class EntityLastDayProfit{
    public String fundCode, fundName, estimateStatus, profitType, purchaseFeeDt,
            redemptionFeeDt, profitDt, navWaveIncomeDt, incomeStatus;
    public BigDecimal purchaseFee ,redemptionFee, profit, estimateAmt, navWaveIncome, latestIncome;

    @Override
    public String toString() {
        return "EntityLastDayProfit{" +
                "fundCode='" + fundCode + '\'' +
                ", fundName='" + fundName + '\'' +
                ", purchaseFee=" + purchaseFee +
                ", purchaseFeeDt='" + purchaseFeeDt + '\'' +
                ", redemptionFee=" + redemptionFee +
                ", redemptionFeeDt='" + redemptionFeeDt + '\'' +
                ", profit=" + profit +
                ", estimateAmt=" + estimateAmt +
                ", estimateStatus=" + estimateStatus +
                ", profitType=" + profitType +
                ", profitDt='" + profitDt + '\'' +
                ", navWaveIncome=" + navWaveIncome +
                ", navWaveIncomeDt='" + navWaveIncomeDt + '\'' +
                ", incomeStatus='" + incomeStatus + '\'' +
                ", latestIncome='" + latestIncome + '\'' +
                '}';
    }

    public boolean isShareProfit() {
        return StringUtils.isEqual("1", profitType);
    }

    public boolean isEstimate() {
        return StringUtils.isEqual("1", estimateStatus);
    }
}
