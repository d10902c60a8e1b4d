/*
 * Lists a fund's performance rows (interval, yield, rank out of total, average change) with an
 * expand switch. getCount limits the collapsed list to the first three rows, and setExpanded
 * redraws the list after changing the switch; PerformanceHolder fills each row, putting
 * placeholders in empty fields.
 */
package com.evlavo.fund.archive.performence;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.common.proto.FundArchiveLimitProto.LimitPerformance;
import com.evlavo.lib.adp.AdapterProvider;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

/**
 * The performance rows of the fund header (interval, yield, rank, average), in the row layout of
 * archive.performance.PerformAdapter. Collapsed, it shows the first three rows.
 */
public class PerformanceAdapter extends AdapterProvider<LimitPerformance> {

    /**
     * When false, the list shows at most three rows; the data list itself is not trimmed.
     */
    private boolean expanded;

    public PerformanceAdapter(Context context, List<LimitPerformance> datas, boolean expanded) {
        super(context, datas);
        this.expanded = expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // The list must be notified, since getCount's result changes with this flag.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Collapsed with five rows this gives min(5, 3) = 3; with two rows it gives 2; expanded it
        // gives all five.
        return expanded ? super.getCount() : Math.min(super.getCount(), 3);
    }

    @Override
    protected View createView(int index, ViewGroup parent) {
        return inflater.inflate(R.layout.adapter_gm_fund_perform_item_layout, null);
    }

    @Override
    protected BaseViewHolder<LimitPerformance> createViewHolder() {
        return new PerformanceHolder();
    }

    class PerformanceHolder extends BaseViewHolder<LimitPerformance> {
        private TextView dateText;
        private TextView incomeText;
        private TextView rankText;
        private TextView averageText;

        @Override
        protected void initView(View root, int position) {
            dateText = root.findViewById(R.id.tv_gm_fund_perform_item_date);
            incomeText = root.findViewById(R.id.tv_gm_fund_perform_item_income);
            rankText = root.findViewById(R.id.tv_gm_fund_perform_item_rank);
            averageText = root.findViewById(R.id.tv_gm_fund_perform_item_aveg);
        }

        @Override
        protected void bindData(LimitPerformance item, boolean isLast) {
            // An empty interval shows "暂无数据" rather than a blank cell.
            dateText.setText(StringUtils.isEmpty(item.getIntervalDesc()) ? "暂无数据" : item.getIntervalDesc());
            FormatUtils.setIncreaseText(incomeText, item.getYield());
            // Each side of the rank falls back to "--" on its own; for example rank "12" with an
            // empty total shows "12/--".
            String rank = StringUtils.isEmpty(item.getRank()) ? "--" : item.getRank();
            String totalRank = StringUtils.isEmpty(item.getTotalRank()) ? "--" : item.getTotalRank();
            rankText.setText(rank + "/" + totalRank);
            FormatUtils.setIncreaseText(averageText, item.getAverageIncrease());
        }
    }
}
