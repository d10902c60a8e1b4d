package com.evlavo.fund.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The older list pages' row listener (written from FragWeBankRegister, which takes a card row's click).
 */
public interface RecyclerAdapter {

    interface OnItemListener {
        void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }
}
