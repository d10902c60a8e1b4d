package com.evlavo.fund.base.adapter.group;

import androidx.recyclerview.widget.RecyclerView;

/** Shows one item in its row's holder. */
public interface ItemBinder<T, VH extends RecyclerView.ViewHolder> {

    void bindItem(VH holder, int position, T item);
}
