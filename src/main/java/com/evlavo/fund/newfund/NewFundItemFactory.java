/*
 * Creates row holders for the new-fund list from one layout and ignores viewType. An empty
 * anonymous subclass is used because RecyclerView.ViewHolder is abstract.
 */
package com.evlavo.fund.newfund;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupViewFactory;
import com.evlavo.fund.hold.combination.history.ItemViewInflater;

class NewFundItemFactory implements GroupViewFactory {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ItemViewInflater.inflateItem(R.layout.gm_item_new_fund, parent)){};
    }
}
