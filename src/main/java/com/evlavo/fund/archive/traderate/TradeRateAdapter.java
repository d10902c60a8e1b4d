/*
 * Renders fee-rate rows as two columns: the rate section as given and the formatted fee rate. A
 * placeholder row leaves the rate column blank.
 */
package com.evlavo.fund.archive.traderate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class TradeRateAdapter extends AdapterProvider<RateRow> {
    public TradeRateAdapter(Context context, List items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int pos, ViewGroup parent) {
        // Inflating with a null parent means the item root's layout_ attributes from XML are not
        // applied.
        return inflater.inflate(R.layout.frag_gm_trade_notice_item_column_layout, null);
    }

    @Override
    protected BaseViewHolder createHolder() {
        return new RateViewHolder();
    }

    public class RateViewHolder extends BaseViewHolder<RateRow> {
        private TextView column1Text;
        private TextView column2Text;

        @Override
        protected void bindViews(View layout, int position) {
            // The two text views are found once when the holder binds to a layout, then reused for
            // each item.
            column1Text = layout.findViewById(R.id.tv_gm_tn_item_column1);
            column2Text = layout.findViewById(R.id.tv_gm_tn_item_column2);
        }

        @Override
        protected void bindItem(RateRow rateRow, boolean isSelected) {
            column1Text.setText(rateRow.getRateSection());
            // A row whose section reads "暂无数据" ("no data") is a placeholder, so its rate column is
            // cleared instead of formatted.
            if (StringUtils.isEqual("暂无数据", rateRow.getRateSection())) {
                column2Text.setText("");
            } else {
                String feeRate = rateRow.getFeeRate();
                // A fee rate that formatRate cannot use shows "--".
                column2Text.setText(FormatUtils.formatRate(feeRate, 0, "--"));
            }
        }
    }
}
