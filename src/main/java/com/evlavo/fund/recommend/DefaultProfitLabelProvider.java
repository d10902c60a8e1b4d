/*
 * Maps a sort key to the caption and the return figure shown for one recommendation. getLabel and
 * getValue switch over the same ProfitLabelProvider keys, so a caption always pairs with the field
 * it names. A null, empty or unrecognised key falls back to the period-rise caption and the hbtj
 * field in both methods.
 */
package com.evlavo.fund.recommend;

import android.text.TextUtils;

import com.evlavo.fund.choose.RecommendList;

public class DefaultProfitLabelProvider implements ProfitLabelProvider {

    @Override
    public String getLabel(String sortKey, RecommendList.Recommend recommend) {
        // TextUtils.isEmpty covers both null and "", so neither reaches the switch, where a null
        // String would throw a NullPointerException.
        if (TextUtils.isEmpty(sortKey)) {
            return ProfitLabelProvider.LABEL_PERIOD_RISE;
        }
        switch (sortKey) {
            case ProfitLabelProvider.KEY_WEEK:
                return ProfitLabelProvider.LABEL_WEEK;
            case ProfitLabelProvider.KEY_MONTH:
                return ProfitLabelProvider.LABEL_MONTH;
            case ProfitLabelProvider.KEY_QUARTER:
                return ProfitLabelProvider.LABEL_QUARTER;
            case ProfitLabelProvider.KEY_YEAR:
                return ProfitLabelProvider.LABEL_YEAR;
            case ProfitLabelProvider.KEY_SINCE_START:
                return ProfitLabelProvider.LABEL_SINCE_START;
            case ProfitLabelProvider.KEY_EXCESS:
                return ProfitLabelProvider.LABEL_EXCESS;
            case ProfitLabelProvider.KEY_PERIOD_RISE:
            default:
                return ProfitLabelProvider.LABEL_PERIOD_RISE;
        }
    }

    @Override
    public String getValue(String sortKey, RecommendList.Recommend recommend) {
        // Every branch reads a field of recommend, so recommend must not be null here; getLabel
        // never touches it.
        if (TextUtils.isEmpty(sortKey)) {
            return recommend.hbtj;
        }
        // Each key string is spelled like the field it returns, e.g. KEY_MONTH is "hb1y" and
        // yields recommend.hb1y.
        switch (sortKey) {
            case ProfitLabelProvider.KEY_WEEK:
                return recommend.hb1z;
            case ProfitLabelProvider.KEY_MONTH:
                return recommend.hb1y;
            case ProfitLabelProvider.KEY_QUARTER:
                return recommend.hb3y;
            case ProfitLabelProvider.KEY_YEAR:
                return recommend.hb1n;
            case ProfitLabelProvider.KEY_SINCE_START:
                return recommend.hbcl;
            case ProfitLabelProvider.KEY_EXCESS:
                return recommend.hbce;
            case ProfitLabelProvider.KEY_PERIOD_RISE:
                return recommend.hbtj;
            default:
                return recommend.hbtj;
        }
    }


}
