/*
 * A list row holder that keeps each child view in a SparseArray the first time it is looked up by
 * id. Every setter fetches its view through getView, changes it and returns the holder, so calls
 * can be chained: holder.setText(id, s).setVisible(other, false). createViewHolder inflates a row
 * layout for a RecyclerView adapter.
 */
package com.evlavo.fund.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row: its views looked up by id once and kept.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child views by view id, filled lazily by getView; a lookup that finds nothing stores null,
     * so the next call for that id searches the tree again.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: the parent only supplies layout params, because RecyclerView adds
        // the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id walks the row's view tree with findViewById; later calls for
        // the same id read the cache.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view class only fails where the caller
        // assigns the result, with a ClassCastException.
        return (T) view;
    }

    public View getConvertView() {
        return itemView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so a hidden view takes no space in the row's
        // layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * The view under viewId must implement Checkable, such as a CheckBox or a Switch.
     */
    public ViewHolder setChecked(int viewId, boolean checked) {
        ((android.widget.Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public ViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, android.graphics.drawable.Drawable drawable) {
        android.widget.ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /** Tags the view under {@code key} (a view tag id). */
    public ViewHolder setTag(int viewId, int key, Object tag) {
        getView(viewId).setTag(key, tag);
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }

    /** Sets a view's background from a drawable resource. */
    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Tags the view itself (View.setTag), for a shared click listener to read back. */
    public ViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public ViewHolder setRating(int viewId, int rating) {
        // The int rating is widened to float, so only whole steps can be set through this call.
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }
}
