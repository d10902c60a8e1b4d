/*
 * Picks each row's layout from a list of row delegates. Each delegate is registered under the next
 * free index, which becomes its view type. getItemViewType asks the delegates in that order.
 * onCreateViewHolder and onBindViewHolder then reach the matching delegate through that type.
 */
package com.evlavo.fund.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list whose rows take different layouts: each item is shown by the first registered delegate
 * that accepts it (the delegate's index is the row's view type).
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        // The key is the count before adding, so delegates get 0, 1, 2… in add order, and earlier
        // delegates win ties.
        delegates.put(delegates.size(), delegate);
        return this;
    }

    /**
     * The list is not redrawn here; the caller has to notify the adapter itself.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        // If two delegates accept the same item, the one added first decides its type.
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // Every item must be accepted by some delegate, or the list fails while laying out.
        throw new IllegalArgumentException("No ItemViewDelegate for the item at position " + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = ViewHolder.createViewHolder(mContext, parent, delegates.get(viewType).getLayoutId());
        onViewHolderCreated(parent, holder, viewType);
        return holder;
    }

    protected void onViewHolderCreated(ViewGroup parent, ViewHolder holder, int viewType) {
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's view type is the key of the delegate that claimed this row, so the same
        // delegate that picked its layout also binds it.
        delegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /** A row's tap and long press, with the row's view, holder and position. */
    public interface OnItemClickListener {
        void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position);
    }
}
