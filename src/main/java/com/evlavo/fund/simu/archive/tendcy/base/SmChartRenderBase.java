/*
 * Chart base that styles the highlight dot and builds LineData from the main, secondary and
 * tertiary entry lists, keeping its settings in dataProvider as a ChartConfig2. buildLineData
 * makes a styled set for each series that passes its size check, lets xLine pick one series for a
 * thicker line with a drawable fill, and orders the sets so that series comes last.
 * requestLineData posts the built data to messageHandler as message 1, and loadData rewrites the
 * end x labels from the point times.
 */
package com.evlavo.fund.simu.archive.tendcy.base;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.R;
import com.evlavo.fund.chart.common.ChartDataListener;
import com.evlavo.fund.chart.common.ChartRenderBase;
import com.evlavo.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SmChartRenderBase extends ChartRenderBase implements ChartDataListener {

    protected LineDataSet mainLineSet;
    private List<ILineDataSet> lineDataSets = new ArrayList<>();

    public void setSettings(ChartConfig2 settings) {
        // getSettings casts dataProvider, so whatever is stored here must be a ChartConfig2.
        dataProvider = settings;
    }

    public ChartConfig2 getSettings() {
        return (ChartConfig2)dataProvider;
    }

    @Override
    protected void initViews(View v, Bundle bd) {
        super.initViews(v, bd);
        lineChart.setHighLightLineDash(false);
        lineChart.setNeedHighLightDot(true);
        lineChart.setHighLightDotColor(AppConstants.themeColors2[0]);
        lineChart.setHighLightDotRadius(7f);
        lineChart.setHighLightDotHoleColor(0xFFFFFFFF);
        lineChart.setHighLightDotHoleRadius(8f);
        lineChart.setNeedDot(false);
    }


    @Override
    protected LineData buildLineData() {
        // With needLoad set and no main entries there is nothing to draw; otherwise the build uses
        // no fill and xLine -1, so every set is inserted at the front.
        if (needLoad && entries.isEmpty()) {
            return null;
        } else {
            return buildLineData(false, -1);
        }
    }

    protected void requestLineData(boolean setFilledDrawable, int xLine){
        if (needLoad && entries.isEmpty()) {
            return;
        }

        // Any pending message 1 is removed first, so the handler only receives the newest
        // LineData; the data itself is still built on the calling thread.
        messageHandler.removeMessages(1);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = buildLineData(setFilledDrawable, xLine);
        messageHandler.sendMessage(msg);
    }

    protected LineData buildLineData(boolean setFilledDrawable, int xLine ){
        lineDataSets.clear();
        int sCount = secondaryEntries.size();
        int tCopunt = tertiaryEntries.size();
        // A secondary set is built when its size matches the main entries or needLoad is false,
        // but it is added only if it has entries.
        if (sCount == entries.size() || !needLoad) {
            LineDataSet sec = new LineDataSet(secondaryEntries, "");
            sec.setMode(LineDataSet.Mode.LINEAR);
            sec.setAxisDependency(YAxis.AxisDependency.RIGHT);
            sec.setLineWidth(1);
            sec.setDrawCircles(false);
            sec.setColor(AppConstants.themeColors2[2]);
            sec.setDrawValues(false);
            sec.setHighlightEnabled(true);
            sec.setHighlightLineWidth(1);
            sec.setDrawHorizontalHighlightIndicator(false);
            sec.setHighLightColor(AppConstants.themeColors2[0]);

            // A drawable fill is used only when setFilledDrawable is true and xLine picks this
            // line: 3 for secondary, 2 for tertiary, 1 for main.
            if (xLine == 3 && setFilledDrawable) {
                sec.setLineWidth(1.3f);
                sec.setDrawFilled(true);
                sec.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_gray));
                sec.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition( ILineDataSet dataSet,  LineDataProvider dataProvider) {
                        // The fill reaches down to the chart's lowest Y value rather than to zero.
                        return dataProvider.getYChartMin();
                    }
                });
            } else {
                sec.setDrawFilled(false);
            }
            if (!secondaryEntries.isEmpty()) {
                // The picked line is appended and the others go to index 0, so it ends up last:
                // with xLine 2 the order is main, secondary, tertiary; with xLine -1 it is main,
                // tertiary, secondary.
                if (xLine == 3){
                    lineDataSets.add(sec);
                }else {
                    lineDataSets.add(0,sec);
                }
            }
        }

            if (tCopunt == entries.size() || !needLoad) {
                LineDataSet firstSet = new LineDataSet(tertiaryEntries, "");
                firstSet.setMode(LineDataSet.Mode.LINEAR);
                firstSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                firstSet.setLineWidth(1);
                firstSet.setDrawCircles(false);
                firstSet.setColor(AppConstants.themeColors2[1]);
                firstSet.setDrawValues(false);
                firstSet.setHighlightEnabled(true);
                firstSet.setHighlightLineWidth(1);
                firstSet.setDrawHorizontalHighlightIndicator(false);
                firstSet.setHighLightColor(AppConstants.themeColors2[0]);

                if (xLine == 2 && setFilledDrawable) {
                    firstSet.setLineWidth(1.3f);
                    firstSet.setDrawFilled(true);
                    firstSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_blue));
                    firstSet.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet dataSet,  LineDataProvider dataProvider) {
                            return dataProvider.getYChartMin();
                        }
                    });
                } else {
                    firstSet.setDrawFilled(false);
                }
                if (!tertiaryEntries.isEmpty()) {
                    if (xLine == 2){
                        lineDataSets.add(firstSet);
                    }else {
                        lineDataSets.add(0,firstSet);
                    }
                }
            }
        // The main line is configured last, so unless xLine is 1 it goes in front of the other
        // sets.
        configureMainLine(lineDataSets, setFilledDrawable,xLine);
        // Returns null when no set had entries.
        if (FormatUtils.isEmpty(lineDataSets)){
            return null;
        }else {
            return new LineData(lineDataSets);
        }
    }

    private void configureMainLine(List<ILineDataSet> lineDataSets, boolean setFilledDrawable, int xLine) {
        // A new main set is created on every build; subclasses read mainLineSet afterwards, for
        // example to add trade marks.
        mainLineSet = new LineDataSet(entries,"main");
        mainLineSet.setMode(LineDataSet.Mode.LINEAR);
        mainLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        mainLineSet.setLineWidth(1);
        mainLineSet.setDrawCircles(false);
        mainLineSet.setColor(AppConstants.themeColors2[0]);
        mainLineSet.setDrawValues(false);
        // This fill setting holds only when xLine is not 1 or setFilledDrawable is false;
        // otherwise the branch below turns fill on.
        mainLineSet.setDrawFilled(!dataProvider.isDefaultMode());
        mainLineSet.setFillColor(0x33E5F1FF);
        mainLineSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition( ILineDataSet dataSet,  LineDataProvider dataProvider) {
                return dataProvider.getYChartMin();
            }
        });
        mainLineSet.setHighlightEnabled(true);
        mainLineSet.setHighlightLineWidth(1);
        mainLineSet.setDrawHorizontalHighlightIndicator(false);
        mainLineSet.setHighLightColor(AppConstants.themeColors2[0]);

        if (xLine == 1 && setFilledDrawable) {
            mainLineSet.setLineWidth(1.3f);
            mainLineSet.setDrawFilled(true);
            mainLineSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_red));
            mainLineSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet,  LineDataProvider dataProvider) {
                    dataProvider.getYChartMin();
                    return dataProvider.getYChartMin();
                }
            });
        }
        // With empty main entries the set is left out, though mainLineSet is still replaced.
        if (!entries.isEmpty()) {
            if (xLine == 1){
                lineDataSets.add(mainLineSet);
            }else {
                lineDataSets.add(0,mainLineSet);
            }
        }
    }




    @Override
    protected void loadData() {
        // With at least two labels, the first label becomes the date of the last stored point and
        // the last label that of points[0], matching initDataCount, where x 0 is points[count -
        // 1].
        if (xLabels != null && xLabels.size() > 1) {
            long lastTime = points.get(points.size() - 1).getTime();
            long firstTime = points.get(0).getTime();
            String leftXAxisDate = DateUtils.formatDate(lastTime, "yyyy-MM-dd");
            String rightXAxisDate = DateUtils.formatDate(firstTime,"yyyy-MM-dd");
            xLabels.set(0, leftXAxisDate);
            xLabels.set(xLabels.size() - 1, rightXAxisDate);
        }
    }
}
