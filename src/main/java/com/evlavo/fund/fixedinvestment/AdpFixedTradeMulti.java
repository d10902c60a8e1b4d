/*
 * Builds a multi-type list adapter for FixedTradeItem rows, registering FixedTradeItemBinder and
 * then FixedTradeItemDelegate as its item view delegates; AdpFixedTradeRecycleView subclasses it
 * inline to attach row clicks.
 */
package com.evlavo.fund.fixedinvestment;

import android.content.Context;
import android.view.ViewGroup;

import com.evlavo.fund.base.adapter.MultiItemTypeAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.entity.FixedTradeItem;

import java.util.List;

public class AdpFixedTradeMulti extends MultiItemTypeAdapter<FixedTradeItem> {

    public AdpFixedTradeMulti(Context context, List<FixedTradeItem> datas) {
        super(context, datas);
        addItemViewDelegate(new FixedTradeItemBinder(context));
        addItemViewDelegate(new FixedTradeItemDelegate(context));
    }

    /**
     * Adds nothing beyond the superclass behaviour, so holders are set up exactly as the base
     * adapter does it.
     */
    @Override
    protected void onViewHolderCreated(ViewGroup parent, ViewHolder holder, int viewType) {
        super.onViewHolderCreated(parent, holder, viewType);
    }
}
