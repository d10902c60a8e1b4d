package com.evlavo.fund.base.adapter;

import android.content.Context;

import com.evlavo.lib.adp.AbsAdapter;

import java.util.List;

/** The app's row adapter ({@link AbsAdapter}: a row view plus its holder) under the name its adapters extend. */
public abstract class BaseHbAdapter<T> extends AbsAdapter<T> {

    public BaseHbAdapter(Context context, List<T> items) {
        super(context, items);
    }
}
