package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.ArrowBubbleDrawable;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.GroupAdapter;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Year list under the chart. It appears only while a year is selected; tapping a row makes that
 * year the chart condition.
 */
public class ModuleYearIncomes extends ContractProfit.Module {

    RecyclerView yearList;
    private List<TotalAccumulateIncomeTab.YearIncomes> yearIncomes;
    private TypedAdapter<TotalAccumulateIncomeTab.YearIncomes> adapter;

    @Override
    public void attach(ContractAssetProfitOptionsReport.View2 report, ContractProfit presenter) {
        super.attach(report, presenter);
        View contentView = report.getFragment().getView();
        Context context = report.getFragment().getContext();
        if (contentView == null || context == null) {
            return;
        }
        yearList = contentView.findViewById(R.id.year_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        yearList.setLayoutManager(layoutManager);
        // Scrollbars stay visible without fading, so the user can see the list scrolls.
        yearList.setScrollbarFadingEnabled(false);
        yearList.setScrollBarFadeDuration(0);
        adapter = new TypedAdapter.AdapterBuilder<TotalAccumulateIncomeTab.YearIncomes>()
                .viewFactory((ViewGroup parent, int layoutId) -> {
                    final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_accumulate_income_year_options, parent, false);
                    return new RecyclerView.ViewHolder(itemView) {
                    };
                })
                .itemBinder(new YearIncomesBinder())
                .build();
        yearList.setAdapter(adapter);
        GroupAdapter groupAdapter = (GroupAdapter) adapter;
        // A header row built from the same item layout gives the column titles.
        groupAdapter.addHeader(1, createHeaderView(), false);

        report.createViewModel().totalAccumulateIncomeTab.observe(report.getFragment(), tab -> {
            if (tab == null) {
                return;
            }
            // The list background arrow is placed under the last of the range tabs, so it needs
            // the tab count.
            if (!CollectionUtils.isEmpty(tab.incomeRangeTypeTabs)) {
                updateListBackground(tab.incomeRangeTypeTabs.size());
            }
            // A selected year means the list is open; otherwise hideList also clears the
            // selection.
            if (report.createViewModel().conditionYearIncomes != null) {
                refreshList();
            } else {
                hideList();
            }
        });
    }

    /**
     * Picks the year rows for the current income type. If no tab matches, yearIncomes keeps its
     * earlier value.
     */
    private void updateYearIncomes(TotalAccumulateIncomeTab xAccumulateTab) {
        if (report == null) {
            return;
        }
        if (xAccumulateTab != null && !CollectionUtils.isEmpty(xAccumulateTab.incomeTypeYearRates)) {
            for (TotalAccumulateIncomeTab.IncomeTypeYearRate rage : xAccumulateTab.incomeTypeYearRates) {
                if (report.createViewModel().incomeTypeTab != null && StringUtils.isEqual((Object) rage.tabValue, (Object) report.createViewModel().incomeTypeTab.tabValue)) {
                    yearIncomes = rage.yearIncomes;
                    break;
                }
            }
        }
    }

    private void updateListBackground(int incomeRangeTypeSize) {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        if (incomeRangeTypeSize == 0) {
            return;
        }
        final ArrowBubbleDrawable tooltip = new ArrowBubbleDrawable();
        tooltip.setFillMode(ArrowBubbleDrawable.FillMode.FILL);
        tooltip.setFillColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_f8faff));
        tooltip.setCornerRadius(DensityUtils.dpToPx(2.0F));
        tooltip.setArrowDirection(ArrowBubbleDrawable.ArrowDirection.UP);
        int width = SysUtils.getWidth(report.getFragment().getContext()) - DensityUtils.dpToPxInt(50.0F);
        // Arrow x is the centre of the last of n equal tabs across the screen width minus 50dp,
        // then shifted 10dp left. Example: width 1000px, n=4 gives 1000 - 125 - 10dp.
        tooltip.setArrowPosition((float) (width - width / incomeRangeTypeSize / 2 - DensityUtils.dpToPxInt(10.0F)));
        yearList.setBackground(tooltip);
    }

    private View createHeaderView() {
        // Called from attach after super.attach, so report is set there.
        assert report != null;
        View view = LayoutInflater.from(report.getFragment().getContext()).inflate(R.layout.gm_item_accumulate_income_year_options, yearList, false);
        TextView tvYear = (TextView) view.findViewById(R.id.tv_year);
        TextView tvAccumulateIncome = (TextView) view.findViewById(R.id.tv_accumulate_income);
        TextView tvAccumulateIncomeRate = (TextView) view.findViewById(R.id.tv_accumulate_income_rate);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_current);
        tvYear.setText("年度");
        tvAccumulateIncome.setText("累计收益");
        tvAccumulateIncomeRate.setText("累计收益率");
        tvYear.setTextColor(ContextCompat.getColor(Objects.requireNonNull(report.getFragment().getContext()), R.color.cl_878ba5));
        tvAccumulateIncome.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_878ba5));
        tvAccumulateIncomeRate.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_878ba5));
        tvMessage.setVisibility(View.GONE);
        return view;
    }

    private void setValueColor(String value, TextView textView) {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_unbiased));
        } else {
            if (NumberUtils.parseFloat(value, 0.0F) == 0.0F) {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_unbiased));
            } else if (NumberUtils.parseFloat(value, 0.0F) > 0.0F) {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_rise));
            } else {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_fall));
            }
        }
    }

    /**
     * report is not null-checked here, so callers must invoke this only after attach.
     */
    public void refreshList() {
        updateYearIncomes(report.createViewModel().totalAccumulateIncomeTab.getValue());
        yearList.setVisibility(View.VISIBLE);
        // Hands the adapter an empty list instead of null when no rows match.
        if (CollectionUtils.isEmpty(yearIncomes)) {
            yearIncomes = new ArrayList<>();
        }
        adapter.setData(yearIncomes);
    }

    public boolean isListVisible() {
        return yearList.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears the selected year as well, so the next fetch falls back to the range tab.
     */
    public void hideList() {
        if (report == null) {
            return;
        }
        report.createViewModel().conditionYearIncomes = null;
        yearList.setVisibility(View.GONE);
        if (CollectionUtils.isEmpty(yearIncomes)) {
            yearIncomes = new ArrayList<>();
        }
        adapter.setData(yearIncomes);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Highlights the row whose year equals the selected condition. Other rows show the view-chart
     * icon instead of the "current" label.
     */
    private class YearIncomesBinder implements ItemBinder<TotalAccumulateIncomeTab.YearIncomes, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, TotalAccumulateIncomeTab.YearIncomes bean) {
            if (report == null) {
                return;
            }
            ConstraintLayout itemLayout = (ConstraintLayout) holder.itemView.findViewById(R.id.itemView);
            TextView tvYear = (TextView) holder.itemView.findViewById(R.id.tv_year);
            TextView tvAccumulateIncome = (TextView) holder.itemView.findViewById(R.id.tv_accumulate_income);
            TextView tvAccumulateIncomeRate = (TextView) holder.itemView.findViewById(R.id.tv_accumulate_income_rate);
            TextView tvMessage = (TextView) holder.itemView.findViewById(R.id.tv_current);

            TotalAccumulateIncomeTab.YearIncomes conditionYearIncome = report.createViewModel().conditionYearIncomes;
            if (conditionYearIncome != null && StringUtils.isEqual((Object) bean.year, (Object) conditionYearIncome.year)) {
                itemLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_accumulate_income_year_options_shape));
                tvMessage.setText("当前");
                tvMessage.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.color.transparent));
            } else {
                itemLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.color.transparent));
                tvMessage.setText("");
                tvMessage.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.gm_year_income_chakantubiao));
            }
            tvYear.setText(bean.year);
            tvAccumulateIncome.setText(!TextUtils.isEmpty(bean.accumuIncome) ? bean.accumuIncome : "--");
            setValueColor(bean.accumuIncome, tvAccumulateIncome);
            FormatUtils.setRateText(tvAccumulateIncomeRate, bean.accumuIncomeRate);
            holder.itemView.setOnClickListener(v -> {
                if (contractProfit == null || report == null) {
                    return;
                }
                // A year and a range tab are mutually exclusive conditions, so the range tab is
                // cleared. The list is rebound so the highlight moves, then the chart refetches.
                report.createViewModel().conditionYearIncomes = bean;
                report.createViewModel().conditionIncomeRangeTypeTab = null;
                adapter.setData(yearIncomes);
                contractProfit.getModule(ModuleProfitChart.class).fetchChart();

            });
        }
    }
}
