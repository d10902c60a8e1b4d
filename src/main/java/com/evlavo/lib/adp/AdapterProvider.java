package com.evlavo.lib.adp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list adapter whose rows are a view plus a {@link BaseViewHolder}: the adapter makes the row
 * view ({@link #createItemView(int, ViewGroup)}) and its holder ({@link #createViewHolder()}) once,
 * keeps the holder in the view's tag, and binds the item of each position through it. Both hooks
 * are known under several names in the adapters; each leads to the next, so an adapter overrides
 * whichever one it uses. Row views are made per view type, the type being what
 * {@link #getItemViewType(int)} gives for the position.
 */
public abstract class AdapterProvider<T> extends BaseAdapter {
    protected Context mContext;
    protected LayoutInflater layoutInflater;
    protected LayoutInflater inflater;
    protected LayoutInflater mInflater;
    protected LayoutInflater mLayoutInflater;
    /** The items (also as items and dataList, the same list). */
    protected List<T> mItems;
    protected List<T> items;
    protected List<T> dataList;

    public AdapterProvider(Context context) {
        this(context, null);
    }

    public AdapterProvider(Context context, List<T> items) {
        mContext = context;
        if (context != null) {
            layoutInflater = LayoutInflater.from(context);
            inflater = layoutInflater;
            mInflater = layoutInflater;
            mLayoutInflater = layoutInflater;
        }
        setList(items);
    }

    /** No list is an empty one, which the callers fill (AccountPickWindow.refreshItems adds to getItems(); the search lists clear and refill it; a page that makes its adapter before its data counts the rows of an empty list). */
    private void setList(List<T> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        mItems = list;
        items = list;
        dataList = list;
    }

    // the row view: createItemView -> createView -> onCreateItemView -> inflateItemView -> getItemView

    protected View createItemView(int viewType, ViewGroup parent) {
        return createView(viewType, parent);
    }

    protected View createView(int viewType, ViewGroup parent) {
        return onCreateItemView(viewType, parent);
    }

    protected View onCreateItemView(int viewType, ViewGroup parent) {
        return inflateItemView(viewType, parent);
    }

    protected View inflateItemView(int viewType, ViewGroup parent) {
        return getItemView(viewType, parent);
    }

    protected View getItemView(int viewType, ViewGroup parent) {
        return null;
    }

    // the holder: createViewHolder -> createHolder -> newViewHolder -> onCreateHolder ->
    // createDefaultHolder -> getViewHolder -> newHolder

    protected BaseViewHolder<T> createViewHolder() {
        return createHolder();
    }

    protected BaseViewHolder<T> createHolder() {
        return newViewHolder();
    }

    protected BaseViewHolder<T> newViewHolder() {
        return onCreateHolder();
    }

    protected BaseViewHolder<T> onCreateHolder() {
        return createDefaultHolder();
    }

    protected BaseViewHolder<T> createDefaultHolder() {
        return getViewHolder();
    }

    protected BaseViewHolder<T> getViewHolder() {
        return newHolder();
    }

    protected BaseViewHolder<T> newHolder() {
        return null;
    }

    /** The flag handed to the holder's bindData with the item at position; false by default. */
    protected boolean getBindFlag(int position) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            int viewType = getItemViewType(position);
            convertView = createItemView(viewType, parent);
            holder = createViewHolder();
            holder.attach(convertView, viewType, position);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bind(getItem(position), position, getBindFlag(position));
        return convertView;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public T getItem(int position) {
        return mItems == null || position < 0 || position >= mItems.size() ? null : mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The live item list (may be null). */
    public List<T> getItems() {
        return mItems;
    }

    public List<T> getData() {
        return mItems;
    }

    /** Replaces the items; notify redraws the list. */
    public void setItems(List<T> items, boolean notify) {
        setList(items);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setData(List<T> items, boolean notify) {
        setItems(items, notify);
    }

    public void setData(List<T> items) {
        setItems(items, true);
    }

    /** Appends items; notify redraws the list. */
    public void addItems(List<T> items, boolean notify) {
        if (mItems == null) {
            setList(new ArrayList<T>());
        }
        if (items != null) {
            mItems.addAll(items);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void insertItem(T item, int index, boolean notify) {
        if (mItems == null) {
            setList(new ArrayList<T>());
        }
        mItems.add(Math.max(0, Math.min(index, mItems.size())), item);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    public T removeItem(int index, boolean notify) {
        if (mItems == null || index < 0 || index >= mItems.size()) {
            return null;
        }
        T removed = mItems.remove(index);
        if (notify) {
            notifyDataSetChanged();
        }
        return removed;
    }

    public void clear(boolean notify) {
        if (mItems != null) {
            mItems.clear();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Sorts the items in place; notify redraws the list. */
    public void sort(Comparator<? super T> comparator, boolean notify) {
        if (mItems != null && comparator != null) {
            Collections.sort(mItems, comparator);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Adds items at the end (atEnd) or at the front; notify redraws the list. */
    public void addItems(List<T> items, boolean notify, boolean atEnd) {
        if (atEnd || mItems == null) {
            addItems(items, notify);
            return;
        }
        if (items != null) {
            mItems.addAll(0, items);
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /** Redraws the list with the current items when notify is set. */
    public void refresh(boolean notify) {
        if (notify) {
            notifyDataSetChanged();
        }
    }
}
