/*
 * Holds the hold pages' shared state and reshapes their data. A key and a LiveData scroll switch
 * let the holding detail page and the profit chart share one flag. Daily accumulated profits
 * become chart points and date labels, filled lazily. A column's articles are split into two
 * ordered lists.
 */
package com.evlavo.fund.hold.repository;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.DailyAccInfo;
import com.evlavo.fund.hold.model.FundArticleContentListModel;
import com.evlavo.lib.utils.FormatUtils;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ArticleGrouperImpl implements ArticleGrouper {

    private static final String KEY_SCROLL_ENABLED = "hold_scroll_enabled";

    /**
     * This holds no value until one is posted, so getValue() returns null before the first set.
     */
    private final MutableLiveData<Boolean> scrollEnabled = new MutableLiveData<>();

    @Override
    public String getKey() {
        return KEY_SCROLL_ENABLED;
    }

    @Override
    public MutableLiveData<Boolean> getScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public Observable<Boolean> convertAccData(DailyAccInfo dailyAccInfo, List<Entry> entries, List<String> labels) {
        // The lists are filled only when the returned Observable is subscribed, so callers should
        // read entries and labels after it emits.
        return Observable.fromCallable(() -> {
            List<DailyAccBean> days = dailyAccInfo == null ? null : dailyAccInfo.getDailyAccBeanList();
            if (days != null) {
                for (DailyAccBean day : days) {
                    // x is the entry count before the add, so three days added to empty lists get
                    // x 0, 1 and 2; a profit string is parsed with 0f as the fallback.
                    entries.add(new Entry(entries.size(), FormatUtils.parseFloatOr(day.getProfit(), 0f), day));
                    labels.add(day.getDate());
                }
            }
            // This is true whenever entries holds any point, including points it already held
            // before the call.
            return !entries.isEmpty();
        }).compose(SchedulerTransformers.<Boolean>ioMainTransformer());
    }

    @Override
    public List<List<FundArticleContentListModel.FundArticleContent>> group(List<FundArticleContentListModel.FundArticleContent> contents) {
        List<FundArticleContentListModel.FundArticleContent> unread = new ArrayList<>();
        List<FundArticleContentListModel.FundArticleContent> read = new ArrayList<>();
        for (FundArticleContentListModel.FundArticleContent content : contents) {
            // Articles with isReadCount() true go to the first list and the rest to the second,
            // each list keeping input order.
            if (content.isReadCount()) {
                unread.add(content);
            } else {
                read.add(content);
            }
        }
        List<List<FundArticleContentListModel.FundArticleContent>> groups = new ArrayList<>();
        groups.add(unread);
        groups.add(read);
        return groups;
    }
}
