package com.evlavo.fund.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the views of a {@link CollectionView}: each group of its data set is one container, made
 * for its section by {@link #createContainerView} and filled with the group's data by
 * {@link #bindContainerView}; the header methods make and fill a group's header row.
 */
public interface CollectionAdapter {

    View createHeaderView(Context context, int index, ViewGroup parent);

    void bindHeaderView(Context context, View view, int headerType, String name, Object data);

    View createContainerView(Context context, int section, ViewGroup parent);

    void bindContainerView(Context context, View view, int headerType, int section, int row, Object data);
}
