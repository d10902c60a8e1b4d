/*
 * Response body for the latest-day profit query: the overall latest income with its date string
 * and one EntityLastDayProfit per fund in detailList. It extends AbsBody.
 */
package com.evlavo.fund.hold.profitdetail.model;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.math.BigDecimal;
import java.util.List;

public class EntityLastDayProfitList extends AbsBody {
    public BigDecimal latestIncome;
    public String incomeDt;
    public List<EntityLastDayProfit> detailList;

    @Override
    public String toString() {
        return "EntityLastDayProfitList{" +
                "latestIncome=" + latestIncome +
                ", incomeDt='" + incomeDt + '\'' +
                ", detailList=" + detailList +
                '}';
    }
}
