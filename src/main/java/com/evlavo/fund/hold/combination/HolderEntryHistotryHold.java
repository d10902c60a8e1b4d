package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the entry to the historical holdings; its views are looked up from the item view when it is made.
 */
public class HolderEntryHistotryHold extends AbsRecyHolder {
    View layEntry;
    TextView tvHoldCount;
    TextView tvTotalIncome;

    public HolderEntryHistotryHold(View itemView) {
        super(itemView);
        layEntry = itemView.findViewById(R.id.lay_entry);
        tvHoldCount = itemView.findViewById(R.id.tv_hold_count);
        tvTotalIncome = itemView.findViewById(R.id.tv_total_income);
    }
}
