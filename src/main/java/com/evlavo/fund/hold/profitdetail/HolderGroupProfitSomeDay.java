/*
 * Binds one day of a fund-group profit list: the date reformatted from yyyyMMdd to yyyy-MM-dd, the
 * day's profit text and, when the day has a profit breakdown, a tips icon and a click that opens
 * the day's detail fragment with the holder's protocol number and the raw date.
 */
package com.evlavo.fund.hold.profitdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.hold.profitdetail.model.GroupSomeDayProfit;
import com.evlavo.lib.utils.DateUtils;

public class HolderGroupProfitSomeDay extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after super(itemView) returns, so itemView is already set when these
     * lookups run.
     */
    private TextView dateView = findView(R.id.tv_date);
    private TextView profitView = findView(R.id.tv_profit);
    private ImageView tipsView = findView(R.id.iv_tips);
    private String protocolNo;

    public HolderGroupProfitSomeDay(View itemView, String protocolNo) {
        super(itemView);
        this.protocolNo = protocolNo;
    }

    private <V extends View> V findView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public void bind(GroupSomeDayProfit profit) {
        dateView.setText(DateUtils.convertDate(profit.date, "yyyyMMdd",
                "yyyy-MM-dd"));
        profitView.setText(profit.dayProfit);
        if (profit.hasProfitDetail) {
            itemView.setOnClickListener(v -> {
                // The page title is the date as MM-dd followed by the fixed suffix 日收益明细.
                final Bundle data = BundleBuilder.build(DateUtils.convertDate(profit.date, "yyyyMMdd",
                        "MM-dd") + "日收益明细");
                data.putString("protocolNo", protocolNo);
                data.putString("date", profit.date);
                RouterHelper.launchFrag(itemView.getContext(), "/gm/FragSomeDayProfitDetailFundGroup", data);
            });
            tipsView.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so a row without details must drop the listener and icon an
            // earlier binding may have set; INVISIBLE keeps the icon's space in the layout.
            itemView.setOnClickListener(null);
            tipsView.setVisibility(View.INVISIBLE);
            profitView.setCompoundDrawables(null, null, null, null);
        }
    }
}
