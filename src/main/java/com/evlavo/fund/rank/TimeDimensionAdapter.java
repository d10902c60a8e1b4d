/*
 * Adapts a list of TimeOption values to rows of one TextView each, showing the option's time text
 * coloured by whether the option is chosen.
 */
package com.evlavo.fund.rank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.rank.entity.TimeOption;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;

import java.util.List;

public class TimeDimensionAdapter extends AdapterProvider<TimeOption> {

    /**
     * Kept to resolve the two colour resources in updateItem.
     */
    Context mContext;

    public TimeDimensionAdapter(Context context, List<TimeOption> data) {
        super(context, data);
        this.mContext = context;
    }

    @Override
    protected View inflateItemView(int viewType, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_gm_rank_time_dimension_item, parent, false);
    }

    @Override
    protected BaseViewHolder<TimeOption> createViewHolder() {
        return new TimeItemHolder();
    }

    public class TimeItemHolder extends BaseViewHolder<TimeOption> {

        TextView tvValue;

        @Override
        protected void initView(View view, int type) {
            tvValue = (TextView) view.findViewById(R.id.tv_value);
        }

        /**
         * Text and colour are both reset on every update, so a recycled row never keeps the chosen
         * colour of an earlier option; flipping isChoose on the data moves the highlight once the
         * rows are updated again.
         */
        @Override
        protected void updateItem(TimeOption data, boolean isUpdate) {
            tvValue.setText(data.getTimeValue());
            tvValue.setTextColor(data.isChoose() ? mContext.getResources().getColor(R.color.cl_f14a51) : mContext.getResources().getColor(R.color.cl_4b4e61));
        }
    }
}
