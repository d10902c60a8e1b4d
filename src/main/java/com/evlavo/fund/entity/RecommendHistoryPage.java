/*
 * One page of RecommendHistory results. Total, size, current and pages are Strings, so paging
 * maths needs parsing first.
 */
package com.evlavo.fund.entity;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class RecommendHistoryPage extends AbsNormalBody {

    public String total;

    public String size;

    public String current;

    public String pages;

    public List<RecommendHistory> resultList;

}
