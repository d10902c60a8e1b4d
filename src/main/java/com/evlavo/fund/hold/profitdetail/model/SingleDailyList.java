/*
 * Groups one date's total profit text with that day's list of ProfitItem rows.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.util.List;

public class SingleDailyList {

    public String date, totalProfit;
    public List<ProfitItem> dailyProfitList;

}
