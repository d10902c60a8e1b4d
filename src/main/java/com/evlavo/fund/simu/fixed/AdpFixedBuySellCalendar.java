/*
 * Shows a list of FixedSubscribeCalendar rows in a RecyclerView, one row per list element.
 * onCreateViewHolder inflates com_list_fixed_buy_sell_item into a HistoryHolder, which looks up
 * its three TextViews once. onBindViewHolder then fills those views from the element at the bound
 * position.
 */
package com.evlavo.fund.simu.fixed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.FixedSubscribeCalendar;

import java.util.List;

public class AdpFixedBuySellCalendar extends RecyclerView.Adapter{

    /**
     * The caller's list is held by reference, so a caller that changes it must also notify the
     * adapter before the rows update.
     */
    private List<FixedSubscribeCalendar> calendars;

    public AdpFixedBuySellCalendar(List<FixedSubscribeCalendar> calendars) {
        this.calendars = calendars;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.com_list_fixed_buy_sell_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a HistoryHolder.
        HistoryHolder vh = (HistoryHolder) holder;
        FixedSubscribeCalendar d = calendars.get(position);
        // All three columns go through the same FormatUtils.formatValue call, with 0 and "--" as
        // the other arguments.
        vh.dateView.setText(FormatUtils.formatValue(d.getMrsj(), 0, "--"));
        vh.valueView.setText(FormatUtils.formatValue(d.getKfr(), 0, "--"));
        vh.valuedView.setText(FormatUtils.formatValue(d.getTzqsr(), 0,"--"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached and its unguarded
        // get never runs on null.
        return calendars == null ? 0 : calendars.size();
    }

    public class HistoryHolder extends AbsRecyHolder{
        private TextView dateView;
        private TextView valueView;
        private TextView valuedView;

        HistoryHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.tv_date);
            this.valueView = view.findViewById(R.id.tv_value);
            this.valuedView = view.findViewById(R.id.tv_valued);
        }

    }
}
