/*
 * Recycler holder for a trade record row that binds three views by id and fixes the style label
 * text.
 */
package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

public class TradeRecordHolder extends AbsRecyHolder {
    @BindView(R.id.layComItem)
    LinearLayout mLayComItem;
    @BindView(R.id.tvStyle)
    TextView mTvStyle;
    @BindView(R.id.tvDetail)
    TextView mTvDetail;

    public TradeRecordHolder(View itemView) {
        super(itemView);
        // Assumes mTvStyle is already bound when the super constructor returns; otherwise this
        // line throws NullPointerException.
        mTvStyle.setText("交易记录");
    }
}
