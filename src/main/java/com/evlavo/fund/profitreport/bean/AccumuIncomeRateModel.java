package com.evlavo.fund.profitreport.bean;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

/**
 * Accumulated income and rate series for the profit chart (/cc/asset/accumuincomerate.htm): the user's
 * points by date, the compared index's rates (zsName), and the target-rate line.
 */
public class AccumuIncomeRateModel extends AbsBody implements java.io.Serializable {
    public List<AccumeRate> accumeRates;
    public List<ZsRate> zsRates;
    public List<TargetIncomeRate> targetIncomeRates;
    public String zsName;
    public String targetIncomeRate;
    private boolean hasAccumeRateFlag;

    /** True when the reply carries the rate series (the chart's four-block style). */
    public boolean isHasAccumeRateFlag() {
        return hasAccumeRateFlag;
    }

    public static class AccumeRate implements java.io.Serializable {
        public String incomeDt;
        public String accumuIncome;
        public String accumuIncomeRate;
        public String accumuIncomeOfFund;
        public String balanceCost;
    }

    public static class ZsRate implements java.io.Serializable {
        public String zsAccumuRate;
    }

    public static class TargetIncomeRate implements java.io.Serializable {
        public String targetIncomeRate;
    }
}
