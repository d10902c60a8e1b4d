package com.evlavo.libindexbar;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.libindexbar.listener.OnItemContentClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The indexed list of an IndexableLayout: entities grouped by the first letter of the field they
 * are indexed by (IndexableEntity.getFieldIndexBy, "#" when it does not start with a letter),
 * groups in letter order, each under an index row.
 */
public abstract class IndexAdapter<T extends IndexableEntity> {

    static final String OTHER_INDEX = "#";

    private final List<T> data = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;
    private Runnable changeListener;

    /** The row that names a group (its letter). */
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindIndexViewHolder(RecyclerView.ViewHolder holder, String indexName);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** The entities to show, sorted here by their index letter and field. */
    public void setData(List<T> entities) {
        data.clear();
        if (entities != null) {
            data.addAll(entities);
        }
        Collections.sort(data, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                int c = indexOf(a).compareTo(indexOf(b));
                if (c != 0) {
                    return OTHER_INDEX.equals(indexOf(a)) ? 1 : OTHER_INDEX.equals(indexOf(b)) ? -1 : c;
                }
                return field(a).compareTo(field(b));
            }
        });
        if (changeListener != null) {
            changeListener.run();
        }
    }

    public List<T> getData() {
        return data;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    OnItemContentClickListener<T> getContentClickListener() {
        return contentClickListener;
    }

    void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    static String field(IndexableEntity e) {
        String f = e == null ? null : e.getFieldIndexBy();
        return f == null ? "" : f.toUpperCase();
    }

    static String indexOf(IndexableEntity e) {
        String f = field(e);
        char c = f.isEmpty() ? '#' : f.charAt(0);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : OTHER_INDEX;
    }

    /** Rebinds every row (the entities are unchanged). */
    public void notifyDataChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
