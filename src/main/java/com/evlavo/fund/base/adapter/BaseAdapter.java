package com.evlavo.fund.base.adapter;

import android.content.Context;

import com.evlavo.lib.adp.AdapterProvider;

import java.util.List;

/** The list adapter base ({@link AdapterProvider}) under the name its older adapters use. */
public abstract class BaseAdapter<T> extends AdapterProvider<T> {

    public BaseAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
