/*
 * Builds the top row of income-type tabs. Each update from tabsLiveData puts a "全部" tab with an
 * empty value ahead of the server's incomeTypeTabs. It then splits the screen width less 30dp
 * equally among the tabs and refreshes the chart with false. The view model's incomeTypeTab is the
 * selection, matched to each tab by tabValue at bind time. A click stores the tab there, rebinds
 * the row, calls ModuleLandIncomeRangeTypeTabs.resetSelection and refreshes the chart with true.
 */
package com.evlavo.fund.profitreport.modules.profit.land;

import android.app.Activity;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.adapter.group.ItemBinder;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.util.ArrayList;
import java.util.List;

// 顶部收益类型选择的Tab:( 目前是六个)
public class ModuleLandIncomeTypeTabs extends ContractLandAssetProfit.Module {

    private TypedAdapter<TotalAccumulateIncomeTab.IncomeTypeTab> tabAdapter;
    /**
     * Rebuilt as a new list on every data update; click handlers pass it back to the adapter to
     * rebind.
     */
    private List<TotalAccumulateIncomeTab.IncomeTypeTab> tabs = new ArrayList<>();
    /**
     * Example: a 1080px screen at 3x gives (1080 - 90) / 6 = 165px before data arrives.
     */
    private int tabWidth = 0;

    @Override
    public void attach(ContractLandAssetProfit.LandProfitView owner) {
        super.attach(owner);

        // The 30dp subtracted here is the outer margin, per the comment below.
        final Activity context = owner.getActivity();
        // 最外层的margin 宽度
        tabWidth = (SysUtils.getWidth(context) - DensityUtils.dp2px(30)) / 6;

        RecyclerView tabList = context.findViewById(R.id.bottom_tab_list);
        // Scrolling is disabled so all tabs fit in one fixed row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        tabList.setLayoutManager(layoutManager);


        tabAdapter = new TypedAdapter.AdapterBuilder<TotalAccumulateIncomeTab.IncomeTypeTab>()
                .viewFactory((group, viewType) -> new RecyclerView.ViewHolder(LayoutInflater.from(group.getContext())
                        .inflate(R.layout.gm_item_accumulate_income_tab, group, false)) {
                })
                .binder(new IncomeTypeTabBinder())
                .build();
        tabList.setAdapter(tabAdapter);

        // ViewModel 塞过来的数据 进行分发处理
        owner.getViewModel().tabsLiveData.observe(owner.getActivity(), newData -> {
            // A null or empty list leaves the current tabs and selection untouched.
            if (newData == null || CollectionUtils.isEmpty(newData.incomeTypeTabs)) {
                return;
            }
            tabs = new ArrayList<>();
            List<TotalAccumulateIncomeTab.IncomeTypeTab> incomeTypeTabs = newData.incomeTypeTabs;
            // Both branches prepend the "全部" tab, but only the first update with no selection
            // chooses it. A kept selection from an older list still highlights, because binding
            // compares tabValue rather than identity.
            if (owner.getViewModel().incomeTypeTab == null) {
                tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("全部", ""));
                owner.getViewModel().incomeTypeTab = tabs.get(0);
            } else {
                tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("全部", ""));
            }
            tabs.addAll(incomeTypeTabs);

            // With 7 tabs: 990 / 7 = 141px.
            tabWidth = (SysUtils.getWidth(context) - DensityUtils.dp2px(30)) / tabs.size();

            tabAdapter.setData(tabs);

            Log.d("Tobin", "ModuleLandIncomeTypeTabs fetchChart");
            owner.getModule(ModuleLandProfitChart.class).refreshChart(false);
        });
    }

    private final class IncomeTypeTabBinder implements ItemBinder<TotalAccumulateIncomeTab.IncomeTypeTab, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull TotalAccumulateIncomeTab.IncomeTypeTab item) {
            // Without a view or a selected income type, binding stops early and leaves the holder
            // as previously bound.
            if (view == null) return;
            ConstraintLayout itemView = holder.itemView.findViewById(R.id.itemView);
            TextView titleView = holder.itemView.findViewById(R.id.tv_title);

            itemView.getLayoutParams().width = tabWidth;

            // A tab counts as selected when its tabValue equals the selection's; the "全部" tab
            // matches by its empty value.
            TotalAccumulateIncomeTab.IncomeTypeTab combindTypeValue = view.getViewModel().incomeTypeTab;
            if (combindTypeValue == null) return;

            // The first tab's background is built in code with a stroke and one of two fill
            // colours; the other tabs use drawable resources.
            if (position == 0) {
                itemView.setBackground(StringUtils.isEqual(combindTypeValue.tabValue, item.tabValue) ? new ShapeCreator().strokeWidth(1).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_4e90f0)).solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc)).build() :
                        new ShapeCreator().strokeWidth(1).strokeColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_4e90f0)).solidColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_f8faff)).build());
            } else {
                itemView.setBackground(StringUtils.isEqual(combindTypeValue.tabValue, item.tabValue) ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_center_press_shape) :
                        ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_center_normal_shape));
            }

            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            titleView.setTextColor(StringUtils.isEqual(combindTypeValue.tabValue, item.tabValue) ? ContextCompat.getColor(holder.itemView.getContext(), R.color.white) : ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_6172dc));

            titleView.setText(item.tabName);

            // The order matters: incomeTypeTab must be set before resetSelection, because its
            // updateYearIncomes looks up years for the new income type before the chart refreshes.
            holder.itemView.setOnClickListener(v -> {
                if (view == null) return;
                view.getViewModel().incomeTypeTab = item;
                tabAdapter.setData(tabs);

                view.getModule(ModuleLandIncomeRangeTypeTabs.class).resetSelection();
                view.getModule(ModuleLandProfitChart.class).refreshChart(true);
            });

        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

}
