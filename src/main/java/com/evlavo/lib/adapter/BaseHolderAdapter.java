package com.evlavo.lib.adapter;

import android.content.Context;

import com.evlavo.lib.adp.AdapterProvider;

import java.util.List;

/** The list adapter ({@link AdapterProvider}) under the name these callers use. */
public abstract class BaseHolderAdapter<T> extends AdapterProvider<T> {

    public BaseHolderAdapter(Context context) {
        super(context);
    }

    public BaseHolderAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
