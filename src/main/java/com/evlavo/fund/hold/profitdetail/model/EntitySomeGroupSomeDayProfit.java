/*
 * Single-day income result read by DailyIncomePresenter, which shows the empty state when
 * dayIncomeList is null or empty.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.util.List;

public class EntitySomeGroupSomeDayProfit {
    public List<EntityDayIncomeList> dayIncomeList;

    @Override
    public String toString() {
        return "EntitySomeGroupSomeDayProfit{" +
                "dayIncomeList=" + dayIncomeList +
                '}';
    }
}
