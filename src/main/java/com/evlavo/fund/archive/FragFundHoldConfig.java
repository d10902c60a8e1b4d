/*
 * Shows a fund's holdings configuration from the CcBean kept by the parent fragment's VmBasicInfo.
 * Each non-null value runs bindConfig, which fills a scale bar chart, an asset allocation pie
 * chart, three composition sections and a top holdings list. Each chart section hides itself when
 * its list is null or empty. The top holdings list prefers fund holdings over stock holdings. It
 * gets a new adapter on every bind, and an expand footer is added once the list is longer than the
 * adapter's maximum.
 */
package com.evlavo.fund.archive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.archive.basicinfo.VmBasicInfo;
import com.evlavo.fund.archive.fundinfo.HoldDetailAdapter;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.collect.ChartDataBuilder;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragFundHoldConfig extends AbsHbFrag {

    private View scaleLayout;
    private HbBarChart barChart;
    private View configLayout;
    private PieChart pieChart;

    private View stockLayout;
    private View bondLayout;
    private View areaLayout;
    private View heavyLayout;

    private TextView heavyNameView;
    private TextView dateChangeView;
    private TextView nameView;
    private ListView assetsList;

    private TextView expandText;
    private ImageView expandIcon;
    /**
     * Declared as HeavyHoldAdapter, but it may hold a HoldDetailAdapter, which must therefore be a
     * subtype.
     */
    private HeavyHoldAdapter adapter;
    /**
     * Survives rebinds, so each new adapter starts in the expand state the user last chose.
     */
    private boolean expanded;
    private View footerView;
    private VmBasicInfo basicInfoVm;
    private TextView compareTitleView;

    @Override
    protected int getLayoutId() {
        return R.layout.gm_fund_archive_hold_config;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        scaleLayout = rootView.findViewById(R.id.ll_scale);
        barChart = rootView.findViewById(R.id.bar_chart);
        configLayout = rootView.findViewById(R.id.ll_config);
        pieChart = rootView.findViewById(R.id.pie_chart);

        stockLayout = rootView.findViewById(R.id.lay_stock);
        bondLayout = rootView.findViewById(R.id.lay_bond);
        areaLayout = rootView.findViewById(R.id.lay_area);

        heavyLayout = rootView.findViewById(R.id.lay_havily);
        heavyNameView = heavyLayout.findViewById(R.id.tvFundHeavyName);
        dateChangeView = heavyLayout.findViewById(R.id.tv_date_change);
        nameView = heavyLayout.findViewById(R.id.tv_name);
        assetsList = heavyLayout.findViewById(R.id.lv_assets);
        compareTitleView = heavyLayout.findViewById(R.id.tv_title_compare);

        GroupAdjustHelper.setupBarChart(barChart);
        ChartStyler.stylePieChart(pieChart);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Scoped to the parent fragment, so this fragment must be hosted as a child and shares the
        // parent's data. The observer is tied to this fragment's lifecycle.
        basicInfoVm = ViewModels.get(getParentFragment(), VmBasicInfo.class);
        basicInfoVm.getCcData().observe(this, c -> {
            if (c != null) {
                bindConfig(c);
            }
        });
    }

    /**
     * Runs the sections in a fixed order: scale chart, allocation pie, stock, bond and region
     * composition, then top holdings. The last three sections are labelled stock composition, bond
     * composition and investment region.
     */
    public void bindConfig(CcBean c) {
        updateGmBarChart(c.gmList);
        updatePieChart(c.zcpzList);
        GroupAdjustHelper.showConfigDetail(2, getContext(), c.gpcfList, stockLayout, 1, "股票成分");
        GroupAdjustHelper.showConfigDetail(2, getContext(), c.zqcfList, bondLayout, 3, "债券成分");
        GroupAdjustHelper.showConfigDetail(2, getContext(), c.tzqyList, areaLayout, 7, "投资区域");
        showHeavyHold(c);
    }

    /**
     * A null or empty list hides the whole scale section instead of drawing an empty chart.
     */
    private void updateGmBarChart(List<CcBean.GmListBean> gmList) {
        if (gmList != null && gmList.size() > 0) {
            ViewUtils.setVisibilityIfChanged(scaleLayout, View.VISIBLE);
            barChart.setData(ChartDataBuilder.createBarData(barChart, gmList));
            barChart.invalidate();
        } else {
            ViewUtils.setVisibilityIfChanged(scaleLayout, View.GONE);
        }
    }

    /**
     * Applies the same visibility rule to the allocation pie.
     */
    private void updatePieChart(List<CcBean.ZcpzListBean> list) {
        if (list != null && list.size() > 0) {
            ViewUtils.setVisibilityIfChanged(configLayout, View.VISIBLE);
            pieChart.setData(ChartDataBuilder.createHoldingPieData(pieChart, list));
            pieChart.invalidate();
        } else {
            ViewUtils.setVisibilityIfChanged(configLayout, View.GONE);
        }
    }

    /**
     * Fund holdings win whenever their list is non-empty, and only then is isFund true. Stock
     * holdings are used otherwise, and only they show the compare column title. If neither list
     * has items, holdItems stays null and the section is hidden.
     */
    private void showHeavyHold(CcBean c) {
        String name = null;
        String updateDate = null;
        String nameLable = null;
        List<HeavyHoldItem> holdItems = null;
        boolean isFund = false;
        if ((c.zcjj != null) && (c.zcjj.dataList != null) && (!c.zcjj.dataList.isEmpty())) {
            heavyLayout.setVisibility(View.VISIBLE);
            name = "重仓基金";
            nameLable = "基金名称";
            holdItems = c.zcjj.dataList;
            updateDate = c.zcjj.jsrq;
            isFund = true;
            compareTitleView.setVisibility(View.GONE);
        } else if ((c.zcgp != null) && (c.zcgp.dataList != null) && (!c.zcgp.dataList.isEmpty())) {
            heavyLayout.setVisibility(View.VISIBLE);
            name = "重仓持股";
            nameLable = "持仓股";
            holdItems = c.zcgp.dataList;
            updateDate = c.zcgp.jsrq;
            compareTitleView.setVisibility(View.VISIBLE);
        }

        if (holdItems != null) {
            fillHeavyHold(name, updateDate, nameLable, holdItems, isFund);
        } else {
            heavyLayout.setVisibility(View.GONE);
        }
    }

    private void fillHeavyHold(String name, String updateDate, String lastField, List<HeavyHoldItem> list,
                               boolean isFund) {
        heavyLayout.setVisibility(View.VISIBLE);
        heavyNameView.setText(name);
        // Turns an eight-digit year-month-day string into the dashed form after the update-time
        // label.
        dateChangeView.setText(String.format("更新时间：%s", DateUtils.formatDate(updateDate, "yyyyMMdd", "yyyy-MM-dd")));
        nameView.setText(lastField);
        // Fund holdings use HeavyHoldAdapter with the category set through setFundType. Stock
        // holdings pass the category to the HoldDetailAdapter constructor. Both receive the
        // current expanded flag.
        if (isFund) {
            adapter = new HeavyHoldAdapter(getActivity(), list, expanded);
            adapter.setFundType(basicInfoVm.getCategoryName());
        } else {
            adapter = new HoldDetailAdapter(getActivity(), list, expanded, basicInfoVm.getCategoryName());
        }
        assetsList.setAdapter(adapter);
        // The footer appears only when there are more items than the adapter shows by default.
        // Otherwise any footer left from an earlier bind is removed, so switching to a shorter
        // list drops it.
        if (list.size() > adapter.getMaxCount()) {
            addExpandFooter();
        } else {
            if (footerView != null) {
                assetsList.removeFooterView(footerView);
            }
        }
    }

    private void addExpandFooter() {
        // The footer is inflated once and added whenever it is missing; later calls reuse it and
        // reset its click listener.
        if (footerView == null) {
            footerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.frag_gm_fund_perfrom_foot_layout, null);
            expandText = footerView.findViewById(R.id.tv_gm_fund_perform_foot_expand);
            expandIcon = footerView.findViewById(R.id.iv_gm_fund_perform_foot_expand);
        }
        if (assetsList.getFooterViewsCount() == 0) {
            assetsList.addFooterView(footerView);
        }
        // Each tap flips expanded and passes the new value to setLimited. The label names the next
        // action: expand when collapsed, collapse when expanded. The arrow rotates 180 degrees
        // over 200 ms and keeps its end position.
        footerView.findViewById(R.id.lay_gm_fund_perform_foot_expand).setOnClickListener(v -> {
            if (v.getId() == R.id.lay_gm_fund_perform_foot_expand) {
                Animation animation;
                if (expanded) {
                    animation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                            .RELATIVE_TO_SELF,
                            0.5f);
                    adapter.setLimited(false);
                    expandText.setText("展开");
                    expanded = false;
                } else {
                    adapter.setLimited(true);
                    animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                            .RELATIVE_TO_SELF,
                            0.5f);
                    expandText.setText("收起");
                    expanded = true;
                }
                animation.setDuration(200);
                animation.setFillAfter(true);
                expandIcon.startAnimation(animation);
                ViewUtils.getListViewHeight(assetsList);
            }
        });
    }

}
