/*
 * Shows one fund row inside a recommendation-history group. The row holds the fund's name and
 * code, its weight before and after the change, and an arrow for the direction of change.
 * HolderRecommendHistoryGroup creates one holder per inner-list row, passing a single expand-state
 * map that all rows of that list share.
 */
package com.evlavo.fund.group.recommend.history;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.entity.CompDetail;
import com.evlavo.lib.utils.NumberUtils;

public class HolderRecommendHistoryFund extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_fund_code)
    TextView tvFundCode;
    @BindView(R.id.tv_pre_percent)
    TextView mTvPrePercent;
    @BindView(R.id.tv_after_percent)
    TextView mTvAfterPercent;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.lay_content)
    View mLayContent;
    @BindView(R.id.line_item_description)
    View lineItemDescription;
    @BindView(R.id.tv_item_description)
    TextView mTvItemDescription;

    /**
     * Supplied by the group holder, which creates a fresh map on each bind of its inner list.
     */
    private SparseBooleanArray expandStates;

    public HolderRecommendHistoryFund(View itemView, SparseBooleanArray expandStates) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.expandStates = expandStates;
    }

    public void bindData(final CompDetail record, int position, final Runnable runnable) {
        TextHelper.setTextOrDefault(mTvName, record.jjjc, 0);
        TextHelper.setTextOrDefault(tvFundCode, record.jjdm, 0);
        // Unparseable or missing ratios fall back to 0f, so they display as "0.00%" rather than
        // failing.
        float ratio = NumberUtils.parseGroupedFloat(record.zhbl, 0f);
        float preRatio = NumberUtils.parseGroupedFloat(record.preZhbl, 0f);
        mTvAfterPercent.setText(NumberUtils.formatFloat(ratio, "0.00") + "%");
        mTvPrePercent.setText(NumberUtils.formatFloat(preRatio, "0.00") + "%");
        // INVISIBLE rather than GONE keeps the icon's space, so the columns stay aligned when the
        // weight is unchanged.
        if (ratio == preRatio) {
            mIvStatus.setVisibility(View.INVISIBLE);
        } else {
            mIvStatus.setVisibility(View.VISIBLE);
            // The up arrow marks a weight that rose, for example 10.00% before and 12.50% after.
            // The down arrow marks any decrease.
            mIvStatus.setImageResource(ratio > preRatio ? R.drawable.icon_group_arrow_up : R.drawable.icon_group_arrow_down);
        }

        // 隐藏展开功能
        mTvItemDescription.setVisibility(View.GONE);
        mTvItemDescription.setVisibility(View.GONE);
        // The arrow is hidden on every bind, so a recycled row never keeps an earlier visible
        // state.
        mIvArrow.setVisibility(View.GONE);
    }
}
