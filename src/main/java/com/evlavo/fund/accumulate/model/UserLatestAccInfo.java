/*
 * Response body for an accumulated-income ranking: date, total and paging counts as strings, plus
 * one asset row per product.
 */
package com.evlavo.fund.accumulate.model;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class UserLatestAccInfo extends AbsNormalBody {
    public String incomeDt;
    public String totalAccumuIncome;
    public String totals;
    public String totalPages;
    public List<UserFundAssetBean> accumuIncomeRanks;
}
