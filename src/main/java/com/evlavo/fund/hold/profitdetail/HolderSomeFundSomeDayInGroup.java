/*
 * Binds a profit breakdown row in two modes: bind labels it with the fund name, bindDailyProfit
 * with the row's date as yyyy-MM-dd. Both share bindDetails, which shows the profit through
 * FormatUtils and the four components as label, colon, value text.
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

public class HolderSomeFundSomeDayInGroup extends RecyclerView.ViewHolder {

    /**
     * Lookups run as field initializers after super(itemView), when itemView is already set.
     */
    private TextView fundNameView = findView(R.id.tv_fund_name);
    private TextView valueProfitView = findView(R.id.tv_value_profit);
    private TextView fluctuationView = findView(R.id.tv_fluctuation);
    private TextView returnView = findView(R.id.tv_return);
    private TextView feePurchaseView = findView(R.id.tv_fee_purchase);
    private TextView redeemView = findView(R.id.tv_redeem);

    public HolderSomeFundSomeDayInGroup(View itemView) {
        super(itemView);
    }

    /**
     * 基金详情收益
     */
    public void bind(final ProfitItem profit) {
        fundNameView.setText(profit.fundName);
        bindDetails(profit);
    }

    private void bindDetails(final ProfitItem profit) {
        FormatUtils.setProfitText(valueProfitView, profit.profit, "--", true);
        // Values are inserted as they are; String.format writes a null value as the text null.
        feePurchaseView.setText(String.format("认/申购费：%s", profit.purchaseFee));
        redeemView.setText(String.format("赎回费：%s", profit.redeemFee));
        returnView.setText(String.format("分红：%s", profit.share));
        fluctuationView.setText(String.format("市值波动：%s", profit.fluctuation));
    }

    /**
     * 一日收益
     */
    public void bindDailyProfit(ProfitItem profit) {
        bindDetails(profit);
        // The date goes into the fund name view; bindDetails never writes that view, so the call
        // order does not matter.
        fundNameView.setText(DateUtils.convertDate(profit.date, "yyyyMMdd", "yyyy-MM-dd"));
    }

    private <V extends View> V findView(@IdRes int id) {
        return itemView.findViewById(id);
    }
}
