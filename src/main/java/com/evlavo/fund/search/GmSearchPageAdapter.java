/*
 * Search adapter without group or result listeners whose page size comes from the caller,
 * replacing the default of 20.
 */
package com.evlavo.fund.search;

import android.content.Context;

import com.evlavo.fund.entity.GmSearchResultItem;

import java.util.List;

public class GmSearchPageAdapter extends GmSearchAdapter {
    public GmSearchPageAdapter(Context context, List<GmSearchResultItem> list,
                               int pageSize) {
        super(context, list, false, null);
        this.pageSize = pageSize;
    }

}
