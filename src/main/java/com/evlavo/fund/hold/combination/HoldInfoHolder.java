/*
 * Keeps direct references to the summary row's views, each found once by id in the constructor, so
 * binding code reads fields instead of searching the item view every time. Four of them are
 * HoldIncomeItem views, for the ids item_date_income, item_curr_income, item_accumulate_income and
 * item_cost_of_carru.
 */
package com.evlavo.fund.hold.combination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.AbsRecyHolder;

/**
 * Holder for the combination's holding summary row (amount, pending trades, income items); its views are looked up from the item view when it is made.
 */
public class HoldInfoHolder extends AbsRecyHolder {
    TextView mTvProperty;
    TextView mTvOnTrade;
    TextView mTvBalancNotify;
    TextView mTvOnBalance;
    LinearLayout llTradeBalance;
    ImageView mIvClearHold;
    HoldIncomeItem mItemDateIncome;
    HoldIncomeItem mItemCurrIncome;
    HoldIncomeItem mItemAccumulateIncome;
    HoldIncomeItem mItemCostOfCarru;

    public HoldInfoHolder(View itemView) {
        super(itemView);
        mTvProperty = itemView.findViewById(R.id.tv_property);
        mTvOnTrade = itemView.findViewById(R.id.tv_on_trade);
        mTvBalancNotify = itemView.findViewById(R.id.tv_balanc_notify);
        mTvOnBalance = itemView.findViewById(R.id.tv_on_balance);
        llTradeBalance = itemView.findViewById(R.id.ll_trade_balance);
        mIvClearHold = itemView.findViewById(R.id.iv_clear_hold);
        // findViewById returns the field's type through an implicit cast, so these four ids must
        // be HoldIncomeItem views in the layout, or the constructor throws a ClassCastException.
        mItemDateIncome = itemView.findViewById(R.id.item_date_income);
        mItemCurrIncome = itemView.findViewById(R.id.item_curr_income);
        mItemAccumulateIncome = itemView.findViewById(R.id.item_accumulate_income);
        mItemCostOfCarru = itemView.findViewById(R.id.item_cost_of_carru);
    }
}
