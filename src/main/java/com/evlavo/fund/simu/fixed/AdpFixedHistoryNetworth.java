/*
 * Shows a page of HistoryFundNetValueOfPageProtos.Info records in a RecyclerView, one row per
 * record. onCreateViewHolder inflates com_list_fixed_history_item into a HistoryHolder that caches
 * three TextViews. onBindViewHolder writes a date and two values from the record at the bound
 * position into them.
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
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

public class AdpFixedHistoryNetworth extends RecyclerView.Adapter{

    /**
     * The caller's list itself is kept, and a null list yields an empty view rather than an error.
     */
    private List<HistoryFundNetValueOfPageProtos.Info> netValues;

    public AdpFixedHistoryNetworth(List<HistoryFundNetValueOfPageProtos.Info> netValues) {
        this.netValues = netValues;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.com_list_fixed_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        HistoryHolder vh = (HistoryHolder) holder;
        HistoryFundNetValueOfPageProtos.Info d = netValues.get(position);
        // The date goes through DateUtils.formatDate with yyyyMMdd and yyyy-MM-dd as its pattern
        // arguments, while the two value columns use FormatUtils.formatValue.
        vh.dateView.setText(DateUtils.formatDate(d.getJzrq(), "yyyyMMdd", "yyyy-MM-dd"));
        vh.valueView.setText(FormatUtils.formatValue(d.getJjjz(), 0, "--"));
        vh.valuedView.setText(FormatUtils.formatValue(d.getLjjz(), 0,"--"));
    }

    @Override
    public int getItemCount() {
        return netValues == null ? 0 : netValues.size();
    }

    public class HistoryHolder extends AbsRecyHolder{
        private TextView dateView;
        private TextView valueView;
        private TextView valuedView;

        HistoryHolder(View view) {
            super(view);
            // The layout must contain tv_date, tv_value and tv_valued, or findViewById leaves the
            // field null and setText fails at bind time.
            this.dateView = (TextView) view.findViewById(R.id.tv_date);
            this.valueView = (TextView) view.findViewById(R.id.tv_value);
            this.valuedView = (TextView) view.findViewById(R.id.tv_valued);
        }

    }
}
