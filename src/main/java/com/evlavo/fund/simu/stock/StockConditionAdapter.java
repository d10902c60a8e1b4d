/*
 * Binds each condition's name into a reusable text cell and marks the single cell at the chosen
 * position with the selected background and the rise text colour.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.lib.adp.AbsAdapter;

import java.util.List;

/**
 * The filter page's conditions as a grid of names, the selected one framed in the rise colour.
 */
public class StockConditionAdapter extends AbsAdapter<SimuStockCondition> {

    /**
     * -1 matches no position, so every cell draws unselected; this is a position in the list, not
     * a condition value.
     */
    private int selectedPosition = -1;

    public StockConditionAdapter(Context context, List<SimuStockCondition> conditions) {
        super(context, conditions);
    }

    /**
     * Notifies nothing itself, so visible cells change only when they are next bound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled TextView is reused; otherwise a cell is inflated from the item layout.
        TextView item = convertView instanceof TextView ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.lay_sm_filtrate_item, parent, false);
        item.setText(getItem(position).getConditionName());
        boolean selected = position == selectedPosition;
        // Background and text colour are set on every bind, so a recycled cell never keeps an
        // earlier selected look.
        item.setBackgroundResource(selected ? R.drawable.rank_tab_item_selected_strock : R.drawable.rank_tab_item_def);
        item.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.fd_rise : R.color.fd_text_1));
        return item;
    }
}
