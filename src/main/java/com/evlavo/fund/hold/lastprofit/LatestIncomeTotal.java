/*
 * Response body holding the latest total income and its date, both strings.
 */
package com.evlavo.fund.hold.lastprofit;

import com.evlavo.fund.net.entity.common.AbsBody;

public class LatestIncomeTotal extends AbsBody {
    /**
     * 最新收益
     */
    public String latestIncome;
    /**
     * 最新收益日期
     */
    public String latestIncomeDate;
    
}
