package com.evlavo.lib.adp;

import android.view.View;

/**
 * Holds the views of one list row: {@link #initView(View, int)} finds them once when the row view is
 * made, {@link #bindData(Object, boolean)} fills them for each item shown in the row. Both steps
 * are known under several names in the rows; each name leads to the next, so a row overrides
 * whichever one it uses. The bound item and its position are kept under the names rows read.
 */
public abstract class BaseViewHolder<T> {
    /** The row view. */
    protected View itemView;
    /** The view type the row was made for. */
    protected int viewType;
    /** The position of the item bound last (also as position and mPosition). */
    protected int itemPosition = -1;
    protected int position = -1;
    protected int mPosition = -1;
    /** The item bound last (also as item and currentItem). */
    protected T mItem;
    public T item;
    protected T currentItem;

    // finding the views: initView -> initViews -> bindViews -> findViews -> bindView

    protected void initView(View rootView, int position) {
        initViews(rootView, position);
    }

    protected void initViews(View rootView, int position) {
        bindViews(rootView, position);
    }

    protected void bindViews(View rootView, int position) {
        findViews(rootView, position);
    }

    protected void findViews(View rootView, int position) {
        bindView(rootView, position);
    }

    protected void bindView(View rootView, int position) {
    }

    // filling the views: bindData -> bind -> updateItem -> bindItem(item, flag) -> bindItem(item, position); a row
    // that fills itself in bindData and in bindItem(item, position) both, bindData not leading on, gets each called

    /** Whether the bind under way has reached bindItem(item, position) through bindData. */
    private boolean bindItemReached;

    /** Fills the row with item; flag is what the adapter passes along (selected, edit mode, ...). */
    protected void bindData(T item, boolean flag) {
        bind(item, flag);
    }

    protected void bind(T item, boolean flag) {
        updateItem(item, flag);
    }

    protected void updateItem(T item, boolean flag) {
        bindItem(item, flag);
    }

    protected void bindItem(T item, boolean flag) {
        bindItemReached = true;
        bindItem(item, itemPosition);
    }

    protected void bindItem(T item, int position) {
    }

    /** Called before each bind with the item's position; returns the position bound. */
    public int bindPosition(int position) {
        itemPosition = position;
        this.position = position;
        mPosition = position;
        return position;
    }

    /** Binds item at position into the row. */
    public void bind(T item, int position, boolean flag) {
        bindPosition(position);
        mItem = item;
        this.item = item;
        currentItem = item;
        bindItemReached = false;
        bindData(item, flag);
        if (!bindItemReached) {
            bindItem(item, position);
        }
    }

    public View getItemView() {
        return itemView;
    }

    void attach(View view, int viewType, int position) {
        itemView = view;
        this.viewType = viewType;
        // the rows that read this number pick their views by it: the row's view type
        initView(view, viewType);
    }

    /**
     * Attaches the row view and sets the holder up for the row's view type, for adapters whose
     * holders look up their views per type.
     */
    public void attachForType(View view, int viewType) {
        itemView = view;
        this.viewType = viewType;
        initView(view, viewType);
    }
}
