/*
 * Binds one theme-fund row: the increase value and its period label, the name, the code with a
 * type label, and a buy button. The buy button works only when the item's trade flag is "1"; a tap
 * then tracks an event and opens the purchase page by fund code. A tap anywhere on the row tracks
 * a profile-view event and opens the fund detail screen.
 */
package com.evlavo.fund.board;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

class ThemeFundBinder implements com.evlavo.fund.base.adapter.group.ItemBinder<ThemeFundItem, RecyclerView.ViewHolder> {

    @Override public void bindItem(RecyclerView.ViewHolder itemBinder, int position, ThemeFundItem itemData) {
        TextView tvIncrease = itemBinder.itemView.findViewById(R.id.tv_increase);
        TextView tvIncreaseDesc = itemBinder.itemView.findViewById(R.id.tv_increase_des);
        TextView tvFundName = itemBinder.itemView.findViewById(R.id.tv_fund_name);
        TextView tvFundCode = itemBinder.itemView.findViewById(R.id.tv_fund_code);
        TextView tvBuy = itemBinder.itemView.findViewById(R.id.tv_buy);
        AppLog.logTagged("ThemeFundItem", "current increase type: " + itemData.showIncreaseType);
        FormatUtils.setIncreaseValue(tvIncrease, itemData.parseIncreaseValue());
        tvFundName.setText(itemData.fundName);
        // The code is wrapped in parentheses and followed by the fund type label, e.g. "(000001)"
        // plus the label for that type.
        tvFundCode.setText("(" + itemData.fundCode + ")" + FormatUtils.getFundTypeLabel(itemData.fundType));


        // The increase description is set for every item, so a recycled view never keeps its old
        // text.
        tvIncreaseDesc.setText(itemData.parseIncreaseTypeName());
        // Only the exact string "1" enables buying; null or any other value takes the else branch.
        if ("1".equals(itemData.tradeFlag)) {
            tvBuy.setClickable(true);
            tvBuy.setEnabled(true);
            tvBuy.setTag(itemData);
            tvBuy.setOnClickListener(v -> {
                String fundCode = itemData.fundCode;
                // A blank code shows a toast instead of tracking and navigating.
                if (StringUtils.isBlank(fundCode)) {
                    AppLog.showToast("基金代码为空");
                } else {
                    GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(v.getContext(), AnalyticsEvents.THEME_FUND_BUY, "fundCode", fundCode);
                    H5Navigator.startPage(v.getContext(), "TI_BUY_FUND", fundCode, null);
                }
            });
        } else {
            // The listener is cleared and the button disabled here because a recycled view may
            // still carry the enabled state and listener of an earlier tradable item.
            tvBuy.setOnClickListener(null);
            tvBuy.setClickable(false);
            tvBuy.setEnabled(false);
        }

        // The row listener is replaced on every bind, so it always captures the item currently
        // bound.
        itemBinder.itemView.setOnClickListener(v -> {
            GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(v.getContext(), "PROFILE_OF_VIEW", "from", "主题选基");

            String fundCode = itemData.fundCode;
            String fundName = itemData.fundName;
            String fundType = itemData.fundType;
            FundCollectHelper.openFundDetailByCode(v.getContext(), fundCode, fundName, fundType, 0);
        });
    }

}
