package com.evlavo.fund.base.adapter.group;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Makes the holder of a row of the given view type. */
public interface GroupViewFactory {

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
}
