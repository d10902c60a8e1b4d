package com.evlavo.fund.base.adapter;

/**
 * One kind of row of a {@link MultiItemTypeAdapter}: its layout, which items it shows and how it
 * binds one.
 */
public interface ItemViewDelegate<T> {

    int getLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
