/*
 * Lists SimuFixedItemBean.FixedPastPerformance entries in a RecyclerView, one row each.
 * onCreateViewHolder inflates com_list_fixed_past_item into a HistoryHolder that caches four
 * TextViews. onBindViewHolder fills a date, a flag marker and two value columns from the entry at
 * the bound position.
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
import com.evlavo.fund.simu.entity.SimuFixedItemBean;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class AdpFixedPastPerformance extends RecyclerView.Adapter{

    /**
     * Kept as passed in, and a null list gives zero rows.
     */
    private List<SimuFixedItemBean.FixedPastPerformance> performances;

    public AdpFixedPastPerformance(List<SimuFixedItemBean.FixedPastPerformance> performances) {
        this.performances = performances;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.com_list_fixed_past_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryHolder vh = (HistoryHolder) holder;
        SimuFixedItemBean.FixedPastPerformance d = performances.get(position);
        vh.dateView.setText(FormatUtils.formatValue(d.getYzq(), 0, "--"));
        // The marker is shown only when StringUtils.isEqual reports that getBqbs matches "1". Any
        // other value, such as "0", sets GONE, so the view also gives up its layout space rather
        // than leaving a gap.
        vh.currentFlagView.setVisibility(StringUtils.isEqual((Object) "1", (Object) d.getBqbs()) ? View.VISIBLE : View.GONE);
        // These two columns go through FormatUtils.setValueText, which receives the TextView
        // itself, unlike the date column, which is set directly with setText.
        FormatUtils.setValueText(vh.valueView, d.getNhyjjz());
        FormatUtils.setValueText(vh.valuedView, d.getNhsj());
    }

    @Override
    public int getItemCount() {
        return performances == null ? 0 : performances.size();
    }

    public class HistoryHolder extends AbsRecyHolder{

        private TextView dateView;
        private TextView valueView;
        private TextView valuedView;
        private TextView currentFlagView;

        HistoryHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.tv_date);
            this.valueView = view.findViewById(R.id.tv_value);
            this.valuedView = view.findViewById(R.id.tv_valued);
            this.currentFlagView = view.findViewById(R.id.tv_current_flag);
        }

    }
}
