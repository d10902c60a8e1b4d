/*
 * Response body extending AbsNormalBody that holds three titles, three hb values and three
 * dataList strings, all plain strings with no parsing here.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

/**
 * 货币基金返回
 */
public class FundChartHb extends AbsNormalBody {

    public String hb1;
    public String dataList3;
    public String title1;
    public String dataList1;
    public String title2;
    public String dataList2;
    public String title3;
    public String hb2;
    public String hb3;
    public String splitStr;
    public String dataListKey;


}
