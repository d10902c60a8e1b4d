package com.evlavo.fund.hold.repository;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.entity.DailyAccInfo;
import com.evlavo.fund.hold.model.FundArticleContentListModel;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

import io.reactivex.Observable;

/**
 * The hold pages' repository: groups a column's articles into unread and read, turns the daily
 * accumulated profits into chart points, and carries whether the page may scroll while a finger
 * is on the profit chart.
 */
public interface ArticleGrouper {

    /**
     * The key under which the holding detail page listens for the scroll switch.
     */
    String getKey();

    /**
     * true: the outer page may scroll; false: a finger is on the chart.
     */
    MutableLiveData<Boolean> getScrollEnabled();

    /**
     * Fills entries (x = index, y = profit, data = the day) and labels (the day's date) in the
     * order of the list; emits whether any point came out.
     */
    Observable<Boolean> convertAccData(DailyAccInfo dailyAccInfo, List<Entry> entries, List<String> labels);

    /**
     * Group 0 holds the unread articles, group 1 the read ones, each in the list's order.
     */
    List<List<FundArticleContentListModel.FundArticleContent>> group(List<FundArticleContentListModel.FundArticleContent> contents);
}
