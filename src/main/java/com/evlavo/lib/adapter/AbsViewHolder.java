package com.evlavo.lib.adapter;

/** The list-row holder ({@link com.evlavo.lib.adp.BaseViewHolder}) under the name these callers use. */
public abstract class AbsViewHolder<T> extends com.evlavo.lib.adp.BaseViewHolder<T> {

    // filling the views, in the older holders' name: bindItem(item, flag) -> initData

    @Override
    protected void bindItem(T item, boolean flag) {
        initData(item, flag);
    }

    protected void initData(T item, boolean flag) {
        super.bindItem(item, flag);
    }
}
