/*
 * Lists filter options as plain text rows and marks at most one of them, the index given to
 * setSelected, with its own text colour. Rows are built in code the first time and then recycled,
 * so only their text and colour are reset for each position.
 */
package com.evlavo.fund.recommend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlavo.fund.core.filter.FundFilterOption;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/** The rows of a recommended-fund filter list: each option's name, the selected one in the accent colour. */
public class FilterAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = 0xFFFF5736;
    private static final int COLOR_NORMAL = 0xFF2A3050;

    private final Context context;
    private final List<FundFilterOption> options;
    /**
     * -1 matches no position, so nothing is marked until setSelected is called.
     */
    private int selected = -1;

    public FilterAdapter(Context context, List<FundFilterOption> options) {
        this.context = context;
        this.options = options;
    }

    public void setSelected(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null option list shows as an empty list.
        return options == null ? 0 : options.size();
    }

    @Override
    public FundFilterOption getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        // Styling (14sp text, padding, white background) is applied only to new rows, and recycled
        // rows keep it.
        if (row == null) {
            row = new TextView(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setTextSize(14);
            int padding = DensityUtils.dip2px(15f);
            row.setPadding(padding, padding, padding, padding);
            row.setBackgroundColor(0xFFFFFFFF);
        }
        row.setText(getItem(position).getName());
        // The colour is reset on every bind so that a recycled row does not keep the mark.
        row.setTextColor(position == selected ? COLOR_SELECTED : COLOR_NORMAL);
        return row;
    }
}
