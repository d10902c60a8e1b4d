package com.evlavo.lib.adp;

import android.content.Context;

import java.util.List;

/** The row adapter ({@link AdapterProvider}) under the name these callers use. */
public abstract class AbsAdapter<T> extends AdapterProvider<T> {

    public AbsAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
