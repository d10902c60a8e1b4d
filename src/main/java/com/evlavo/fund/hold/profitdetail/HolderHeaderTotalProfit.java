/*
 * Fills a profit list header with a dated title, the profit value and an icon, using latest-profit
 * wording and icon for fund groups and accumulated-profit ones otherwise.
 */
package com.evlavo.fund.hold.profitdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.hold.profitdetail.model.ProfitSummary;
import com.evlavo.lib.utils.DateUtils;

public class HolderHeaderTotalProfit extends RecyclerView.ViewHolder {

    private TextView timeView;
    private TextView valueProfitView;
    private ImageView profitDescView;

    public HolderHeaderTotalProfit(View itemView) {
        super(itemView);
        timeView = itemView.findViewById(R.id.tv_time);
        valueProfitView = itemView.findViewById(R.id.tv_value_profit);
        profitDescView = itemView.findViewById(R.id.iv_profit_desc);
    }

    public void bind(ProfitSummary summary, boolean isFundGroup) {
        // A null summary leaves the views as they were, including text from an earlier binding.
        if (summary == null) {
            return;
        }

        String titlePattern = isFundGroup ? "最新收益(%s)" : "累计收益(%s)";
        // The summary date, given as yyyyMMdd, is shown as MM-dd inside the pattern's parentheses.
        timeView.setText(String.format(titlePattern, DateUtils.formatDate(summary.date, "yyyyMMdd", "MM-dd")));
        valueProfitView.setText(summary.profit);
        int resId = isFundGroup ? R.drawable.img_latest : R.drawable.img_accumulated;
        profitDescView.setImageResource(resId);
    }
}
