/*
 * Lists EstimatesIncomeItem rows, each showing the item's date as given and its income amount
 * through FormatUtils.formatAmount with "--" as the fallback. createItemView inflates
 * com_list_piggy_income_item, the same row layout YearRateAdapter uses. createViewHolder hands out
 * a Holder that finds the two text views once and refills them for every item bound.
 */
package com.evlavo.fund.piggy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.EstimatesIncomeItem;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/** The piggy bank's daily income rows: date and the income of that day (yuan). */
public class EstimatesIncomeAdapter extends AdapterProvider<EstimatesIncomeItem> {

    public EstimatesIncomeAdapter(Context context, List<EstimatesIncomeItem> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_piggy_income_item, parent, false);
    }

    @Override
    protected BaseViewHolder<EstimatesIncomeItem> createViewHolder() {
        return new Holder();
    }

    private class Holder extends BaseViewHolder<EstimatesIncomeItem> {
        private TextView date;
        private TextView value;

        @Override
        protected void initView(View v, int viewType) {
            date = v.findViewById(R.id.tv_income_date);
            value = v.findViewById(R.id.tv_income_value);
        }

        @Override
        protected void bindData(EstimatesIncomeItem item, boolean recycle) {
            date.setText(item.getDate());
            // The recycle flag is not read. Both views are overwritten on every bind, so a reused
            // row keeps nothing from its earlier item.
            value.setText(FormatUtils.formatAmount(item.getIncome(), null, "--"));
        }
    }
}
