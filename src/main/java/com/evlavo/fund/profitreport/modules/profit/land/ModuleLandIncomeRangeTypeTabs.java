/*
 * Drives the row of range-type tabs on the land profit screen, plus a popup list of years that
 * opens from the last tab when year data exists. Data arrives through the view model's
 * tabsLiveData. The observer stores the tabs and a working copy, gives each tab an equal share of
 * the screen width less 130dp, and renders them through applyTabSelection. Selection lives in the
 * view model: a set conditionRangeTypeTab means a plain range tab is chosen, and a set yearIncomes
 * means a year from the popup is chosen. Each choice asks ModuleLandProfitChart to refresh, while
 * refreshArrow keeps the triangle indicator in step. ModuleLandIncomeTypeTabs calls resetSelection
 * when the income type changes.
 */
package com.evlavo.fund.profitreport.modules.profit.land;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.component.widgets.ArrowBubbleDrawable;
import com.evlavo.component.widgets.TriangleView;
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

// 区间类型 Tab 切换
public class ModuleLandIncomeRangeTypeTabs extends ContractLandAssetProfit.Module {

    /**
     * Renders whichever list applyTabSelection or resetSelection last passed in; refreshArrow and
     * the popup's dismiss listener read its current data to see whether the last tab is selected.
     */
    private TypedAdapter<TotalAccumulateIncomeTab.IncomeRangeTypeTab> rangeTabAdapter;
    /**
     * Bind and click code compare a position with this list's size to find the last tab, and
     * clearDefaultSelect and resetSelection rewrite its defaultSelect flags in place.
     */
    private List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> rangeTabs; // 原始数据
    /**
     * A new shallow copy is made on each data update, and applyTabSelection overwrites its last
     * slot with a tab built from the chosen year. The other elements are the same objects as in
     * rangeTabs, so clearing their flags here clears them there too.
     */
    private List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> rangeTabsCopy;// 每次更改这个集合的时候都需要重新拷贝一份

    /**
     * Holds the years of the selected income type, found by updateYearIncomes. When it is null or
     * empty, the last tab opens no popup and the triangle is hidden.
     */
    private List<TotalAccumulateIncomeTab.YearIncomes> yearIncomes = new ArrayList<>();
    /**
     * Pixel width given to every tab at bind time. Example: a 1080px screen at 3x density gives
     * dp2px(130) = 390, so (1080 - 390) / 5 = 138 before data arrives.
     */
    private int tabWidth = 0;

    private RecyclerView rangeTabList;
    /**
     * Indicator shown over the last tab; applyTabSelection sets its right margin from tabWidth,
     * and its colour and direction follow the selection state.
     */
    private TriangleView topTriangle;

    @Override
    public void attach(ContractLandAssetProfit.LandProfitView owner) {
        super.attach(owner);
        final Activity context = owner.getActivity();

        tabWidth = (SysUtils.getWidth(context) - DensityUtils.dp2px(130)) / 5;

        rangeTabList = context.findViewById(R.id.top_tab_list);
        topTriangle = context.findViewById(R.id.topTabRightTriangleView);


        // Horizontal scrolling is disabled so the tabs stay fixed in one row, sized to fill the
        // width instead.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rangeTabList.setLayoutManager(layoutManager);


        // Every item inflates the same tab layout, and all binding happens in RangeTabViewBinder.
        rangeTabAdapter = new TypedAdapter.AdapterBuilder<TotalAccumulateIncomeTab.IncomeRangeTypeTab>()
                .viewFactory((group, viewType1) -> new RecyclerView.ViewHolder(LayoutInflater.from(group.getContext())
                        .inflate(R.layout.gm_item_accumulate_income_tab, group, false)) {
                })
                .binder(new RangeTabViewBinder())
                .build();
        rangeTabList.setAdapter(rangeTabAdapter);

        // ViewModel 塞过来的数据 进行分发处理
        owner.getViewModel().tabsLiveData.observe(owner.getActivity(), newData -> {
            // A null or empty tab list is ignored, so the previously shown tabs stay on screen.
            if (newData == null || CollectionUtils.isEmpty(newData.incomeRangeTypeTabs)) {
                return;
            }
            rangeTabs = newData.incomeRangeTypeTabs;
            rangeTabsCopy = new ArrayList<>();
            rangeTabsCopy.addAll(rangeTabs);

            // The width is recomputed from the real tab count; with 4 tabs on the screen above,
            // 690 / 4 = 172px.
            tabWidth = (SysUtils.getWidth(context) - DensityUtils.dp2px(130)) / rangeTabs.size();

            // If both or neither of conditionRangeTypeTab and the view-model yearIncomes are set,
            // applyTabSelection passes no new data to the adapter.
            applyTabSelection(rangeTabs, rangeTabsCopy);
            // 区间类型可能会变 ，但是不可能为空。
            updateYearIncomes(newData);

        });
    }

    private void updateYearIncomes(TotalAccumulateIncomeTab newData) {

        // Clears the years first; an entry is taken only if its tabValue equals the view model's
        // incomeTypeTab.tabValue, and the first match wins.
        if (view == null) return;

        yearIncomes = null;
        if (newData == null || CollectionUtils.isEmpty(newData.incomeTypeYearRates)) {
            refreshArrow();
            return;
        }

        for (TotalAccumulateIncomeTab.IncomeTypeYearRate typeYearRate : newData.incomeTypeYearRates) {
            // With no income type selected, every entry is skipped and yearIncomes stays null.
            if (view.getViewModel().incomeTypeTab == null) continue;
            if (StringUtils.isEqual(typeYearRate.tabValue, view.getViewModel().incomeTypeTab.tabValue)) {
                yearIncomes = typeYearRate.yearIncomes;
                break;
            }
        }

        // 更新年份数据之后 需要刷新箭头状态
        refreshArrow();

    }

    /**
     * Binds one range tab: width, position-based background, title, text colour, and the click
     * behaviour that depends on whether the tab is the last one and years exist.
     */
    private final class RangeTabViewBinder implements ItemBinder<TotalAccumulateIncomeTab.IncomeRangeTypeTab, RecyclerView.ViewHolder> {

        @Override
        public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull TotalAccumulateIncomeTab.IncomeRangeTypeTab item) {
            ConstraintLayout itemView = holder.itemView.findViewById(R.id.itemView);
            TextView titleView = holder.itemView.findViewById(R.id.tv_title);

            // The width is set on every bind, so a tabWidth change takes effect as items are
            // rebound.
            itemView.getLayoutParams().width = tabWidth;

            // The first position gets the left shape, the last gets the right shape, and the rest
            // get the center shape; each uses its pressed variant when the tab is the default.
            if (position == 0) {
                itemView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_left_press_shape) :
                        ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_left_normal_shape));
            } else if (!CollectionUtils.isEmpty(rangeTabs) && position == rangeTabs.size() - 1) {
                // 右边 拿rangeTabs 因为rangeTabsCopy 可能会把syse 去掉
                itemView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_right_press_shape) :
                        ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_right_normal_shape));
            } else {
                itemView.setBackground(item.isDefault() ? ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_center_press_shape) :
                        ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.bg_gm_accumulate_income_bottom_tab_center_normal_shape));
            }

            //保留空格
            if (!CollectionUtils.isEmpty(yearIncomes) && position == rangeTabs.size() - 1) {
                titleView.setText(String.format("%s  ", item.rangTypeName));
            } else {
                titleView.setText(item.rangTypeName);
            }
            titleView.setTextColor(item.isDefault() ? ContextCompat.getColor(holder.itemView.getContext(), R.color.white) : ContextCompat.getColor(holder.itemView.getContext(), R.color.cl_878ba5));

            // A click on the last tab with years present opens the popup with the triangle
            // pointing up. Any other click makes this tab the only selected range tab.
            holder.itemView.setOnClickListener(v -> {
                if (view == null) return;

                if (!CollectionUtils.isEmpty(yearIncomes) && position == rangeTabs.size() - 1) {
                    // Re-applies the current selection state without changing it before the popup
                    // opens.
                    applyTabSelection(rangeTabs, rangeTabsCopy);
                    showYearPopup(holder.itemView);
                    topTriangle.setVisibility(View.VISIBLE);
                    topTriangle.setDirection(TriangleView.TriangleDirection.UP.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.white)).invalidate();
                } else {
                    // All flags are cleared first, so exactly one range tab is marked "1".
                    clearDefaultSelect();
                    item.defaultSelect = "1";
                    if (!CollectionUtils.isEmpty(yearIncomes)) {
                        topTriangle.setVisibility(View.VISIBLE);
                        topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.cl_878ba5)).invalidate();
                    } else {
                        topTriangle.setVisibility(View.GONE);
                    }
                    // Clearing yearIncomes and setting conditionRangeTypeTab sends
                    // applyTabSelection into its first branch. It then shows rangeTabs, which
                    // drops any year tab substituted earlier.
                    view.getViewModel().yearIncomes = null;
                    view.getViewModel().conditionRangeTypeTab = item;
                    applyTabSelection(rangeTabs, rangeTabsCopy);
                    view.getModule(ModuleLandProfitChart.class).refreshChart(true);
                }
            });

        }
    }


    /**
     * 根据选中的区间或年份刷新 Tab 列表
     */
    private void applyTabSelection(List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> rangeTabs, List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> copyTabs) {
        // Places the triangle at half a tab from the right less 18dp. Example: tabWidth 172 at 3x
        // gives 86 - 54 = 32px.
        if (view == null) return;

        ((ConstraintLayout.LayoutParams) topTriangle.getLayoutParams()).rightMargin = tabWidth / 2 - DensityUtils.dp2px(18);

        if (view.getViewModel().conditionRangeTypeTab != null && view.getViewModel().yearIncomes == null) {// 普通的TAB 点击了，不用拼装历年列表
            rangeTabAdapter.setData(rangeTabs);
        } else if (view.getViewModel().conditionRangeTypeTab == null && view.getViewModel().yearIncomes != null) {
            // 如果是区间类型组装一条已经选中的历年，就要全部tab 取消默认
            for (TotalAccumulateIncomeTab.IncomeRangeTypeTab copyTab : copyTabs) {
                // Because the copy shares element objects with rangeTabs, this also unselects
                // every tab in rangeTabs.
                copyTab.defaultSelect = "0";
            }
            // Puts a new tab built from the chosen year, with "1" as its last argument, into the
            // last slot of the copy only; rangeTabs keeps the original last range tab.
            copyTabs.set(copyTabs.size() - 1, new TotalAccumulateIncomeTab.IncomeRangeTypeTab(view.getViewModel().yearIncomes.year, "", "1"));
            rangeTabAdapter.setData(copyTabs);
        }
    }

    // 展示弹框
    private void showYearPopup(View anchor) {
        if (this.view == null) return;
        // The width is recomputed locally from rangeTabs rather than read from the field, and is 0
        // when there are no tabs.
        final int tabWidth = !CollectionUtils.isEmpty(rangeTabs) ? (SysUtils.getWidth(this.view.getActivity()) - DensityUtils.dp2px(130)) / rangeTabs.size() : 0;


        ListPopupWindow popupWindow = new ListPopupWindow(this.view.getActivity());
        // 设置蒙版层 点击跳转外部,设置为True 代表还是留在当前
        popupWindow.setModal(true);
        popupWindow.setContentWidth(DensityUtils.dp2px(160));
        // 居中
        popupWindow.setHorizontalOffset(-(DensityUtils.dp2px(160) - tabWidth) / 2);

        popupWindow.setVerticalOffset(DensityUtils.dp2px(5));
        popupWindow.setAnchorView(anchor);
        ArrowBubbleDrawable popupBackground = new ArrowBubbleDrawable();
        popupBackground.setFillMode(ArrowBubbleDrawable.FillMode.FILL_AND_STROKE);
        popupBackground.setStrokeWidth(DensityUtils.dp2px(1));
        popupBackground.setStrokeColor(ContextCompat.getColor(this.view.getActivity(), R.color.cl_eaeaea));  // 边框颜色
        popupBackground.setFillColor(ContextCompat.getColor(this.view.getActivity(), R.color.white));     // 填充颜色
        popupBackground.setCornerRadius(DensityUtils.dp2pxRound(5)); // 圆角半径
        popupBackground.setArrowDirection(ArrowBubbleDrawable.ArrowDirection.UP); // 向上的三角形
        // Puts the bubble's arrow near the popup's middle: 240 - 30 = 210px at 3x.
        popupBackground.setArrowOffset(DensityUtils.dp2px(160) / 2 - DensityUtils.dp2px(10)); // 三角形占据宽度（偏移量+单宽度）
        popupWindow.setBackgroundDrawable(popupBackground);

        // On dismiss, the triangle always points down; it is white when years exist and the last
        // shown tab is selected, grey otherwise.
        popupWindow.setOnDismissListener(
                () -> {
                    if (view == null) {
                        return;
                    }
                    List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> currentTabData = rangeTabAdapter.getData();

                    // 有历年数据 并且 最后一项 是选中状态
                    if (!CollectionUtils.isEmpty(yearIncomes) && currentTabData.get(currentTabData.size() - 1).isDefault()) {
                        topTriangle.setVisibility(View.VISIBLE);
                        topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.white)).invalidate();
                    } else {
                        topTriangle.setVisibility(View.VISIBLE);
                        topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.cl_878ba5)).invalidate();
                    }
                }
        );
        // The adapter reads the yearIncomes field on each call rather than a snapshot taken when
        // the popup opened.
        popupWindow.setAdapter(new BaseAdapter() {


            @Override
            public int getCount() {
                return yearIncomes.size();
            }

            @Override
            public Object getItem(int position) {
                return yearIncomes.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                if (view == null) return convertView;

                YearItemHolder holder;
                if (convertView == null) {
                    // A row is inflated and styled once, then reused through the tag-held
                    // YearItemHolder; only padding, divider, text and dot change per position.
                    convertView = LayoutInflater.from(view.getActivity()).inflate(R.layout.gm_profit_other_item_income_type, null);
                    holder = new YearItemHolder();
                    holder.titleView = convertView.findViewById(R.id.tv_item);
                    holder.divider = convertView.findViewById(R.id.divider);
                    holder.dotView = convertView.findViewById(R.id.dot_right);


                    holder.titleView.setTextColor(ContextCompat.getColor(convertView.getContext(), R.color.cl_878ba5));
                    holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                    holder.dotView.setBackground(ShapeCreator.createRounded(ContextCompat.getColor(convertView.getContext(), R.color.cl_878ba5), 3));

                    convertView.setTag(holder);

                } else {
                    holder = (YearItemHolder) convertView.getTag();
                }
                // Only the first row gets top padding.
                if (position == 0) {
                    convertView.setPadding(DensityUtils.dp2px(10), DensityUtils.dp2px(10), DensityUtils.dp2px(10), 0);

                } else {
                    convertView.setPadding(DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10), 0);
                }

                // The divider is hidden under the last year.
                holder.divider.setVisibility(position == yearIncomes.size() - 1 ? View.GONE : View.VISIBLE);
                holder.divider.setBackgroundColor(ContextCompat.getColor(convertView.getContext(), R.color.cl_eaeaea));

                TotalAccumulateIncomeTab.YearIncomes selectedYear = view.getViewModel().yearIncomes;
                // The dot marks the year currently stored in the view model, matched by its year
                // string.
                if (selectedYear != null && StringUtils.isEqual(selectedYear.year, yearIncomes.get(position).year)) {
                    holder.titleView.setText(yearIncomes.get(position).year);
                    holder.dotView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setText(yearIncomes.get(position).year);
                    holder.dotView.setVisibility(View.GONE);
                }

                // Picking a year dismisses the popup and switches the view model to year mode:
                // conditionRangeTypeTab becomes null and yearIncomes becomes this year.
                // applyTabSelection then takes its second branch, and the chart reloads.
                convertView.setOnClickListener(v -> {
                    if (view == null) return;

                    popupWindow.dismiss();
                    // 选中,清除区间的默认选中
                    view.getViewModel().conditionRangeTypeTab = null;
                    view.getViewModel().yearIncomes = yearIncomes.get(position);
                    applyTabSelection(rangeTabs, rangeTabsCopy);

                    topTriangle.setVisibility(View.VISIBLE);
                    topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.white)).invalidate();
                    view.getModule(ModuleLandProfitChart.class).refreshChart(true);
                });

                return convertView;
            }


        });

        popupWindow.show();
    }

    // 不管从Tab 再选中还是 从年份选中 ，之前的TAB的选中都应该取消
    private void clearDefaultSelect() {
        // Only rangeTabs is walked, but the copy shares those objects, so its flags are cleared as
        // well.
        for (TotalAccumulateIncomeTab.IncomeRangeTypeTab incomeRangeTypeTab : rangeTabs) {
            incomeRangeTypeTab.defaultSelect = "0";
        }
    }

    /**
     * 自己展示自己
     */
    public void show() {
        rangeTabList.setVisibility(View.VISIBLE);
        refreshArrow();
    }

    /**
     * 自己隐藏自己
     */
    public void hide() {
        // INVISIBLE keeps the row's space in the layout, unlike the GONE used in refreshArrow.
        rangeTabList.setVisibility(View.INVISIBLE);
        topTriangle.setVisibility(View.INVISIBLE);
    }

    // 刷新箭头状态
    private void refreshArrow() {
        if (view == null) {
            return;
        }
        // The triangle shows only when years exist and the adapter holds tabs. It is white if the
        // last shown tab is selected and grey otherwise, always pointing down.
        List<TotalAccumulateIncomeTab.IncomeRangeTypeTab> currentTabData = rangeTabAdapter.getData();

        // 有历年数据 并且 最后一项 是选中状态
        if (!CollectionUtils.isEmpty(yearIncomes) && !CollectionUtils.isEmpty(currentTabData)) {
            if (currentTabData.get(currentTabData.size() - 1).isDefault()) {
                topTriangle.setVisibility(View.VISIBLE);
                topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.white)).invalidate();
            } else {
                topTriangle.setVisibility(View.VISIBLE);
                topTriangle.setDirection(TriangleView.TriangleDirection.DOWN.id).setColor(ContextCompat.getColor(view.getActivity(), R.color.cl_878ba5)).invalidate();
            }
        } else {
            topTriangle.setVisibility(View.GONE);
        }
    }

    /**
     * Re-marks the range tab whose rangTypeValue matches the view model's incomeRangeTypeTab and
     * returns to plain-tab mode. It then recomputes the years for the new income type from the
     * LiveData's current value.
     */
    public void resetSelection() {
        if (view == null) return;
        if (CollectionUtils.isEmpty(rangeTabs)) {
            return;
        }
        // If incomeRangeTypeTab is null, every item is skipped and all existing flags stay as they
        // were.
        for (TotalAccumulateIncomeTab.IncomeRangeTypeTab item : rangeTabs) {
            // 收益类型 切换 导致其 切换
            if (view.getViewModel().incomeRangeTypeTab == null) {
                continue;
            }
            item.defaultSelect = "0";

            // 找到那个TAB 切换了，从新选中
            if (StringUtils.isEqual(item.rangTypeValue, view.getViewModel().incomeRangeTypeTab.rangTypeValue)) {
                item.defaultSelect = "1";
            }
        }

        // conditionRangeTypeTab may be set to null here, and with yearIncomes also null, later
        // applyTabSelection calls update nothing.
        view.getViewModel().conditionRangeTypeTab = view.getViewModel().incomeRangeTypeTab;
        view.getViewModel().yearIncomes = null;


        rangeTabAdapter.setData(rangeTabs);

        updateYearIncomes(view.getViewModel().tabsLiveData.getValue());

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    /**
     * Caches a year row's views so getView avoids repeated lookups.
     */
    public static class YearItemHolder {
        TextView titleView;
        View divider, dotView;
    }
}
