package com.evlavo.fund.init.search.service;

import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.entity.HotSaleList;

import java.util.List;

import io.reactivex.Observable;

/**
 * The search page's services.
 */
public interface SearchService {

    /** The hot-sale funds as the recommended items of the search page, each marked if it is a favourite. */
    Observable<List<RecommendItem>> toRecommendItems(List<HotSaleList.HotSaleItem> items);
}
