package com.evlavo.lib.adp;

import android.content.Context;

import java.util.List;

/** A row adapter ({@link AdapterProvider}) whose rows are held by an {@link ItemHolder}. */
public abstract class ObjectListAdapter<T> extends AdapterProvider<T> {

    public ObjectListAdapter(Context context, List<T> items) {
        super(context, items);
    }

    protected abstract ItemHolder<T> createItemHolder();

    @Override
    protected BaseViewHolder<T> createViewHolder() {
        return createItemHolder();
    }
}
