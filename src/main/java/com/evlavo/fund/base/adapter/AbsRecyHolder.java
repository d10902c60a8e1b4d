package com.evlavo.fund.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/**
 * A list row holder whose annotated views are bound (ButterKnife) from its item view when it is
 * made.
 */
public class AbsRecyHolder extends RecyclerView.ViewHolder {

    public AbsRecyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
