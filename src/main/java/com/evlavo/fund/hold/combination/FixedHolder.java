package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the fixed-investment row; its views are looked up from the item view when it is made.
 */
public class FixedHolder extends AbsRecyHolder {
    View mItemLay;
    TextView mTvFixedContract;

    public FixedHolder(View itemView) {
        super(itemView);
        mItemLay = itemView.findViewById(R.id.lay_fixed_item);
        mTvFixedContract = itemView.findViewById(R.id.tv_fixed_contract);
    }
}
