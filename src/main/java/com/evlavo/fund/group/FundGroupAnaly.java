/*
 * Fills a composite fund analysis panel from one CompositeProtoInfo: the fund list and its tip, a
 * pie chart of asset allocation, three detail sections, the risk type, the minimum purchase and
 * the purchase rate. ButterKnife binds the views in onFinishInflate, which also sets up the pie
 * chart, so setAnalyData must run only after inflation. When a chart provider has been set through
 * setChartProvider, setAnalyData also builds a sorted code-and-ratio string from the fund list and
 * tells the provider whether it matches the provider's stored fund format. With no provider set,
 * that step is skipped.
 */
package com.evlavo.fund.group;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.evlavo.fund.entity.UploadFundFormatInfo;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.lib.format.util.FormatUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基金详情 即 分析
 */
public class FundGroupAnaly extends LinearLayout {

    @BindView(R.id.tv_group_risk_type)
    TextView mTvRiskType;

    @BindView(R.id.tv_min_buy)
    TextView tvMinBuy;
    @BindView(R.id.tv_buy_rate)
    TextView tvBuyRate;
    @BindView(R.id.tv_min_buy_des)
    TextView tvMinBuyDes;
    @BindView(R.id.tv_buy_rate_des)
    TextView tvBuyRateDes;
    @BindView(R.id.lv_group_detail)
    ListView lvGroupDetail;
    @BindView(R.id.lay_line_chart)
    GroupChartPagerLayout mChartView;

    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.lay_assets)
    View assetsView;
    @BindView(R.id.lay_stock)
    View stockView;
    @BindView(R.id.lay_bond)
    View bondView;
    @BindView(R.id.lay_area)
    View areaView;
    @BindView(R.id.tv_fund_analy_tip)
    TextView mTvAnalyTip;


    /**
     * Stays null until setChartProvider is called. setAnalyData reads it and reports the format
     * match back to it through setSameFundFormat.
     */
    private ChartDataProvider chartProvider;

    public FundGroupAnaly(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Binding happens here, so every bound field is null until inflation finishes. The chart is
     * configured once, before any data arrives.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

        initPieChart();
    }

    /**
     * A null or empty list hides the asset section but leaves the earlier PieData on the chart. A
     * non-empty list replaces the data, and invalidate forces a redraw.
     */
    private void updateAssetsChart(List<CompResultProto.Zcpz> assetsDistributeList) {
        if (assetsDistributeList != null && assetsDistributeList.size() > 0) {
            ViewUtils.setVisibility(assetsView, VISIBLE);
            PieData pieData = buildPieData(assetsDistributeList);
            pieChart.setData(pieData);
            pieChart.invalidate();
        } else {
            ViewUtils.setVisibility(assetsView, GONE);
        }

    }

    /**
     * 构建饼图数据
     *
     * @param assetsDistributeList
     * @return
     */
    private PieData buildPieData(List<CompResultProto.Zcpz> assetsDistributeList) {
        // Adds one PieEntry per list item, so entry indexes match list indexes. It also collects a
        // legend label and, for known asset names, a color.
        CompResultProto.Zcpz assetInfo;
        List<PieEntry> pieEntryList = new ArrayList<>();

        List<Integer> colorList = new ArrayList<>();
        List<String> xVals = new ArrayList<>();

        for (int i = 0; i < assetsDistributeList.size(); i++) {
            assetInfo = assetsDistributeList.get(i);

            // If the percentage string fails to parse, the exception is caught and the slice keeps
            // the value 0.
            float fYb = 0.0f;
            try {
                fYb = Float.valueOf(assetInfo.getZcpzZb());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The entry is added without a label first. When a name exists, the entry at the same
            // index is then replaced by one that carries the padded label.
            int entryIndex = pieEntryList.size();
            pieEntryList.add(new PieEntry(fYb, ""));

            String label = assetInfo.getZcpzMc();
            String value = assetInfo.getZcpzZb();


            if (!TextUtils.isEmpty(label)) {
                // 用空格补齐，使名称与占比对齐
                StringBuilder stringBuilder = new StringBuilder();


                // Spaces pad the label so that base plus value length reaches 20. The base is 6,
                // or 2 for two-character names. Example: "股票" with value "35.5" starts at j=6 and
                // appends 14 spaces, giving "股票" + 14 spaces + "35.5%". When base plus value
                // length is already 20 or more, no spaces are added.
                int repeatLength = 6;
                if ((TextUtils.isEmpty(label) ? 0 : label.length()) == 2) {
                    repeatLength = 2;
                }

                for (int j = repeatLength + (TextUtils.isEmpty(value) ? 0 : value.length()); j <
                        20 /*legendlabel的长度*/; j++) {
                    stringBuilder.append(" ");
                }

                xVals.add(label + stringBuilder.toString() + value + "%");
                pieEntryList.set(entryIndex, new PieEntry(fYb, xVals.get(entryIndex)));
            } else {
                xVals.add("");
            }

            // Colors are picked by exact name match, and both spellings "其它" and "其他" map to the
            // same color. Only the names listed here add a color.
            if ("股票".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[0]));
            } else if ("转债".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[1]));
            } else if ("非转债".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[2]));
            } else if ("货币".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[3]));
            } else if ("基金".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[4]));
            } else if ("其它".equals(label) || "其他".equals(label)) {
                colorList.add((GroupAdjustHelper.CHART_COLORS[5]));
            }

        }

        PieDataSet pieDataSet = new PieDataSet(pieEntryList, "");
        // Slice values are not drawn, and slice text is off in initPieChart, so the padded labels
        // appear only in the legend.
        pieDataSet.setDrawValues(false);

        int[] colorArray = new int[colorList.size()];

        for (int i = 0; i < colorList.size(); i++) {
            colorArray[i] = colorList.get(i);
        }

        // If no name matched, colorArray is empty and the full CHART_COLORS palette is used
        // instead. MPAndroidChart cycles through the colors across the slices.
        pieDataSet.setColors(colorArray.length < 1 ? GroupAdjustHelper.CHART_COLORS : colorArray);

        PieData pieData = new PieData(pieDataSet);

        return pieData;
    }

    /**
     * Touch, rotation and clicks are all disabled, so the chart is display-only. The 150 right
     * offset leaves room for the vertical legend, which is aligned to the right.
     */
    private void initPieChart() {
        pieChart.getDescription().setEnabled(false);
        pieChart.setNoDataText("");
        pieChart.setTransparentCircleRadius(50f);
        pieChart.setDrawSliceText(false);// 饼状图不显示内容
        pieChart.setUsePercentValues(false); // 饼状图显示值 - 直接显示
        pieChart.setRotationEnabled(false); // 饼状图不可转动
        pieChart.setClickable(false);
        pieChart.setEnabled(false);
        pieChart.setPressed(false);
        pieChart.setTouchEnabled(false);

        // 设置图表任一方向与图文的间距
        pieChart.setExtraOffsets(18, 10, 150, 10);

        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextSize(14f);
        legend.setTextColor(0xFF333333);
        legend.setXOffset(37f);
        legend.setYEntrySpace(5f);

        // The 900 ms animation starts here at setup, not when setData is later called with data.
        pieChart.animateXY(900, 900);

    }

    public void setAnalyData(CompositeProto.CompositeProtoInfo analyData) {
        //组合介绍 和 基金列表
        List<CompDetailProto.CompDetail> fundList = null;
        // The fund list comes from the detail info. An empty list hides the list view and leaves
        // the tip and the provider state as they were.
        CompDetailProto.CompDetailProtoInfo pinfo = analyData.getCompDetailInfo();
        if (pinfo != null) {
            fundList = pinfo.getCompDetailListList();
        }

        if (fundList != null && fundList.size() > 0) {
            boolean isOwn = false;
            for (CompDetailProto.CompDetail fundBean : fundList) {
                // The tip depends only on whether any fund has ipofund equal to "1". The loop
                // stops at the first match.
                if ("1".equals(fundBean.getIpofund())) {
                    isOwn = true;
                    break;
                }
            }
            // The tip is shown only when the list has such a fund and hidden otherwise.
            if (isOwn) {
                mTvAnalyTip.setVisibility(VISIBLE);
            } else {
                mTvAnalyTip.setVisibility(GONE);
            }
            if (chartProvider != null) {
                String currentJijinCode = chartProvider.getCurrentCode();
                // The comparison runs when the provider forces a check. Otherwise it runs only
                // when the current code is non-empty and equals the compare code. In every other
                // case the provider is told the format differs.
                boolean checkCurrentFundFormat = true;
                if (!chartProvider.isForceCheck()) {
                    if (TextUtils.isEmpty(currentJijinCode) || !currentJijinCode.equals(chartProvider.getCompareCode())) {
                        checkCurrentFundFormat = false;
                    }
                }

                if (checkCurrentFundFormat) {
                    String jjdmAndZhbl = "";

                    // Each fund contributes its code and ratio. The list is sorted by
                    // UploadFundFormatInfo's ordering before formatting, so the server's order of
                    // funds does not change the string as far as that ordering separates them.
                    List<UploadFundFormatInfo> uploadFundFormatBeanList = new ArrayList<>();
                    for (CompDetailProto.CompDetail fundBean : fundList) {
                        uploadFundFormatBeanList.add(new UploadFundFormatInfo(fundBean.getJjdm(), fundBean.getZhbl()));
                    }

                    if (uploadFundFormatBeanList.size() > 0) {
                        Collections.sort(uploadFundFormatBeanList);
                        jjdmAndZhbl = FormatUtils.toFormatString(uploadFundFormatBeanList);
                    }

                    // An empty formatted string counts as a mismatch, the same as an unequal one.
                    if (!TextUtils.isEmpty(jjdmAndZhbl)) {
                        boolean isSameFormat = jjdmAndZhbl.equals(chartProvider.getFundFormat());
                        chartProvider.setSameFundFormat(isSameFormat);
                    } else {
                        chartProvider.setSameFundFormat(false);
                    }
                } else {
                    chartProvider.setSameFundFormat(false);
                }
            }

            ViewUtils.setVisibility(lvGroupDetail, VISIBLE);
            // A new adapter is created on each call, replacing the previous rows before the list
            // height is fitted.
            AdpShowFund fundAdapter = new AdpShowFund(getContext(), fundList);
            lvGroupDetail.setAdapter(fundAdapter);
            ViewUtils.fitListViewHeight(lvGroupDetail);
        } else {
            ViewUtils.setVisibility(lvGroupDetail, GONE);
        }

        // If resultInfo is null, the chart, the detail sections, the risk type and the purchase
        // fields all keep their previous contents.
        CompResultProto.CompResultProtoInfo resultInfo = analyData.getResultInfo();
        if (resultInfo != null) {

            //资产配置图###
            List<CompResultProto.Zcpz> assetsDistributeList;
            assetsDistributeList = resultInfo.getZcpzListList();
            updateAssetsChart(assetsDistributeList);


            //股票成分###
            List<CompResultProto.Gpcf> gpcfList = resultInfo.getGpcfListList();
            // Each section is drawn by GroupAdjustHelper into its own container view, using its
            // list, a type number and a title.
            GroupAdjustHelper.showConfigDetail(1, getContext(), gpcfList, stockView, 1, "股票成分");

            //债券成分###
            GroupAdjustHelper.showConfigDetail(1, getContext(), resultInfo.getZqcfListList(), bondView, 3, "债券成分");


            //投资区域###
            List<CompResultProto.Tzqy> tzqyList = resultInfo.getTzqyListList();
            GroupAdjustHelper.showConfigDetail(1, getContext(), tzqyList, areaView, 7, "投资区域");

            String zhlx = resultInfo.getZhlx();
            if (TextUtils.isEmpty(zhlx)) {
                // Hidden when there is no value; a later call with a value shows it again.
                ViewUtils.setVisibility(mTvRiskType, GONE);
            } else {
                mTvRiskType.setText(zhlx);
                ViewUtils.setVisibility(mTvRiskType, VISIBLE);
            }

            //起购金额
            String qggjexx = resultInfo.getQgjexx();
            // With no minimum purchase, the value shows the "暂无数据" placeholder and its description
            // line is hidden.
            if (TextUtils.isEmpty(qggjexx)) {
                tvMinBuy.setText("暂无数据");
                ViewUtils.setVisibility(tvMinBuyDes, GONE);
            } else {
                tvMinBuy.setText(qggjexx);
                ViewUtils.setVisibility(tvMinBuyDes, VISIBLE);
            }

            // A percent sign is appended here, so a rate of "1.5" displays as "1.5%". The
            // placeholder gets no sign.
            String gmfl = resultInfo.getGmfl();
            if (TextUtils.isEmpty(gmfl)) {
                tvBuyRate.setText("暂无数据");
                ViewUtils.setVisibility(tvBuyRateDes, GONE);
            } else {
                tvBuyRate.setText(gmfl + "%");
                ViewUtils.setVisibility(tvBuyRateDes, VISIBLE);
            }

        }

    }

    /**
     * Only the fragment and the provider's period reach the chart pager. The provider is not
     * stored in chartProvider; that field is set only through setChartProvider.
     */
    public void setData(final BaseFragment fragment, ChartDataProvider provider, String risklevle) {

        mChartView.setFragMger(fragment, provider.getPeriod(), false, null, null);
    }

    public ChartDataProvider getChartProvider() {
        return chartProvider;
    }

    /**
     * Set this before setAnalyData, otherwise that call skips the fund-format comparison entirely.
     */
    public void setChartProvider(ChartDataProvider chartProvider) {
        this.chartProvider = chartProvider;
    }
}
