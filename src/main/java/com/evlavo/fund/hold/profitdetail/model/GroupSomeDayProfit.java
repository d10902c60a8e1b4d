/*
 * One day's profit row, with the amount already kept as text. hasProfitDetail starts as true and
 * stays so unless code sets it false.
 */
package com.evlavo.fund.hold.profitdetail.model;

public class GroupSomeDayProfit {
    public String date;
    public String dayProfit;
    public boolean hasProfitDetail = true;

    @Override
    public String toString() {
        return "GroupSomeDayProfit{" +
                "date='" + date + '\'' +
                ", dayProfit='" + dayProfit + '\'' +
                ", hasProfitDetail=" + hasProfitDetail +
                '}';
    }
}
