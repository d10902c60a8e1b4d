/*
 * One page of new funds. PresenterNewFund reads only dataList, and the paging counters stay as
 * strings.
 */
package com.evlavo.fund.newfund;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class NewFundSet extends AbsNormalBody {
    public List<NewFund> dataList;
    public String current;
    public String pages;
    public String size;
    public String total;
}
