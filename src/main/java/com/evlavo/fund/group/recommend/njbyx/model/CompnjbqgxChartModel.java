/*
 * Response body that carries chart data as plain strings plus one list of strings, inheriting the
 * common body from AbsNormalBody. Nothing here parses or checks the values, so callers must handle
 * null or malformed fields.
 */
package com.evlavo.fund.group.recommend.njbyx.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class CompnjbqgxChartModel extends AbsNormalBody {
    public String bdl;
    public String cjrq;
    public String dataList1;
    public String dataList2;
    public String dataListKey;
    public String hb;
    public String maxhc;
    public String maxhcEndDate;
    public String maxhcStartDate;
    public String splitStr;
    public String sxrq;
    public List<String> tcrqList;
    public String title1;
    public String title2;
    public String titleDesc2;
}
