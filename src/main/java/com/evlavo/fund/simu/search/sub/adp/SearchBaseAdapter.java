/*
 * Base for SearchItem adapters that differ only in their row layout. createView inflates whatever
 * id the subclass returns from getLayoutId and ignores both viewType and parent.
 */
package com.evlavo.fund.simu.search.sub.adp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.lib.adp.AdapterProvider;

import java.util.List;

public abstract class SearchBaseAdapter extends AdapterProvider<SearchItem> {

    public SearchBaseAdapter(Context context, List<SearchItem> objects) {
        super(context, objects);
    }

    @Override
    protected View createView(int viewType, ViewGroup parent) {
        return mInflater.inflate(getLayoutId(), null);
    }

    protected abstract int getLayoutId();
}
