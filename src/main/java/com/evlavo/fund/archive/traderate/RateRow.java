package com.evlavo.fund.archive.traderate;

/**
 * One row of the redeem fee table: the holding period and its fee rate.
 */
public class RateRow {
    private final String rateSection;
    private final String feeRate;

    public RateRow(String rateSection, String feeRate) {
        this.rateSection = rateSection;
        this.feeRate = feeRate;
    }

    public String getRateSection() {
        return rateSection;
    }

    public String getFeeRate() {
        return feeRate;
    }
}
