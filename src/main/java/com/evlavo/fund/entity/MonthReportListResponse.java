/*
 * Response body carrying a public, directly assigned list of monthly report entries.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class MonthReportListResponse extends AbsNormalBody {

    public List<RecommendMonthlyReport> dataList;
}
