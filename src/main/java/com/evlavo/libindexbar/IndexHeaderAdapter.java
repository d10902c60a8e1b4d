package com.evlavo.libindexbar;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A section shown above the indexed list of an IndexableLayout (hot cities, hot countries): its
 * letter on the index bar, its title row, and getSectionCount rows it makes and binds itself.
 */
public abstract class IndexHeaderAdapter<T> {

    private final String index;
    private final String header;

    public IndexHeaderAdapter(String index, String header) {
        this.index = index;
        this.header = header;
    }

    public String getIndex() {
        return index;
    }

    public String getHeader() {
        return header;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    /** Binds one of the section's rows; the section holds its own items, so entity is null. */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, T entity);

    public abstract int getSectionCount();
}
