/*
 * Holds one page of daily profit rows for the paged presenters, with paging counts and an
 * accumulated income figure and its date string. The presenters read only dayIncomeList and treat
 * a null list the same as an empty one. toString lists every field.
 */
package com.evlavo.fund.hold.profitdetail.model;

import java.math.BigDecimal;
import java.util.List;

public class EntityDailyProfitListWrapper {
    public int pageSize, pageNo, totalCount, totalPage;
    public BigDecimal accumulatedIncome;
    public String accumulatedIncomeDt;
    public List<EntityDayIncomeList> dayIncomeList;

    @Override
    public String toString() {
        return "EntityDailyProfitListWrapper{" +
                "pageSize=" + pageSize +
                ", pageNo=" + pageNo +
                ", totalCount=" + totalCount +
                ", totalPage=" + totalPage +
                ", accumulatedIncome=" + accumulatedIncome +
                ", accumulatedIncomeDt='" + accumulatedIncomeDt + '\'' +
                ", dayIncomeList=" + dayIncomeList +
                '}';
    }
}
