/*
 * Binds one fund's row in a fund group's daily profit list: the fund name, the latest profit, and
 * four labelled components (market value change, subscription fee, redemption fee, dividend), each
 * with a date label and a value. Values go through FormatUtils.setProfitText with "--" as the
 * placeholder, and date labels go through setTimeText.
 */
package com.evlavo.fund.hold.profitdetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.hold.profitdetail.model.ProfitItem;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

public class HolderProfitDailyFundInGroup extends RecyclerView.ViewHolder {

    private TextView fundNameView;
    private TextView valueProfitView;
    private TextView fluctuationTimeView;
    private TextView fluctuationValueView;
    private TextView returnTimeView;
    private TextView returnValueView;
    private TextView feePurchaseTimeView;
    private TextView feePurchaseValueView;
    private TextView redeemTimeView;
    private TextView redeemValueView;

    public HolderProfitDailyFundInGroup(View itemView) {
        super(itemView);
        fundNameView = findView(R.id.tv_fund_name);
        valueProfitView = findView(R.id.tv_value_profit);
        fluctuationTimeView = findView(R.id.tv_fluctuation_time);
        fluctuationValueView = findView(R.id.tv_fluctuation_value);
        returnTimeView = findView(R.id.tv_return_time);
        returnValueView = findView(R.id.tv_return_value);
        feePurchaseTimeView = findView(R.id.tv_fee_purchase_time);
        feePurchaseValueView = findView(R.id.tv_fee_purchase_value);
        redeemTimeView = findView(R.id.tv_redeem_time);
        redeemValueView = findView(R.id.tv_redeem_value);
    }

    private <V extends View> V findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void bind(final ProfitItem profit) {
        fundNameView.setText(profit.fundName);

        // Until updateCompleted() is true the latest profit is not shown and the text 更新中 appears
        // in its place.
        if (profit.updateCompleted()) {
            FormatUtils.setProfitText(valueProfitView, profit.latestProfit, "--", true);
        } else {
            valueProfitView.setText("更新中");
        }

        setTimeText(fluctuationTimeView, "市值波动(%s)", profit.fluctuationTime, "市值波动");
        FormatUtils.setProfitText(fluctuationValueView, profit.fluctuation, "--", false);

        setTimeText(feePurchaseTimeView, "认/申购费(%s)", profit.purchaseTime, "认/申购费");
        FormatUtils.setProfitText(feePurchaseValueView, profit.purchaseFee, "--", false);

        setTimeText(redeemTimeView, "赎回费(%s)", profit.redeemTime, "赎回费");
        FormatUtils.setProfitText(redeemValueView, profit.redeemFee, "--", false);

        // The return views carry the dividend (分红) figures rather than a separate value.
        setTimeText(returnTimeView, "分红(%s)", profit.shareTime, "分红");
        FormatUtils.setProfitText(returnValueView, profit.share, "--", false);
    }


    /**
     * Shows the bare label when there is no date, otherwise the pattern with the date reformatted
     * from yyyyMMdd to MM-dd, so the pattern 分红(%s) yields 分红 followed by month and day in
     * parentheses.
     */
    private static void setTimeText(TextView tv, String pattern, String time, String emptyText) {
        if (StringUtils.isEmpty(time)) {
            tv.setText(emptyText);
        } else {
            tv.setText(formatText(pattern, DateUtils.formatDate(time, "yyyyMMdd", "MM-dd")));
        }
    }

    /**
     * The pattern is expected to hold one %s; String.format ignores the argument if the pattern
     * has no placeholder.
     */
    private static String formatText(String pattern, String arg) {
        return String.format(pattern, arg);
    }
}
