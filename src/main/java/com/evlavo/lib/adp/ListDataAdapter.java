/*
 * Holds a list of items and a DataSetObservable: callers change the list, then call
 * notifyDataChanged so that each registered observer's onChanged runs.
 */
package com.evlavo.lib.adp;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;

/** A list of items that tells its registered observers when it changed. */
public class ListDataAdapter<T> {
    protected ArrayList<T> items;
    private final DataSetObservable mObservable = new DataSetObservable();

    public ListDataAdapter(ArrayList<T> items) {
        // Keeps the caller's own list, so outside changes show through. A null list becomes a new
        // empty one, so getCount gives 0.
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        // An out-of-range position, such as -1 or getCount(), gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void addItem(T item) {
        // Observers hear nothing of this until notifyDataChanged is called.
        items.add(item);
    }

    public void registerObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }

    /** Tells the observers that the items changed. */
    public void notifyDataChanged() {
        mObservable.notifyChanged();
    }
}
