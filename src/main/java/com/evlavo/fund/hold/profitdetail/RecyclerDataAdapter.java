/*
 * Base adapter for single-layout lists: it inflates getLayoutId() for every view type, wraps the
 * view with newHolder, and binds each position from its own items list through Holder.bind.
 * setItems replaces the whole list and redraws.
 */
package com.evlavo.fund.hold.profitdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerDataAdapter<T, H extends RecyclerDataAdapter.Holder> extends RecyclerView.Adapter {


    protected List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: holders come from createHolder, which returns H from newHolder.
        bindViewHolder((H) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public H createHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so its layout params apply.
        return newHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    //**********************************子类扩展接口*******************************************************//
    protected abstract int getLayoutId();

    protected abstract H newHolder(View itemView);


    public void bindViewHolder(H h, int position) {
        // Positions outside the list are skipped, leaving the holder unbound.
        if (position >= 0 && position < items.size()) {
            h.bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return isListEmpty(items) ? 0 : items.size();
    }

    public void setItems(List<T> items) {
        // Copies into the adapter's own list, so later changes to the caller's list are not seen;
        // a null argument makes addAll throw.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    private static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static abstract class Holder<T> extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        protected abstract void bind(T data, int position);
    }


}
