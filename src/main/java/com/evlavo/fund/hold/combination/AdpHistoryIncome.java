/*
 * Turns a list of daily income records into list rows. Each row inflates the history income item
 * layout, and its holder shows the day, rewritten from yyyyMMdd to yyyy-MM-dd, next to that day's
 * income as set by FormatUtils.formatIncrease.
 */
package com.evlavo.fund.hold.combination;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.lib.adapter.AbsListAdapter;
import com.evlavo.lib.adapter.AbsViewHolder;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/** The history income page's rows: a day and the income of that day. */
public class AdpHistoryIncome extends AbsListAdapter<DailyAccBean> {

    public AdpHistoryIncome(Context context, List<DailyAccBean> items) {
        super(context, items);
    }

    @Override
    protected View createView(int position, ViewGroup root) {
        // The layout is inflated with no parent, so its root layout params are not resolved
        // against the list, and the position and root arguments go unused.
        return mLayoutInflater.inflate(R.layout.adp_history_income_item, null);
    }

    @Override
    protected AbsViewHolder createViewHolder() {
        return new AbsViewHolder<DailyAccBean>() {
            private TextView date;
            private TextView income;

            @Override
            protected void initView(View view, int pos) {
                date = view.findViewById(R.id.tv_date);
                income = view.findViewById(R.id.tv_income);
            }

            @Override
            protected void initData(DailyAccBean item, boolean flag) {
                date.setText(DateUtils.formatDate(item.getDate(), "yyyyMMdd", "yyyy-MM-dd"));
                // The text view itself is handed to the helper, which sets the day's income on it,
                // so no string comes back here.
                FormatUtils.formatIncrease(income, item.getDayIncome());
            }
        };
    }
}
