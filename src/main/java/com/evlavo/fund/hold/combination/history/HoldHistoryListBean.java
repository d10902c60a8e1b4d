/*
 * Network response body extending AbsBody that carries a list of per-fund income rows; toString
 * prints the list.
 */
package com.evlavo.fund.hold.combination.history;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class HoldHistoryListBean extends AbsBody {
    public List<FundHoldIncome> dataList;

    @Override
    public String toString() {
        return "HoldHistoryListBean{" +
                "dataList=" + dataList +
                '}';
    }
}
