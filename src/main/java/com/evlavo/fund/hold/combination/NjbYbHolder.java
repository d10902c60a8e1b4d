package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the pension-news (njb) entry row; its title text is fixed and set once.
 */
public class NjbYbHolder extends AbsRecyHolder {
    @BindView(R.id.layComItem)
    LinearLayout mLayComItem;
    @BindView(R.id.tvStyle)
    TextView mTvStyle;
    @BindView(R.id.tvDetail)
    TextView mTvDetail;
    @BindView(R.id.tv_deviationTarget)
    TextView mTvDeviationTarget;

    public NjbYbHolder(View itemView) {
        super(itemView);
        mTvStyle.setText("养老资讯");
        mTvDeviationTarget.setVisibility(View.GONE);
    }
}
