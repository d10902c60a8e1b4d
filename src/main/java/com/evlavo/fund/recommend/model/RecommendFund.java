/*
 * Response body that extends AbsNormalBody and carries the recommended fund list as
 * RecommendList.Recommend entries.
 */
package com.evlavo.fund.recommend.model;

import com.evlavo.fund.choose.RecommendList;
import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

public class RecommendFund extends AbsNormalBody {
    public List<RecommendList.Recommend> resultList;
}
