/*
 * Shows YearRate rows in the same row layout as EstimatesIncomeAdapter: the date, plus one value
 * chosen by selectedType. A type of 0 shows the seven-day rate with a percent sign; any other type
 * shows getFunNav. Each bindData reads the type anew, so a row reflects a change only once it is
 * rebound.
 */
package com.evlavo.fund.piggy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.YearRate;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/** The piggy bank's daily rate rows: date and, by the selected type, the seven-day annualised yield (0) or the income per 10,000 (1). */
public class YearRateAdapter extends AdapterProvider<YearRate> {

    /**
     * Defaults to 0, the rate column. Any other value, such as 1 or 2, selects getFunNav alike.
     */
    private int selectedType;

    /**
     * This only stores the type and triggers no redraw: rows already bound keep their text until
     * they are bound again.
     */
    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public YearRateAdapter(Context context, List<YearRate> items) {
        super(context, items);
    }

    @Override
    protected View createItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_piggy_income_item, parent, false);
    }

    @Override
    protected BaseViewHolder<YearRate> createViewHolder() {
        return new Holder();
    }

    private class Holder extends BaseViewHolder<YearRate> {
        private TextView date;
        private TextView value;

        @Override
        protected void initView(View v, int viewType) {
            date = v.findViewById(R.id.tv_income_date);
            value = v.findViewById(R.id.tv_income_value);
        }

        @Override
        protected void bindData(YearRate item, boolean recycle) {
            date.setText(item.getDate());
            if (selectedType == 0) {
                // A missing rate still gets the suffix, so the row reads "--%".
                value.setText(StringUtils.valueOrDefault(item.getSevenYearRate(), "--") + "%");
            } else {
                value.setText(StringUtils.valueOrDefault(item.getFunNav(), "--"));
            }
        }
    }
}
