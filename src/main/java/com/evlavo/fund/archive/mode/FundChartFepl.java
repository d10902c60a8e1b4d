/*
 * Response body extending AbsNormalBody that keeps every field, including dataList1 to dataList3,
 * splitStr and dataListKey, as plain strings with no parsing here.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 分红配送返回
 */
public class FundChartFepl extends AbsNormalBody {

    public String rank;
    public String dataList1;
    public String dataList2;
    public String dataList3;
    public String hb;
    public String tlhb;
    public String totalRank;
    public String splitStr;
    public String dataListKey;

}
