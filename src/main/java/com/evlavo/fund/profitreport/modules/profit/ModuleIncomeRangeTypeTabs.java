/*
 * Drives a row of income range tabs and a triangle marker tied to the last tab. attach sizes the
 * tabs from screen width, builds a non-scrolling horizontal list and observes
 * totalAccumulateIncome. Each update stores the tabs, selects the last tab when the view model has
 * no incomeRangeTab, and looks up year incomes for the current income type. Tapping the last tab
 * toggles ModuleYearIncomes' list when year data exist; any other tap makes that tab
 * incomeRangeTab and asks ModuleProfitChart to refetch. Selection lives in each tab's
 * defaultSelect string, "1" for selected and "0" otherwise.
 */
package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.TriangleView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.List;

public class ModuleIncomeRangeTypeTabs extends ContractProfit.Module{
    private TypedAdapter<TotalAccumulateIncomeTab.IncomeRangeTypeTab> tabAdapter;
    private List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> rangeTypeTabs;
    private List<TotalAccumulateIncomeTab.YearIncomes> yearIncomes;
    /**
     * Pixel width of each tab. It starts as a fifth of the usable width and is recomputed from the
     * real tab count when data arrive.
     */
    private int tabWidth = 0;
    private int screenWidth = 0;
    private TriangleView triangleView;

    @Override
    public void attach(ContractAssetProfitOptionsReport.View2 view, ContractProfit contractProfit) {
        super.attach(view, contractProfit);
        View itemView = view.getFragment().getView();
        // When the fragment view or context is gone, attach stops after storing the references,
        // leaving tabAdapter and triangleView null.
        if(itemView == null)return;
        Context context = view.getFragment().getContext();
        if(context == null)return;

        screenWidth = SysUtils.getWidth(context);
        // 50dp is taken off the screen width before dividing. For example, a 1080px screen at
        // density 3 gives (1080 - 150) / 5 = 186px per tab.
        tabWidth = (screenWidth - DensityUtils.dp2px(50.0F)) / 5;
        RecyclerView bottomTabList = itemView.findViewById(R.id.bottom_tab_list);
        triangleView = itemView.findViewById(R.id.bottomTabRightTriangleView);
        // Scrolling is turned off, so the tabs are expected to fit across the width split by
        // tabWidth.
        bottomTabList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        tabAdapter = new TypedAdapter.AdapterBuilder<TotalAccumulateIncomeTab.IncomeRangeTypeTab>()
                .viewFactory((parent, viewType) -> {
                    View itemIncome = LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_accumulate_income_tab, parent, false);
                    return new RecyclerView.ViewHolder(itemIncome) {
                    };
                })
                .binder(new RangeTabBinder())
                .build();
        bottomTabList.setAdapter(tabAdapter);
        view.createViewModel().totalAccumulateIncome.observe(view.getFragment(), value -> {
            if (value != null) {
                // An empty tab list returns early and keeps the previous tabs and year incomes as
                // they were.
                if (CollectionUtils.isEmpty(value.incomeRangeTypeTabs)) return;
                rangeTypeTabs = value.incomeRangeTypeTabs;
                // With four tabs on the screen above, this gives (1080 - 150) / 4 = 232px.
                tabWidth = (screenWidth - DensityUtils.dp2px(50.0F)) / rangeTypeTabs.size();
                // nothing chosen yet: the last tab is selected by default
                if (view.createViewModel().incomeRangeTab == null) {
                    clearDefaultSelect();
                    rangeTypeTabs.get(rangeTypeTabs.size() - 1).defaultSelect = "1";
                }
                tabAdapter.setData(rangeTypeTabs);
                refreshYearIncomes(value);
            }
        });
    }

    public void refreshYearIncomes(TotalAccumulateIncomeTab value){
        if(report == null)return;
        // Reset first, so missing data or an unmatched income type leaves yearIncomes empty
        // instead of holding stale data.
        yearIncomes = null;
        if(value != null && !CollectionUtils.isEmpty(value.incomeTypeYearRates) && !CollectionUtils.isEmpty(rangeTypeTabs)) {
            for (TotalAccumulateIncomeTab.IncomeTypeYearRate year : value.incomeTypeYearRates) {
                // Takes the first entry whose tabValue equals the view model's incomeTypeTab. When
                // no incomeTypeTab is chosen nothing matches, so the triangle is hidden below.
                if (report.createViewModel().incomeTypeTab != null && StringUtils.isEqual((Object) year.tabValue, (Object) report.createViewModel().incomeTypeTab.tabValue)){
                    yearIncomes = year.yearIncomes;
                    break;
                }
            }
            if(CollectionUtils.isEmpty(yearIncomes)){
                triangleView.setVisibility(View.GONE);
                return;
            }
            // Shows a white triangle when the last tab is selected and a grey one otherwise. Both
            // point down here; only the click handler sets the up direction.
            if(rangeTypeTabs.get(rangeTypeTabs.size()-1).isDefault()) {
                triangleView.setVisibility(View.VISIBLE);
                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
            }else{
                triangleView.setVisibility(View.VISIBLE);
                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_878ba5)).invalidate();
            }
        }else{
            // triangleView is null when attach returned early, hence the guard.
            if(triangleView != null)triangleView.setVisibility(View.GONE);
        }
    }

    private void clearDefaultSelect() {
        if(CollectionUtils.isEmpty(rangeTypeTabs))return;
        for(TotalAccumulateIncomeTab.IncomeRangeTypeTab tab : rangeTypeTabs){
            tab.defaultSelect = "0";
        }
    }

    /**
     * Applies the view model's incomeRangeTabSecond as the selection by marking the tab with the
     * same rangTypeValue. It then promotes it to incomeRangeTab, clears the view model's
     * yearIncomes, hides the year list and redraws. When incomeRangeTabSecond is null, the loop
     * leaves every flag untouched, yet incomeRangeTab still becomes null.
     */
    public void applyTabSelection(){
        if(report == null || contractProfit == null || report.getFragment().getContext() == null)return;
        if(CollectionUtils.isEmpty(rangeTypeTabs))return;
        for (TotalAccumulateIncomeTab.IncomeRangeTypeTab tab : rangeTypeTabs) {
            if(report.createViewModel().incomeRangeTabSecond == null)continue;
            tab.defaultSelect = "0";
            if(StringUtils.isEqual((Object) tab.rangTypeValue, (Object) report.createViewModel().incomeRangeTabSecond.rangTypeValue)){
                tab.defaultSelect = "1";
            }
        }
        contractProfit.getModule(ModuleYearIncomes.class).hideList();
        report.createViewModel().incomeRangeTab = report.createViewModel().incomeRangeTabSecond;
        report.createViewModel().yearIncomes = null;
        tabAdapter.setData(rangeTypeTabs);
        refreshYearIncomes(report.createViewModel().totalAccumulateIncome.getValue());
    }
    private final class RangeTabBinder implements ItemBinder<TotalAccumulateIncomeTab.IncomeRangeTypeTab, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, TotalAccumulateIncomeTab.IncomeRangeTypeTab item) {
            ConstraintLayout itemLayoutView = holder.itemView.findViewById(R.id.itemView);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            // Width is reapplied on every bind, so rebinding picks up the latest tabWidth.
            itemLayoutView.getLayoutParams().width = tabWidth;
            // Left, right and centre backgrounds are chosen by position, with the pressed variant
            // when selected. A single tab is position 0 and so takes the left shape.
            if (position == 0) {
                itemLayoutView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_left_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_left_normal_shape));
            } else if (!CollectionUtils.isEmpty(rangeTypeTabs) && position == rangeTypeTabs.size() - 1) {
                itemLayoutView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_right_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_right_normal_shape));
            } else {
                itemLayoutView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_center_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_center_normal_shape));
            }
            if (!CollectionUtils.isEmpty(yearIncomes) && !CollectionUtils.isEmpty(rangeTypeTabs) && position == rangeTypeTabs.size() - 1) {
                // Two trailing spaces are added to the last tab's title only when year data exist,
                // the same case in which refreshYearIncomes shows the triangle.
                title.setText(String.format("%s  ", item.rangTypeName));
            }else{
                title.setText(item.rangTypeName);
            }
            title.setTextColor(item.isDefault() ? ContextCompat.getColor(holder.itemView.getContext(), R.color.white) : ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_878ba5));
            holder.itemView.setOnClickListener(v -> {
                if(contractProfit == null || report == null || report.getFragment().getContext() == null)return;
                // Selection flags are rewritten and the list rebound before deciding what the tap
                // does.
                clearDefaultSelect();
                item.defaultSelect = "1";
                tabAdapter.setData(rangeTypeTabs);
                // the last tab toggles the year income list when year data exists
                if (!CollectionUtils.isEmpty(yearIncomes) && !CollectionUtils.isEmpty(rangeTypeTabs) && position == rangeTypeTabs.size() - 1) {
                    // This branch leaves incomeRangeTab and the chart unchanged. An open list is
                    // hidden with a down arrow, and a closed one is refreshed with an up arrow.
                    if(contractProfit.getModule(ModuleYearIncomes.class).isListVisible()){
                        contractProfit.getModule(ModuleYearIncomes.class).hideList();
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
                    }else{
                        contractProfit.getModule(ModuleYearIncomes.class).refreshList();
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.UP.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
                    }
                }else{
                    // Covers other tabs, and the last tab when there is no year data. It closes
                    // the year list, makes the tapped tab incomeRangeTab and refetches the chart;
                    // a grey down triangle appears only if year data exist.
                    contractProfit.getModule(ModuleYearIncomes.class).hideList();
                    report.createViewModel().incomeRangeTab = item;
                    if(!CollectionUtils.isEmpty(yearIncomes)) {
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_878ba5)).invalidate();
                    }else{
                        triangleView.setVisibility(View.GONE);
                    }
                    contractProfit.getModule(ModuleProfitChart.class).fetchChart();
                }
                // Analytics codes are indexed by tab position, so positions past the array's end
                // send no event.
                if(position < AnalyticsHelper.codeGroup81680.length){
                    AnalyticsHelper.trackEventVarargs(report.getFragment().getContext(), AnalyticsHelper.codeGroup81680[position], new String[0]);
                }
            });
        }
    }

    /**
     * Only delegates. Once report is null, refreshYearIncomes, applyTabSelection and tab clicks
     * return early.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
