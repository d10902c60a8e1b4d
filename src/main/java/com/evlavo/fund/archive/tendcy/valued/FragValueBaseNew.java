/*
 * Abstract base for an intraday estimated-net-value chart. onLazyLoad fetches the valuation series
 * for the fund code taken from dataProvider, stores it in valuationModel, calls reloadChart, and
 * then reports the latest point through the showTouchInfo hook. clearData turns each point's
 * change ratio into a chart entry at its list index and sizes both Y axes. buildLineData wraps
 * those entries in one filled data set, and renderData puts it on the chart. The right axis is in
 * percent change and the left axis in net value; updateRightAxis keeps the two scales aligned
 * through the base net value jjjz.
 */
package com.evlavo.fund.archive.tendcy.valued;

import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.utils.CollectionUtils;
import java.util.Optional;
import com.evlavo.fund.chart.common.AbsFragChartBase;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基金详情—估算净值曲线基类
 */
public abstract class FragValueBaseNew extends AbsFragChartBase {
    /**
     * When true, onLazyLoad skips the valuation request. It is set only from the bundle in
     * initArgs.
     */
    boolean shouldLoadData = false;
    protected FundValuationChartModel valuationModel;
    /**
     * Parallel to changeRatios: entry i has x = i and y = the i-th change ratio. clearData appends
     * to both lists; buildLineData reads the entries and updateYAxisRange reads the ratios.
     */
    List<Entry> chartEntries = new ArrayList<>();
    List<Float> changeRatios = new ArrayList<>();

    /**
     * Reads the load flag from the arguments bundle; if the bundle is absent, the flag stays false
     * and data is requested. Read once the views exist (showFundTerminated draws on the chart).
     */
    @Override
    protected void initArgs(Bundle savedInstanceState) {
        Optional.ofNullable(savedInstanceState).ifPresent(ss -> {
            shouldLoadData = ss.getBoolean("IT_VALUE_1");
            // The flag that triggers the terminated display also stops onLazyLoad from requesting
            // data.
            if (shouldLoadData)  {
                showFundTerminated();
            }
        });
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);
    }

    @Override
    public void onLazyLoad() {
        if (!shouldLoadData) {
            // Falls back to an empty fund code when there is no provider or net worth, and the
            // request is still sent.
            String jjdm= "";
            if (dataProvider != null && dataProvider.getNetWorth() != null) {
                jjdm = dataProvider.getNetWorth().getJjdm();
            }
            ViewModels.get(getActivity(), ClearViewModel.class).request(FundApi.getValuationChart(jjdm)).observe(result -> {
                // A null result, or one with a null payload, leaves valuationModel unchanged. A
                // payload of another type fails the cast.
                Optional.ofNullable(result).map(ss -> {
                    return (FundValuationChartModel) ss.mData;
                }).ifPresent(model -> {
                    this.valuationModel = model;

                    reloadChart();

                    if (!CollectionUtils.isEmpty(model.dataList)) {
                        FundValuationChartModel.DataModel l = model.dataList.get(model.dataList.size() - 1);
                        // Converts an HHmmss stamp such as 143000 into 14:30.
                        String time = DateUtils.formatDate(l.time, "HHmmss", "HH:mm");
                        // Estimated net value = (changRatio / 100 + 1) × jjjz. For example, "1.5"
                        // and "2.0000" give (0.015 + 1) × 2 = 2.03, shown as "2.0300". Unparsable
                        // strings count as 0, so a missing jjjz yields 0.
                        float changeDigit = NumberUtils.multiply2(NumberUtils.add2(NumberUtils.divide2(NumberUtils.parseGroupedFloat(l.changRatio, 0.0f), 100.0f), 1.0f), NumberUtils.parseGroupedFloat(model.jjjz,0.0f));
                        showTouchInfo(time, NumberUtils.formatFloat(changeDigit, "0.0000"), l.changRatio);
                    }
                });
            });
        }
    }

    @Override
    protected void clearData() {
        Optional.ofNullable(valuationModel).ifPresent(ValuationModel -> {
            if (!CollectionUtils.isEmpty(ValuationModel.dataList)) {
                // Entries are appended to the lists, not replaced. The x value is the point's
                // index, so the series spans 0 to size-1 on the axis labelled in loadData.
                for (int i = 0; i < ValuationModel.dataList.size(); i++) {
                    FundValuationChartModel.DataModel valuation = ValuationModel.dataList.get(i);
                    // An unparsable ratio becomes 0, so every point still gets an entry.
                    float changeRatio = NumberUtils.parseGroupedFloat(valuation.changRatio, 0.0f);
                    changeRatios.add(changeRatio);
                    chartEntries.add(new Entry(i,changeRatio));
                }
            }
            // Order matters: updateRightAxis reads the right-axis bounds that updateYAxisRange has
            // just set. With an empty list, the right axis keeps its earlier bounds.
            updateYAxisRange(changeRatios);
            updateRightAxis();
        });
    }

    /**
     * Makes the right axis symmetric around zero at 1.5 times the largest absolute ratio. For
     * example, ratios -0.8 and 1.2 give ±1.8. An empty list leaves the axis untouched.
     */
    private void updateYAxisRange(List<Float> changeRatios) {
        if (CollectionUtils.isEmpty(changeRatios)) return;
        float max = Math.abs(Collections.max(changeRatios));
        float min = Math.abs(Collections.min(changeRatios));
        // An all-zero series would give a zero-height axis, so a 0.2 magnitude is used instead,
        // which becomes ±0.3 after scaling.
        if (max == min && max == 0.0f) {
            max = 0.2f;
            min = - max;
        }

        float utils = Math.max(max, min);
        rightAxis.setValueFormatter(new DecimalValueFormatter(2, true));
        rightAxis.setAxisMaximum(utils * 1.5f);
        rightAxis.setAxisMinimum(- utils * 1.5f);
    }

    /**
     * Maps each right-axis percent bound to a net value with the same formula as the header. With
     * bounds ±1.8 and jjjz 2.0, the left axis runs from 1.964 to 2.036, so both scales label the
     * same line. A missing model or jjjz collapses both left bounds to 0.
     */
    private void updateRightAxis() {
        float netValue = 0.0f;
        if (valuationModel != null) {
            netValue = NumberUtils.parseGroupedFloat(valuationModel.jjjz, 0.0f);
        }
        float rightMax = rightAxis.getAxisMaximum();
        float rightMin = rightAxis.getAxisMinimum();
        leftAxis.setValueFormatter(new DecimalValueFormatter(4, false));
        leftAxis.setAxisMaximum(NumberUtils.multiply2(NumberUtils.add2(NumberUtils.divide2(rightMax, 100.0f), 1.0f), netValue));
        leftAxis.setAxisMinimum(NumberUtils.multiply2(NumberUtils.add2(NumberUtils.divide2(rightMin, 100.0f), 1.0f), netValue));
    }

    @Override
    protected void loadData() {


        // A forced count places three labels evenly across the axis. With the range running from 0
        // to 241, they land on 0, 120.5 and 241, the only values the formatter names. Any other
        // value gets an empty label.
        xAxis.setLabelCount(3, true);
        xAxis.setValueFormatter((value, axis) -> {
            if (value == 0f) {
                return "9:30";
            } else if (value == 120.5f) {
                return "11:30/13:00";
            } else if (value == 241f) {
                return "15:00";
            } else {
                return "";
            }
        });
        xAxis.setAxisMaximum(241);

    }

    @Override
    protected LineData buildLineData() {
        // No entries yields null rather than an empty LineData.
        if (CollectionUtils.isEmpty(chartEntries)) return null;
        LineDataSet dataSet = new LineDataSet(chartEntries,"");
        // Bound to the right axis because the entries' y values are percent changes.
        dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        dataSet.setLineWidth(1.5f);
        dataSet.setDrawCircles(false);
        dataSet.setColor(AppConstants.themeColors1[0]);
        dataSet.setDrawValues(false);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(0x33E5F1FF);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawHorizontalHighlightIndicator(false);//不显示水平方向的线
        dataSet.setHighLightColor(0xFFF14A51);//线颜色
        dataSet.setMode(LineDataSet.Mode.LINEAR);
        // Fills from the line down to the bottom of the visible Y range rather than to zero.
        dataSet.setFillFormatter((iLineDataSet, dataProvider) -> dataProvider.getYChartMin());

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        LineData lineData = new LineData(dataSets);
        return lineData;
    }

    @Override
    protected void renderData(LineData rightLineData) {
        // Clearing first drops the previous data and any highlight before the new data is set.
        lineChart.clear();
        lineChart.setData(rightLineData);
        setLoadingVisible(false);
    }

    /**
     * Hook called by onLazyLoad with the latest point's HH:mm time, its four-decimal estimated net
     * value and its raw change ratio. It is empty here, so subclasses decide how to show these.
     */
    protected void showTouchInfo(String time, String netValueStr, String changeRatioStr) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
