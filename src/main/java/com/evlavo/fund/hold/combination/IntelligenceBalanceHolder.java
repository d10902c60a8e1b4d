package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the intelligent-rebalancing switch row; its views are looked up from the item view when it is made.
 */
public class IntelligenceBalanceHolder extends AbsRecyHolder {
    LinearLayout mLayComItem;
    TextView mTvStyle;
    TextView mTvDetail;
    TextView mTvDeviationTarget;

    public IntelligenceBalanceHolder(View itemView) {
        super(itemView);
        mLayComItem = itemView.findViewById(R.id.layComItem);
        mTvStyle = itemView.findViewById(R.id.tvStyle);
        mTvDetail = itemView.findViewById(R.id.tvDetail);
        mTvDeviationTarget = itemView.findViewById(R.id.tv_deviationTarget);
        mTvStyle.setText("智能再平衡");
    }
}
