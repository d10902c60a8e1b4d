package com.evlavo.fund.hold.combination;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the list of the combination's funds; its views are looked up from the item view when it is made.
 */
public class FundDetailHolder extends AbsRecyHolder {
    RecyclerView mRcFund;
    View mTvHoldDetailTips;
    View mTvBalance;

    public FundDetailHolder(View itemView) {
        super(itemView);
        mRcFund = itemView.findViewById(R.id.rc_fund);
        mTvHoldDetailTips = itemView.findViewById(R.id.tv_hold_detail_tips);
        mTvBalance = itemView.findViewById(R.id.tv_balance);
    }
}
