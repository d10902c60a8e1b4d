/*
 * Paged fund list response: current, pages, total and size arrive as strings, and the rows arrive
 * as FundInfo entries.
 */
package com.evlavo.fund.select.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class FundListMach extends AbsNormalBody {
    public String   current;
    public String   pages;
    public String   total;
    public String   qjmc1;
    public String   qjmc2;
    public String   size;
    public List<FundInfo> dataList;

}
