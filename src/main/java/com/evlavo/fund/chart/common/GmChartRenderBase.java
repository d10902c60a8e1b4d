/*
 * Builds MPAndroidChart LineData from up to three entry lists inherited from ChartRenderBase, with
 * a ChartConfig as the data provider. In default mode the primary series is drawn unfilled. The
 * secondary and tertiary series are built when their sizes match the primary list or needLoad is
 * false. In any other mode only the primary series is drawn, filled down to the chart's minimum y.
 * An empty list is never added as a data set. Every series uses the right axis, linear lines, no
 * circles or values, and a vertical-only highlight.
 */
package com.evlavo.fund.chart.common;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.chart.ChartConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class GmChartRenderBase extends ChartRenderBase implements ChartDataListener {

    public void setChart(ChartConfig conig){
        // buildLineData reads isDefaultMode from this provider, so it must be set before data is
        // built.
        this.dataProvider=conig;
    }

    public ChartConfig initJoinPoints() {
        // The cast throws ClassCastException if dataProvider holds anything but a ChartConfig.
        return (ChartConfig) dataProvider;
    }

    @Override
    protected LineData buildLineData() {
        // Returns null, not empty data, while loading is expected and no primary entries exist
        // yet. Callers must accept null.
        if (needLoad && entries.isEmpty()) {
            return null;
        }
        List<ILineDataSet> list = new ArrayList<>();
        return buildLineData(list);
    }

    protected LineData buildLineData(List<ILineDataSet> list) {
        if (dataProvider.isDefaultMode()) {
            addFilledLineSet(list);
            // Keeps a partly loaded secondary list from being drawn against the primary one. E.g.
            // 30 primary and 12 secondary entries leave the secondary series out until both hold
            // 30. When needLoad is false the sizes are not compared.
            if (secondaryEntries.size() == entries.size() || !needLoad) {
                LineDataSet secondaryDataSet = new LineDataSet(secondaryEntries, "");
                secondaryDataSet.setMode(LineDataSet.Mode.LINEAR);
                secondaryDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                secondaryDataSet.setLineWidth(1.5f);
                secondaryDataSet.setDrawCircles(false);
                // Slots 0, 1 and 2 of themeColors1 colour the primary, secondary and tertiary
                // series.
                secondaryDataSet.setColor(AppConstants.themeColors1[1]);
                secondaryDataSet.setDrawValues(false);
                secondaryDataSet.setHighlightEnabled(true);
                secondaryDataSet.setDrawHorizontalHighlightIndicator(false);
                secondaryDataSet.setHighLightColor(0xfff14a51);
                // When both lists are empty the sizes match, so the set is built but left out of
                // the list.
                if(!secondaryEntries.isEmpty()){
                    list.add(secondaryDataSet);
                }

            }
            if (tertiaryEntries.size() == entries.size() || !needLoad) {
                LineDataSet tertiaryDataSet = new LineDataSet(tertiaryEntries, "");
                tertiaryDataSet.setMode(LineDataSet.Mode.LINEAR);
                tertiaryDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                tertiaryDataSet.setLineWidth(1.5f);
                tertiaryDataSet.setDrawCircles(false);
                tertiaryDataSet.setColor(AppConstants.themeColors1[2]);
                tertiaryDataSet.setDrawValues(false);
                tertiaryDataSet.setHighlightEnabled(true);
                tertiaryDataSet.setDrawHorizontalHighlightIndicator(false);
                tertiaryDataSet.setHighLightColor(0xfff14a51);
                if(!tertiaryEntries.isEmpty()){
                    list.add(tertiaryDataSet);
                }
            }
            return new LineData(list);
        } else {
            // Only the primary series is shown. Its fill is on here because setDrawFilled takes
            // the negated default-mode flag.
            addFilledLineSet(list);
            return new LineData(list);
        }
    }

    private void addFilledLineSet(List<ILineDataSet> list) {
        LineDataSet drawYSet = new LineDataSet(entries, "");
        drawYSet.setMode(LineDataSet.Mode.LINEAR);
        drawYSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        drawYSet.setLineWidth(1.5f);
        drawYSet.setDrawCircles(false);
        drawYSet.setColor(AppConstants.themeColors1[0]);
        drawYSet.setDrawValues(false);
        drawYSet.setDrawFilled(!dataProvider.isDefaultMode());
        drawYSet.setFillColor(0x33e5f1ff);
        drawYSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                dataProvider.getYChartMin();
                // The fill reaches down to the current minimum y, so the shaded area spans from
                // the line to the bottom of the chart.
                return dataProvider.getYChartMin();
            }
        });
        drawYSet.setHighlightEnabled(true);
        drawYSet.setDrawHorizontalHighlightIndicator(false);
        drawYSet.setHighLightColor(0xfff14a51);
        if (!entries.isEmpty()) {
            list.add(drawYSet);
        }
    }
}
