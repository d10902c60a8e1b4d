/*
 * Shows StockHoldItem rows in a list: createView inflates the row layout, and the holder finds its
 * colour tag, name and value views once in initView, then bindData fills them from the item's
 * ChartItem.Source getters.
 */
package com.evlavo.fund.archive.heavy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.adapter.AbsListAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;

import evlavo.android.palmfund.R;

import java.util.List;

/** The heavy holdings page's rows: a holding's colour, name and share of the fund. */
public class StockHoldAdapter extends AbsListAdapter<StockHoldItem> {

    public StockHoldAdapter(Context context, List<StockHoldItem> items) {
        super(context, items);
    }

    @Override
    protected View createView(int position, ViewGroup root) {
        // Inflated with no parent, so the row root's layout parameters are not applied by the
        // list.
        return mLayoutInflater.inflate(R.layout.com_list_assets_ratio_item, null);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new AbsViewHolder<StockHoldItem>() {
            private ImageView tag;
            private TextView name;
            private TextView value;

            @Override
            protected void initView(View view, int pos) {
                tag = view.findViewById(R.id.iv_assets_tag);
                name = view.findViewById(R.id.tv_fund_name);
                value = view.findViewById(R.id.tv_current);
            }

            @Override
            protected void bindData(StockHoldItem item, boolean flag) {
                // getColor ignores the selected flag, so false and true give the same colour.
                tag.setBackgroundColor(item.getColor(false));
                name.setText(item.getName(0));
                // getValue(0) is the float share; for example 12.5f becomes "12.5" by string
                // concatenation before FormatUtils formats it as a percent. The index is ignored
                // by StockHoldItem.
                value.setText(FormatUtils.formatPercent(null, item.getValue(0) + ""));
            }
        };
    }
}
