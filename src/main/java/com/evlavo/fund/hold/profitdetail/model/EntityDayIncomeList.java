/*
 * One dated row of a daily income list: the day's total plus a nested EntityDayIncome detail. Both
 * the paged wrapper and the single-day result use it.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.math.BigDecimal;

public class EntityDayIncomeList {
    public String date;
    public BigDecimal dayIncome;
    public EntityDayIncome dayIncomeDetail;

    @Override
    public String toString() {
        return "EntityDayIncomeList{" +
                "date='" + date + '\'' +
                ", dayIncome=" + dayIncome +
                ", dayIncomeDetail=" + dayIncomeDetail +
                '}';
    }
}
