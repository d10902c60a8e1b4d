package com.evlavo.libindexbar.listener;

import android.view.View;

/**
 * Hears a tap on a content row of an IndexableLayout: the row's view, the entity's position in the
 * adapter's sorted data, the row type and the entity.
 */
public interface OnItemContentClickListener<T> {
    void onItemContentClick(View originalView, int currentPosition, int itemViewType, T entity);
}
