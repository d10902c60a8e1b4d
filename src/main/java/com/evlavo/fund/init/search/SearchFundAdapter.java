/*
 * Common base for the search fund-list adapters over RecommendItem rows, adding setTitle so
 * callers can change the list heading without knowing which subclass they hold.
 */
package com.evlavo.fund.init.search;

import android.content.Context;

import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.lib.adp.AdapterProvider;

import java.util.List;

public abstract class SearchFundAdapter extends AdapterProvider<RecommendItem> {
    public SearchFundAdapter(Context context, List<RecommendItem> list) {
        super(context, list);
    }

    public abstract void setTitle(String hotTitle);
}
