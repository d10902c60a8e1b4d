/*
 * Lists held funds that an adjustment will not trade, each row showing the fund name, the amount
 * held in yuan and at most one reason. The view holder finds three text views once. For each item
 * it picks the first reason that applies in a fixed order, and it hides the reason view when none
 * applies.
 */
package com.evlavo.fund.group.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.AdjustFundDetail;
import com.evlavo.lib.adp.AbsAdapter;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

/**
 * The held funds an adjustment leaves as they are (FragAdjustTradeConfirm's first list): each
 * with the amount held and why it stays: it cannot be sold now, its share is below 0.01%, or it
 * is held through a robo-advised group.
 */
public class AdpNotAdjust extends AbsAdapter<AdjustFundDetail> {

    public AdpNotAdjust(Context context, List<AdjustFundDetail> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.lay_not_adjust_item, parent, false);
    }

    @Override
    protected BaseViewHolder<AdjustFundDetail> createViewHolder() {
        return new NotAdjustViewHolder();
    }

    class NotAdjustViewHolder extends BaseViewHolder<AdjustFundDetail> {
        private TextView fundName;
        private TextView holdAmt;
        private TextView reason;

        @Override
        protected void initView(View view, int viewType) {
            fundName = view.findViewById(R.id.tv_not_adjust_fund_name);
            holdAmt = view.findViewById(R.id.tv_not_adjust_hold_amt);
            reason = view.findViewById(R.id.tv_not_adjust_reason);
        }

        @Override
        protected void bindData(AdjustFundDetail item, boolean flag) {
            fundName.setText(item.getFundName());
            // The amount becomes a string before formatting, with -- as the fallback. 元 (yuan) is
            // always appended, so a failed format reads --元.
            holdAmt.setText(FormatUtils.formatAmount(String.valueOf(item.getFundHoldAmt()), null, "--") + "元");
            String why;
            // The checks run in priority order. A fund that cannot be sold and is also under 0.01%
            // shows only 暂不可卖出 (cannot be sold for now).
            if (!item.isCanSale()) {
                why = "暂不可卖出";
            } else if (item.isLessThan001()) {
                why = "占比低于0.01%";
            } else if (item.isRobotGroup()) {
                why = "组合持有中";
            } else {
                // With no reason the text stays empty, and the next step turns that into a hidden
                // view.
                why = "";
            }
            reason.setText(why);
            // Visibility is set both ways on every bind because a recycled row may carry the
            // previous item's shown or hidden state.
            reason.setVisibility(why.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
