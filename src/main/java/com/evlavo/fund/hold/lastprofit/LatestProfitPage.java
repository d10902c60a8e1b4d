/*
 * One page of profit rows; the presenter's paging tests check only the list.
 */
package com.evlavo.fund.hold.lastprofit;

import com.evlavo.fund.net.entity.common.AbsBody;

import java.util.List;

public class LatestProfitPage extends AbsBody {
    public int total;

    public int currentPage;

    public int totalPage;

    public List<LatestProfitItem> list;

}
