/*
 * Response body extending AbsNormalBody; dataList1 and dataList2 stay plain strings, fcList and
 * fhList arrive as string lists, and nothing is parsed here.
 */
package com.evlavo.fund.archive.mode;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * 净值返回
 */
public class FundChartJz extends AbsNormalBody {

    public String dataList1;
    public String dataList2;
    public String zdrq;
    public String zxrq;
    public List<String> fcList;
    public List<String> fhList;
    public String splitStr;
    public String dataListKey;
}
