package com.evlavo.fund.base.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A partial rebind handed to notifyItemChanged as the payload: it updates only part of a row from
 * its item (the adapter rebinds the whole row when it does not apply payloads).
 */
public interface PayloadBinder<T> {
    void bind(BaseViewHolder holder, T item);
}
