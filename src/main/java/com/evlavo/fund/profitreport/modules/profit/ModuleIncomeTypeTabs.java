package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 累积收益上面tab切换模块
 *
 */
public class ModuleIncomeTypeTabs extends ContractProfit.Module {


    private TriangleView triangleView;

    // 加载的tab集
    private List<TotalAccumulateIncomeTab.IncomeTypeTab> tabs = new ArrayList<>();

    // 溢出的tab集
    private List<TotalAccumulateIncomeTab.IncomeTypeTab> overflowTabs = new ArrayList<>();

    // tab adapter
    private TypedAdapter<TotalAccumulateIncomeTab.IncomeTypeTab> tabAdapter;

    // 累计收益原始数据集合
    private TotalAccumulateIncomeTab incomeData;

    // 计算tab的宽度
    private int tabWidth = 0;

    // 屏幕宽度
    private int screenWidth = 0;

    @Override
    public void bind(ContractAssetProfitOptionsReport.View2 report, ContractProfit bizContract) {
        super.bind(report, bizContract);

        View contentView = report.getFragment().getView();
        Context context = report.getFragment().getContext();
        if (null != contentView && null != context) {

            screenWidth = SysUtils.getWidth(context);
            // 30 = 首尾预留margin  5 = 显示tab数量
            tabWidth = (screenWidth - DensityUtils.dp2px(30f)) / 5;

            RecyclerView tipRecyclerView = contentView.findViewById(R.id.top_tab_list);
            triangleView = contentView.findViewById(R.id.topTabRightTriangleView);

            RecyclerView.LayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollHorizontally() {
                    // Horizontal scrolling is disabled because every slot is sized to fit the row
                    // exactly, so all tabs are always visible.
                    return false;
                }
            };
            tipRecyclerView.setLayoutManager(manager);
            tabAdapter = new TypedAdapter.AdapterBuilder<TotalAccumulateIncomeTab.IncomeTypeTab>()
                    .setHolderCreator((parent, viewType) -> {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gm_item_accumulate_income_tab, parent, false);
                        return new RecyclerView.ViewHolder(view) {
                        };
                    })
                    .setBinder(new TabBinder())
                    .build();
            tipRecyclerView.setAdapter(tabAdapter);

            report.createViewModel().accumulateIncomeTab.observe(report.getFragment(), data -> {
                if (null != data && !CollectionUtils.isEmpty(data.incomeTypeTabs)) {
                    incomeData = data;
                    tabs = new ArrayList<>();
                    overflowTabs = new ArrayList<>();
                    List<TotalAccumulateIncomeTab.IncomeTypeTab> tabData = data.incomeTypeTabs;
                    //用户点开的tab值
                    TotalAccumulateIncomeTab.IncomeTypeTab selectedTab = report.createViewModel().selectedIncomeTypeTab;
                    // 如果tab 小于5 则正常加载，大于则溢出
                    if (tabData.size() < 5) {
                        // Fewer than five data tabs means at most five slots in total ("全部" plus
                        // up to four), so nothing overflows and the popup arrow is hidden.
                        tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("全部", ""));
                        tabs.addAll(tabData);
                        triangleView.setVisibility(View.GONE);
                    } else {
                        tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("全部", ""));
                        // With five or more tabs the bar is always five slots: "全部", the first
                        // three data tabs, then a fifth slot; data from index 3 on goes to the
                        // popup, so data tab 3 appears both there and possibly in slot five.
                        tabs.addAll(tabData.subList(0, 3));
                        if (null != selectedTab) {
                            //选中的tab不在前三个且值不为空时放到第五个位置，否则第五个显示“其他”
                            if (StringUtils.isEqual(selectedTab.tabValue, tabData.get(0).tabValue) ||
                                    StringUtils.isEqual(selectedTab.tabValue, tabData.get(1).tabValue) ||
                                    StringUtils.isEqual(selectedTab.tabValue, tabData.get(2).tabValue) || TextUtils.isEmpty(selectedTab.tabValue)) {
                                // A selection that is already one of the first three, or is "全部"
                                // with an empty value, does not need slot five, so it shows the
                                // "其他" entry with an unselected-colour arrow.
                                tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("其他", "other"));
                                triangleView.setVisibility(View.VISIBLE);
                                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6172dc)).invalidate();
                            } else {
                                // A remembered selection from the overflow list takes slot five so
                                // it stays visible and highlighted after reload; the white arrow
                                // matches the selected background.
                                tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab(selectedTab.tabName, selectedTab.tabValue));
                                triangleView.setVisibility(View.VISIBLE);
                                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
                            }
                        } else {
                            tabs.add(new TotalAccumulateIncomeTab.IncomeTypeTab("其他", "other"));
                            triangleView.setVisibility(View.VISIBLE);
                            triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6172dc)).invalidate();
                        }
                        // 其他加到overflowsTabs
                        overflowTabs.addAll(tabData.subList(3, tabData.size()));
                    }

                    if (null == selectedTab) {
                        // On first load "全部" becomes the selection, so the binder, which skips
                        // styling when there is no selection, has something to compare against.
                        report.createViewModel().selectedIncomeTypeTab = tabs.get(0);    //加载显示后记录选中的tab
                    }
                    if (!CollectionUtils.isEmpty(tabs)) {
                        // Recomputed from the real slot count so the tabs fill the row; for
                        // example, with two data tabs there are three slots, each a third of the
                        // screen width minus 30dp.
                        tabWidth = (screenWidth - DensityUtils.dp2px(30f)) / tabs.size();
                    }
                    tabAdapter.setItems(tabs);
                    Log.d("Milo", "ModuleIncomeTypeTabs fetchChart");
                    // The range tabs and the chart read the selection recorded above, so they are
                    // refreshed only after it has been set.
                    bizContract.getModule(ModuleIncomeRangeTypeTabs.class).refreshYearIncomes(data);
                    bizContract.getModule(ModuleProfitChart.class).fetchChart();
                }
            });
        }

    }



    @Override
    public void destroy() {
        super.destroy();

    }

    /**
     * tab适配器
     */
    private final class TabBinder implements ItemBinder<TotalAccumulateIncomeTab.IncomeTypeTab, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, int position, TotalAccumulateIncomeTab.IncomeTypeTab tab) {
            if (null == report) {
                return;
            }
            ConstraintLayout itemView = holder.itemView.findViewById(R.id.itemView);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            // The width is set on every bind because tabWidth can change when a new data set
            // arrives with a different tab count.
            itemView.getLayoutParams().width = tabWidth;

            // 如果当前点击的tab值相同,则是选中的tab底色修改为深底白字
            TotalAccumulateIncomeTab.IncomeTypeTab selectedTab = report.createViewModel().selectedIncomeTypeTab;
            if (null == selectedTab) {
                return;
            }

            // 区分左右
            if (position == 0) { //首tab
                itemView.setBackground(StringUtils.isEqual( selectedTab.tabValue,tab.tabValue) ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_left_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_left_normal_shape));
            } else if (position == tabs.size() - 1) {//尾tab
                itemView.setBackground(StringUtils.isEqual( selectedTab.tabValue,tab.tabValue) ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_right_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_right_normal_shape));
            } else {//中间tab
                itemView.setBackground(StringUtils.isEqual( selectedTab.tabValue,tab.tabValue) ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_center_press_shape) : ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_top_tab_center_normal_shape));
            }

            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            title.setTextColor(StringUtils.isEqual( selectedTab.tabValue,tab.tabValue) ? ContextCompat.getColor(holder.itemView.getContext(),  R.color.white) : ContextCompat.getColor(holder.itemView.getContext(),  R.color.cl_6172dc));
            if (position == tabs.size() - 1) {
                //尾tab文字后留出空格
                title.setText(String.format("%s  ", tab.tabName));
            } else {
                title.setText(tab.tabName);
            }

            // 点击事件
            holder.itemView.setOnClickListener(v -> {
                if (null == contractProfit || null == report || null == report.getFragment().getContext()) {
                    return;
                }
                //点击最后一个tab且存在溢出的tab则弹popupWindow
                if (position == tabs.size() - 1 && overflowTabs.size() > 0) {

                    showMorePopup(holder.itemView);
                    // This compares against the selection captured at bind time, which is current
                    // because every selection change calls setItems and rebinds.
                    if (StringUtils.isEqual( selectedTab.tabValue,tab.tabValue)) {
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.UP.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
                    } else {
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.UP.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6172dc)).invalidate();
                    }

                } else {
                    //点击其他tab
                    replaceLastTabWithOther();  //始终要显示第五个入口为“其他”的tab
                    report.createViewModel().selectedIncomeTypeTab = tab; //点击tab记录选中值
                    tabAdapter.setItems(tabs);
                    if (overflowTabs.size() > 0) {
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6172dc)).invalidate();
                    } else {
                        triangleView.setVisibility(View.GONE);
                    }
                    contractProfit.getModule(ModuleIncomeRangeTypeTabs.class).applyTabSelection();    //应用已经选中的累积时间范围
                    contractProfit.getModule(ModuleProfitChart.class).fetchChart(); //重新请求图表数据
                }
                // 按位置埋点  点击“其他”tab(指第五个入口）且不存在溢出的tab也算点击了
                if (position < AnalyticsHelper.codeGroup81620.length) {
                    if (!(position == tabs.size() - 1 && overflowTabs.size() > 0)) {
                        AnalyticsHelper.trackEventVarargs(report.getFragment().getContext(), AnalyticsHelper.codeGroup81620[position]);
                    }
                }
            });
        }


    }

    //替换列表最后位置的tab
    private void replaceLastTabWithOther() {
        if (null == incomeData || CollectionUtils.isEmpty(incomeData.incomeTypeTabs)) {
            return;
        }
        // Both sizes must exceed four so that index 4 exists; this is only true in the overflow
        // layout.
        if (incomeData.incomeTypeTabs.size() > 4 && tabs.size() > 4) {
            tabs.set(4, new TotalAccumulateIncomeTab.IncomeTypeTab("其他", "other"));
        }
    }

    /**
     * 弹出“更多”popupWindow
     */
    private void showMorePopup(View contentView) {

        if (null == report || null == report.getFragment().getContext()) {
            return;
        }
        ListPopupWindow popupWindow = new ListPopupWindow(report.getFragment().getContext());
        // Modal mode makes the popup take touches and dismiss when the user taps outside it, which
        // triggers the arrow reset listener.
        popupWindow.setModal(true);
        popupWindow.setAnchorView(contentView);
        popupWindow.setContentWidth(DensityUtils.dp2px(85f));
        popupWindow.setVerticalOffset(DensityUtils.dp2px(5f));
        // This shifts the 85dp popup left from the anchor's left edge so it lines up under the
        // last tab.
        popupWindow.setHorizontalOffset(-DensityUtils.dp2px(25f));
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(report.getFragment().getContext(), R.drawable.gm_shap_r5_4e91f0_conten_white));

        // Dismissing the popup, whether by a pick or by cancelling, turns the arrow back down. It
        // is white only when the selection is the one shown in the last slot, which matches that
        // slot's selected background.
        popupWindow.setOnDismissListener(() -> {
            if (null == report || null == report.getFragment().getContext()) {
                return;
            }
            // 更多弹出框隐藏时展示一个三角形
            //触发三角形初始化数据不能为空
            TotalAccumulateIncomeTab.IncomeTypeTab selectedTab = report.createViewModel().selectedIncomeTypeTab;
            if (null == selectedTab) {
                return;
            }
            String lastTabIncomeTypeDes = "";
            if (!CollectionUtils.isEmpty(tabs)) {
                TotalAccumulateIncomeTab.IncomeTypeTab lastTab = tabs.get(tabs.size() - 1);
                lastTabIncomeTypeDes = lastTab.tabValue;
            }
            // 如果当前点击的tab值相同,则是选中的tab底色修改为深底白字
            if (StringUtils.isEqual( selectedTab.tabValue,lastTabIncomeTypeDes)) {
                // 更多弹出框隐藏时展示一个三角形
                triangleView.setVisibility(View.VISIBLE);
                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();
            } else {
                // 更多弹出框隐藏时展示一个三角形
                triangleView.setVisibility(View.VISIBLE);
                triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6172dc)).invalidate();
            }
        });

        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return overflowTabs.size();
            }

            @Override
            public Object getItem(int position) {
                return overflowTabs.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (null == report) {
                    return convertView;
                }
                ItemHolder holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(report.getFragment().getContext()).inflate(R.layout.gm_profit_other_item_income_type, null);
                    holder = new ItemHolder();
                    holder.label = convertView.findViewById(R.id.tv_item);
                    holder.divider = convertView.findViewById(R.id.divider);
                    holder.dotLeft = convertView.findViewById(R.id.dot_left);
                    convertView.setTag(holder);
                } else {
                    holder = (ItemHolder) convertView.getTag();
                }
                // The last popup row has no divider below it.
                holder.divider.setVisibility(position == overflowTabs.size() - 1 ? View.GONE : View.VISIBLE);
                //这里显示※已经被选中的tabs
                TotalAccumulateIncomeTab.IncomeTypeTab selectedTab = report.createViewModel().selectedIncomeTypeTab;
                // Labels are set only when the overflow layout is active; otherwise a recycled row
                // would keep its old text.
                if (overflowTabs.size() > position && tabs.size() > 4) {
                    if (selectedTab != null && StringUtils.isEqual( selectedTab.tabValue ,overflowTabs.get(position).tabValue)) {
                        holder.label.setText(overflowTabs.get(position).tabName);
                        holder.dotLeft.setVisibility(View.VISIBLE);
                    } else {
                        holder.label.setText(overflowTabs.get(position).tabName);
                        holder.dotLeft.setVisibility(View.GONE);
                    }
                }
                convertView.setOnClickListener((View v) -> {
                    if (null == contractProfit || null == report || null == report.getFragment().getContext()) {
                        return;
                    }
                    if (tabs.size() > 4) {
                        replaceLastTabWithOther();  //始终要显示第五个入口为“其他”的tab
                        // The selection is taken from overflowTabs when the row is clicked, so it
                        // is the list current at that time and not the one present when the row
                        // was built.
                        report.createViewModel().selectedIncomeTypeTab = overflowTabs.get(position);
                        // The chosen overflow item replaces "其他" in slot five and becomes the
                        // highlighted tab.
                        tabs.set(4, report.createViewModel().selectedIncomeTypeTab);
                        tabAdapter.setItems(tabs);
                        popupWindow.dismiss();
                        //点击溢出的选项时展示深底的三角形
                        triangleView.setVisibility(View.VISIBLE);
                        triangleView.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white)).invalidate();

                        contractProfit.getModule(ModuleIncomeRangeTypeTabs.class).applyTabSelection();    //应用已经选中的累积时间范围
                        contractProfit.getModule(ModuleProfitChart.class).fetchChart(); //重新请求图表数据
                        //溢出条目的埋点位置从第五个开始
                        int eventIndex = position + 4;
                        if (eventIndex < AnalyticsHelper.codeGroup81620.length) {
                            AnalyticsHelper.trackEventVarargs(report.getFragment().getContext(), AnalyticsHelper.codeGroup81620[eventIndex]);
                        }
                    }
                });
                return convertView;
            }
        };
        popupWindow.setAdapter(adapter);
        popupWindow.show();
    }

    /**
     * Holds the row views of a recycled popup row, so findViewById runs only when the row is
     * inflated.
     */
    public static class ItemHolder {
        TextView label;
        View divider;
        View dotLeft;
    }
}
