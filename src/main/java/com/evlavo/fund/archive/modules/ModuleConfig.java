/*
 * Shows the asset-allocation section: a date line, a pie chart of zcpzList, and the stock and bond
 * component lists. bindView looks up every child under the fund_details_config layout, wires the
 * title click and styles the pie once. updateConfig then either hides the whole section or fills
 * it through updateHold, so bindView must come before either update.
 */
package com.evlavo.fund.archive.modules;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FundArchiveContract;
import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.FundHold;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.collect.ChartDataBuilder;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.lib.utils.DateUtils;

import java.util.List;

/**
 * 详情：配置信息
 */
public class ModuleConfig extends FundArchiveContract.Module {

    /**
     * Root of the section. Its visibility alone decides whether the module shows, and its context
     * feeds the component lists.
     */
    LinearLayout layConfig;
    LinearLayout layTitle;
    TextView tvDateChange;
    PieChart pieChart;
    LinearLayout layStock;
    LinearLayout layBond;

    public ModuleConfig(FundArchiveContract.Presenter presenter) {
        super(presenter);
    }

    @Override
    public void bindView(View view) {
        layConfig = (LinearLayout) view.findViewById(R.id.fund_details_config);
        layTitle = (LinearLayout) layConfig.findViewById(R.id.lay_title);
        tvDateChange = (TextView) layConfig.findViewById(R.id.tv_date_change);
        pieChart = (PieChart) layConfig.findViewById(R.id.pie_chart);
        layStock = (LinearLayout) layConfig.findViewById(R.id.lay_stock);
        layBond = (LinearLayout) layConfig.findViewById(R.id.lay_bond);

        bindListeners();

        // 饼图样式
        ChartStyler.stylePieChart(pieChart);
    }

    public void updateConfig(FundDetail fundDetail) {
        // A null detail, a null cc or an empty zcpzList hides the section. updateHold therefore
        // runs from here only with a non-null holding that has pie data.
        if (fundDetail == null || fundDetail.cc == null || CollectionUtils.isEmpty(fundDetail.cc.zcpzList)) {
            layConfig.setVisibility(View.GONE);
        } else {
            layConfig.setVisibility(View.VISIBLE);
            updateHold(fundDetail.cc);
        }
    }

    public void updateHold(FundHold fundHold) {
        // 时间
        String time = String.format("更新时间：%s", DateUtils.formatDate(fundHold.zcpzrq, "yyyyMMdd", "yyyy-MM-dd"));
        tvDateChange.setText(time);

        // 饼图
        setPieData(fundHold.zcpzList);

        // 股票
        GroupAdjustHelper.showConfigDetail(2, layConfig.getContext(), fundHold.gpcfList, layStock, 1, "股票成分");

        // 债券
        GroupAdjustHelper.showConfigDetail(2, layConfig.getContext(), fundHold.zqcfList, layBond, 3, "债券成分");
    }

    private void setPieData(List<CcBean.ZcpzListBean> zcpzList){
        // An empty list leaves the previous chart data in place. invalidate() is needed so the
        // chart redraws after setData.
        if (!CollectionUtils.isEmpty(zcpzList)) {
            pieChart.setData(ChartDataBuilder.createHoldingPieData(pieChart, zcpzList));
            pieChart.invalidate();
        }
    }

    private void bindListeners(){
        layTitle.setOnClickListener(v -> {
            // 跳转
            presenter.setPageType(2);
        });
    }
}
