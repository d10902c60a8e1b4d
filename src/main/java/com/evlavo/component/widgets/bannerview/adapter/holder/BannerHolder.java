package com.evlavo.component.widgets.bannerview.adapter.holder;

import android.view.View;

/**
 * One banner page: the layout it inflates and how an item is bound into it.
 */
public interface BannerHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int size);
}
