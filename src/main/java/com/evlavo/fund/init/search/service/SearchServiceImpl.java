/*
 * Maps each hot-sale item field by field to a RecommendItem, keeping input order, and looks up its
 * favourite state. The mapping runs on the io scheduler and the list is delivered on the Android
 * main thread.
 */
package com.evlavo.fund.init.search.service;

import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.entity.HotSaleList;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Converts the hot-sale list off the main thread, since the favourite marks come from the local
 * database.
 */
public class SearchServiceImpl implements SearchService {

    @Override
    public Observable<List<RecommendItem>> toRecommendItems(final List<HotSaleList.HotSaleItem> items) {
        // fromCallable defers the work until subscription, so nothing is read before a caller
        // subscribes.
        return Observable.fromCallable(() -> {
            // An empty input gives an empty list.
            List<RecommendItem> result = new ArrayList<>();
            for (HotSaleList.HotSaleItem hot : items) {
                RecommendItem item = new RecommendItem();
                item.setJjdm(hot.getFundCode());
                item.setJjjc(hot.getFundName());
                item.setJjfl(hot.getFundType());
                item.setHb1y(hot.getIncomeValue());
                item.setHbdesc(hot.getIncomeType());
                item.setOrdidx(hot.getOrdIdx());
                item.setHmtj(hot.getHmtj());
                // The flag is 1 for a favourite and 0 otherwise, with one lookup per item.
                item.setSelectFlag(FavoriteDbManager.getInstance().isFavorite(hot.getFundCode()) ? 1 : 0);
                result.add(item);
            }
            return result;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
