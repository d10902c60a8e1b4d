/*
 * Declares the captions and sort keys shared by the label provider, the list adapter and the
 * sorter, plus the two lookups a provider must answer for a key and a recommendation.
 */
package com.evlavo.fund.recommend;

import com.evlavo.fund.choose.RecommendList;

interface ProfitLabelProvider {

    String LABEL_WEEK = "近1周收益";
    String LABEL_MONTH = "近1月收益";
    String LABEL_QUARTER = "近3月收益";
    String LABEL_YEAR = "近1年收益";
    String LABEL_SINCE_START = "成立以来收益";
    String LABEL_EXCESS = "推荐期超额收益";
    String LABEL_PERIOD_RISE = "推荐期间涨幅";

    /**
     * Each key is spelled exactly like the Recommend field it selects.
     */
    String KEY_WEEK = "hb1z";
    String KEY_MONTH = "hb1y";
    String KEY_QUARTER = "hb3y";
    String KEY_YEAR = "hb1n";
    String KEY_SINCE_START = "hbcl";
    String KEY_EXCESS = "hbce";
    String KEY_PERIOD_RISE = "hbtj";

    String getLabel(String sortKey, RecommendList.Recommend recommend);

    String getValue(String sortKey, RecommendList.Recommend recommend);

}
