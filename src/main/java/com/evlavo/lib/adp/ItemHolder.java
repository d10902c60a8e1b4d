package com.evlavo.lib.adp;

/** A row holder ({@link BaseViewHolder}) whose rows fill themselves in {@link #onBind(Object, boolean)}. */
public abstract class ItemHolder<T> extends BaseViewHolder<T> {

    protected abstract void onBind(T item, boolean flag);

    @Override
    protected void bindData(T item, boolean flag) {
        onBind(item, flag);
    }
}
