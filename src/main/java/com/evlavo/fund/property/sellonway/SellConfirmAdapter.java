/*
 * Shows trades on the way with a single row layout. The adapter supplies BaseHolderAdapter with
 * that layout through createItemView and with a Holder through createViewHolder. The Holder looks
 * up its four text views once in bindViews and fills them from an OnWayTradeFund in bindData.
 * busiName turns the trade's business code into its name.
 */
package com.evlavo.fund.property.sellonway;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.datalib.entity.OnWayTradeFund;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.adapter.BaseHolderAdapter;
import com.evlavo.lib.utils.FormatUtils;

import evlavo.android.palmfund.R;

import java.util.List;

/** A row per trade on the way: the product, its kind of trade, the day it was asked and its amount or shares. */
public class SellConfirmAdapter extends BaseHolderAdapter<OnWayTradeFund> {

    public SellConfirmAdapter(Context context, List<OnWayTradeFund> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int type, ViewGroup parent) {
        return mInflater.inflate(R.layout.item_sell_on_way, parent, false);
    }

    @Override
    protected AbsViewHolder<OnWayTradeFund> createViewHolder() {
        return new Holder();
    }

    /** The trade's kind by its business code (the trade server's: 20 subscription, 22 purchase, 24 redemption, 36 switch, 39 plan). */
    static String busiName(String busiType) {
        // A null code yields an empty name.
        if (busiType == null) {
            return "";
        }
        // the code's last two digits (024 and 124 are both redemptions)
        switch (busiType.length() > 2 ? busiType.substring(busiType.length() - 2) : busiType) {
            // Codes of two characters or fewer are matched whole, e.g. "24" as is and "124" by its
            // "24". Any other ending, including a single character, yields an empty name.
            case "20":
                return "认购";
            case "22":
                return "申购";
            case "24":
                return "赎回";
            case "36":
                return "转换";
            case "39":
                return "定投";
            default:
                return "";
        }
    }

    /**
     * Views found in bindViews are kept in fields and reused by each bindData.
     */
    class Holder extends AbsViewHolder<OnWayTradeFund> {
        TextView name;
        TextView type;
        TextView date;
        TextView amount;

        @Override
        protected void bindViews(View view, int type) {
            name = view.findViewById(R.id.tv_onway_name);
            // The parameter named type shadows the field, hence this.
            this.type = view.findViewById(R.id.tv_onway_type);
            date = view.findViewById(R.id.tv_onway_date);
            amount = view.findViewById(R.id.tv_onway_amount);
        }

        @Override
        protected void bindData(OnWayTradeFund item, boolean refresh) {
            name.setText(item.getProductName());
            type.setText(busiName(item.getBusiType()));
            date.setText(item.getAppDtm());
            String vol = item.getAppVol();
            // Only a non-empty appVol other than the exact string "0" shows shares with 份. A null,
            // empty or "0" value shows the trade amount with 元 instead, and formatAmount gets "--"
            // as its third argument.
            boolean byShares = vol != null && !vol.isEmpty() && !"0".equals(vol);
            amount.setText(byShares ? FormatUtils.formatAmount(vol, null, "--") + "份"
                    : FormatUtils.formatAmount(item.getTradeAmt(), null, "--") + "元");
        }
    }
}
