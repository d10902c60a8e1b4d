package com.evlavo.fund.chart.common;

/** What an older chart asks the kept days for: its kind and its first and last date (yyyyMMdd). */
public class ChartQuery {

    public final int type;
    public final String startDate;
    public final String endDate;

    public ChartQuery(int type, String startDate, String endDate) {
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
