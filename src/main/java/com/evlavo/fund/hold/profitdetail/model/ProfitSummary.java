package com.evlavo.fund.hold.profitdetail.model;

/**
 * The header row of a profit list: the summed profit (already formatted) and its date (yyyyMMdd).
 */
public class ProfitSummary {
    public String date;
    public String profit;

    public ProfitSummary() {
    }

    public ProfitSummary(String date, String profit) {
        this.date = date;
        this.profit = profit;
    }
}
