/*
 * Wrapper holding the list of profit rows.
 */
package com.evlavo.fund.group.recommend.profit;

import java.util.List;

public class RecommendProfitSet {

    public List<RecommendProfitItem> dataList;

}
