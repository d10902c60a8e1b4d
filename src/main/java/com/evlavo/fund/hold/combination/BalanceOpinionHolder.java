package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the latest research opinion row; its views are looked up from the item view when it is made.
 */
public class BalanceOpinionHolder extends AbsRecyHolder {
    View mItemNewPoint;
    TextView mTvNewOpinion;
    View mTvMore;

    public BalanceOpinionHolder(View itemView) {
        super(itemView);
        mItemNewPoint = itemView.findViewById(R.id.lay_new_point);
        mTvNewOpinion = itemView.findViewById(R.id.tv_new_opinion);
        mTvMore = itemView.findViewById(R.id.tv_more);
    }
}
