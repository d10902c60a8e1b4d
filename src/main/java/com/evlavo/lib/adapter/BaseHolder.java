package com.evlavo.lib.adapter;

/** The list-row holder ({@link com.evlavo.lib.adp.BaseViewHolder}) under the name these callers use. */
public abstract class BaseHolder<T> extends com.evlavo.lib.adp.BaseViewHolder<T> {
}
