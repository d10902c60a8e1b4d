/*
 * Turns the inherited point lists into line-chart entries for an income chart and sizes its
 * y-axis. initDataCount reads points newest-first, in default mode together with secondaryPoints
 * and tertiaryPoints, filling entries, xLabels and the value lists, then calls updateAxes.
 * updateAxes takes the combined min and max and applies AxisLabelCalc's range, label count and
 * decimals to the right axis in dual-axis mode, otherwise to the left. In dual-axis mode onDataSet
 * picks entries of the first dataset whose dates match two filter lists and installs a
 * LineChartRenderer2 that marks them with circles.
 */
package com.evlavo.fund.archive.tendcy.base;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.GmChartRenderBase;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.LineChartRenderer2;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FragGmIncomeChartBaseNew extends GmChartRenderBase {
    /**
     * Primary values collected by initDataCount; secondValues and thirdValues hold the secondary
     * and tertiary values and stay empty outside default mode.
     */
    protected List<Float> valueList = new ArrayList<>();
    private List<Float> secondValues = new ArrayList<>();
    private List<Float> thirdValues = new ArrayList<>();
    /** 走势图数据模型，即 dataProvider（由 setChartConfig 或 initFromFragment 给出） */
    protected ChartConfig chartInfo;

    /**
     * The config is kept in chartInfo before it is passed on to setChart.
     */
    public void setChartConfig(ChartConfig chartConfig) {
        chartInfo = chartConfig;
        setChart(chartConfig);
    }


    @Override
    public void onDataChanged(ChartDataModel data, Object exChg, int kind) {
    }

    @Override
    public void onLazyLoad() {
        // Skips the refresh once the activity is gone or finishing, so refreshChart never runs
        // against a dead screen.
        if (getActivity() == null || getActivity().isFinishing()) {
          return;
        }
        refreshChart();
    }


    @Override
    protected void initDataCount(int count) {
        try {
            // Only the three value lists are cleared here; entries, xLabels and the other entry
            // lists are filled without being cleared first.
            valueList.clear();
            secondValues.clear();
            thirdValues.clear();
           boolean defaultmode = dataProvider.isDefaultMode();
            if (defaultmode){
                // Default mode needs count points in both extra lists, because they are indexed
                // from their own ends with the same i; otherwise the else branch only logs and
                // adds no entries at all.
                if (count <= secondaryPoints.size() && count <= tertiaryPoints.size()){
                    for (int i = 0; i < count; i++) {
                        // Points are taken from the end, so entry x=0 is the last point in
                        // points and x grows towards earlier points.
                        ChartDataPoint tempData = points.get(points.size() - 1 - i);
                        ChartValue tmp = tempData.getFund();
                        // Only the first and last entries get a date label, so xLabels ends up
                        // with two dates, or one when count is 1.
                        if (i == count - 1 || i == 0) {
                            xLabels.add(tmp.date);
                        }
                        // Each series reads kind 2 from its point, and every entry carries the
                        // primary point as data, which onDataSet later reads for its date.
                        float value = tempData.getValueByKind(2);
                        entries.add(new Entry(i, value, tempData));
                        valueList.add(value);

                        ChartDataPoint tempF = secondaryPoints.get(secondaryPoints.size()-1-i);
                        float secondValue = tempF.getValueByKind(2);
                        secondaryEntries.add(new Entry(i, secondValue, tempData));
                        secondValues .add( secondValue);

                        ChartDataPoint tempI = tertiaryPoints.get(tertiaryPoints.size()-1-i);
                        float thirdValue = tempI.getValueByKind(2);
                        tertiaryEntries.add(new Entry(i, thirdValue, tempData));
                        thirdValues.add( thirdValue);
                    }
                }else{
                    printLog("TTTT","数量不等,但点数够");
                }
            }else{
                // Outside default mode only the primary series is built, from the increase string
                // parsed with 0 as fallback; null points are skipped, but the x index still
                // advances, leaving a gap.
                for (int i = 0; i < count; i++) {
                    ChartDataPoint tempData = points.get(points.size() - 1 - i);
                    if (tempData != null) {
                        ChartValue tmp = tempData.getFund();
                        float value = NumberUtils.parseGroupedFloat(tmp.increase, 0);
                        if (i == count - 1 || i == 0) {
                            xLabels.add(tmp.date);
                        }
                        entries.add(new Entry(i, value, tmp));
                        valueList.add( value);
                    }
                }
            }
            // Runs only if the loop did not throw; any exception is printed and swallowed, leaving
            // the axes as they were.
            updateAxes();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each series contributes 0 to 0 when its list is empty. In default mode the three ranges are
     * merged, e.g. primary 1..3, secondary -2..4 and tertiary 0..5 give -2..5.
     */
    private void updateAxes(){
        float minValue=0;
        float maxValue=0;
        if(!CollectionUtils.isEmpty(valueList)){
            minValue = Collections.min(valueList);
            maxValue =  Collections.max(valueList);
        }
        float minValue2=0;
        float maxValue2=0;
        if(!CollectionUtils.isEmpty(secondValues)){
            minValue2 = Collections.min(secondValues);
            maxValue2 =  Collections.max(secondValues);
        }

        float minValue3=0;
        float maxValue3=0;
        if(!CollectionUtils.isEmpty(thirdValues)){
            minValue3 = Collections.min(thirdValues);
            maxValue3 =  Collections.max(thirdValues);
        }

        if (dataProvider.isDefaultMode()){
            minValue = Math.min(minValue3, Math.min(minValue, minValue2));
            maxValue = Math.max(maxValue3, Math.max(maxValue, maxValue2));
        }

      // From the way the array is used, index 0 is the axis minimum, 1 the maximum, 2 the label
      // count and 3 the decimal places for the formatter.
      float[] axisData = AxisLabelCalc.calcAxisParams(minValue, maxValue);
      // Dual-axis charts show only the right axis, with grid lines, so the marker datasets built
      // in onDataSet, which depend on the right axis, share its scale.
      if (initJoinPoints().isDualAxis()){
        rightAxis.setEnabled(true);
        leftAxis.setEnabled(false);
        rightAxis.setAxisMaximum(axisData[1]);
        rightAxis.setAxisMinimum(axisData[0]);
        // Passing true forces exactly that many labels, spread evenly between the minimum and
        // maximum.
        rightAxis.setLabelCount((int)axisData[2], true);
        rightAxis.setValueFormatter(new DecimalValueFormatter((int)axisData[3], true));
        rightAxis.setDrawGridLines(true);
      }else{
        leftAxis.setAxisMaximum(axisData[1]);
        leftAxis.setAxisMinimum(axisData[0]);
        leftAxis.setLabelCount((int)axisData[2], true);
        leftAxis.setValueFormatter(new DecimalValueFormatter((int)axisData[3], true));
      }
    }


    @Override
    protected void onArgsParsed() {

    }

    protected void refreshChart(){

    }

    @Override
    protected void onDataSet(LineData dataSets) {
        List<String> firstFilter = initJoinPoints().getFirstFilter();
        List<String> secondFilter = initJoinPoints().getSecondFilter();
        if (initJoinPoints().isDualAxis()){
            if (null != dataSets) {
                try {
                    if (dataSets.getDataSets() != null && dataSets.getDataSets().size() > 0) {
                        if (dataSets.getDataSets().get(0).getEntryCount() > 0) {
                            List<ILineDataSet> iLineDataSets = new ArrayList<>();

                            if (firstFilter != null && firstFilter.size() > 0) {
                                List<Entry> entries = new ArrayList<>();
                                for(int i = 0;i < dataSets.getDataSets().get(0).getEntryCount();i++){
                                    for(int j = 0;j<firstFilter.size();j++){
                                        // Each entry's data is cast to ChartDataPoint, as the
                                        // default-mode initDataCount attaches. A date listed twice
                                        // in the filter adds the entry twice, and entries keep
                                        // dataset order, not filter order.
                                        if( StringUtils.isEqual((String) ((ChartDataPoint)dataSets.getDataSets().get(0).getEntryForIndex(i).getData()).getFund().date,firstFilter.get(j))){
                                            entries.add(dataSets.getDataSets().get(0).getEntryForIndex(i));
                                        }
                                    }
                                }
                                // Despite its name, this set is also bound to the right axis; the
                                // two marker sets differ only in circle colour.
                                LineDataSet leftDataSets = new LineDataSet(entries, "");
                                leftDataSets.setAxisDependency(YAxis.AxisDependency.RIGHT);
                                leftDataSets.setDrawCircles(true);
                                leftDataSets.setDrawCircleHole(false);
                                leftDataSets.setCircleColor(0xFFFF5736);
                                leftDataSets.setCircleRadius(2);
                                iLineDataSets.add(leftDataSets);
                            }
                            if (secondFilter != null && secondFilter.size() > 0) {
                                List<Entry> entries = new ArrayList<>();
                                for(int i = 0;i < dataSets.getDataSets().get(0).getEntryCount();i++){
                                    for(int j = 0;j<secondFilter.size();j++){
                                        if( StringUtils.isEqual((String) ((ChartDataPoint)dataSets.getDataSets().get(0).getEntryForIndex(i).getData()).getFund().date,secondFilter.get(j))){
                                            entries.add(dataSets.getDataSets().get(0).getEntryForIndex(i));
                                        }
                                    }
                                }
                                LineDataSet rightDataSets = new LineDataSet(entries,"");
                                rightDataSets.setAxisDependency(YAxis.AxisDependency.RIGHT);
                                rightDataSets.setDrawCircles(true);
                                rightDataSets.setDrawCircleHole(false);
                                rightDataSets.setCircleColor(0xFF5A6EFA);
                                rightDataSets.setCircleRadius(2);
                                iLineDataSets.add(rightDataSets);
                            }


                            // The renderer is replaced only when at least one filter produced a
                            // set; with both filters empty the chart keeps its current renderer.
                            if (iLineDataSets.size() > 0) {
                                LineChartRenderer2 lineChartRenderer = new LineChartRenderer2(lineChart, lineChart.getAnimator(), lineChart.getViewPortHandler(), iLineDataSets);
                                lineChartRenderer.setShowEntries(true);
                                lineChart.setRenderer(lineChartRenderer);
                                lineChart.invalidate();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}
