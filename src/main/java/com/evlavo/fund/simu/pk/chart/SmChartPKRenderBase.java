/*
 * Builds line data for a chart that has a main series (entries), two more series (secondaryEntries
 * and tertiaryEntries) and any sets a subclass adds, all plotted on the right axis. buildLineData
 * assembles the sets in a fixed order: extras, then secondary, then tertiary, then main. lineType
 * picks one series to stand out (1 main, 2 tertiary, 3 secondary); that series is appended last,
 * so it draws on top, while the others are inserted at the front. updateChart builds the data and
 * posts it as message 1, and loadData rewrites the outer x labels with dates taken from points.
 */
package com.evlavo.fund.simu.pk.chart;

import android.graphics.Color;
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
import com.evlavo.fund.chart.R;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.common.ChartDataListener;
import com.evlavo.fund.chart.common.ChartRenderBase;
import com.evlavo.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SmChartPKRenderBase extends ChartRenderBase implements ChartDataListener {
    /**
     * Holds the sets of the latest build; buildLineData replaces it with a fresh list on every
     * call.
     */
    private List<ILineDataSet> lineDataSets = new ArrayList<>();

    /**
     * 绘图配置参数
     */
    public void setRender(ChartConfig2 render) {
        // The config becomes the base class's data provider; getRender casts it back, so the
        // provider must be a ChartConfig2 whenever getRender is used.
        this.dataProvider = render;
    }

    public ChartConfig2 getRender() {
        return (ChartConfig2) dataProvider;
    }

    /**
     * 重写通用参数
     */
    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // The highlight is a solid line with a themed dot of radius 7 and a white hole of radius
        // 8; ordinary points draw no dots.
        lineChart.setHighLightLineDash(false);
        lineChart.setNeedHighLightDot(true);
        lineChart.setHighLightDotColor(AppConstants.themeColors2[0]);
        lineChart.setHighLightDotRadius(7);
        lineChart.setHighLightDotHoleColor(Color.WHITE);
        lineChart.setHighLightDotHoleRadius(8);
        lineChart.setNeedDot(false);
    }

    @Override
    protected LineData buildLineData() {
        // Returns null while a load is expected and the main series is still empty. Otherwise it
        // builds with needReset false and lineType -1, which matches no series, so every line
        // stays 1f wide and unfilled.
        if (needLoad && entries.isEmpty()) {
            return null;
        }
        return buildLineData(false, -1);
    }

    protected void updateChart(boolean needReset, int lineType) {
        // Same guard as buildLineData(): nothing is posted while a load is pending and the main
        // series is empty.
        if (needLoad && entries.isEmpty()) {
            return;
        }
        // The LineData is built on the calling thread and only the finished result travels as
        // msg.obj; it can be null when no set was added.
        messageHandler.clearMessage(1);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = buildLineData(needReset, lineType);
        messageHandler.postMessage(msg);
    }


    /**
     * 折线图数据
     */
    protected LineData buildLineData(boolean needReset, int lineType) {
        // A new list is made for each build, so a LineData already on screen keeps its own
        // data sets.
        lineDataSets = new ArrayList<>();
        // Extras go in first. Built-in sets that are inserted at index 0 end up ahead of the
        // extras, and a highlighted built-in set that is appended ends up after them.
        addExtraDataSets(lineDataSets, needReset, lineType);
        // The secondary series is used only when it has as many points as the main series, or when
        // no load is expected; a shorter series is left out while loading.
        if (secondaryEntries.size() == entries.size() || !needLoad) {
            LineDataSet lineDataSet = new LineDataSet(secondaryEntries, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);//LINEAR（线性）表示折线   CUBIC_BEZIER（曲线）表示曲线
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(1f);  //线宽
            lineDataSet.setDrawCircles(false); //画圆圈
            lineDataSet.setColor(AppConstants.themeColors3[2]);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(AppConstants.themeColors3[0]);
            // Only the highlighted secondary line (lineType 3 with needReset) gets the 1.3f stroke
            // and a gradient fill. The fill formatter extends that fill down to the chart's Y
            // minimum.
            if (lineType == 3 && needReset) {
                lineDataSet.setLineWidth(1.3f);
                lineDataSet.setDrawFilled(true);             //设置包括的范围区域填充颜色
                lineDataSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_origan));    //设置范围背景填充
                lineDataSet.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return dataProvider.getYChartMin();
                    }
                });
            } else {
                lineDataSet.setDrawFilled(false);
            }
            // Worked order for lineType 2, with all three series present and no extras: secondary
            // gives [S], tertiary is appended to give [S, T], and main is inserted at the front to
            // give [M, S, T], so the tertiary line draws last.
            if (!secondaryEntries.isEmpty()) {
                if (lineType == 3) {
                    lineDataSets.add(lineDataSet);
                } else {
                    lineDataSets.add(0, lineDataSet);
                }
            }
        }

        // Uses the same length rule as the secondary series.
        if (tertiaryEntries.size() == entries.size() || !needLoad) {
            LineDataSet lineDataSet = new LineDataSet(tertiaryEntries, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);//LINEAR（线性）表示折线   CUBIC_BEZIER（曲线）表示曲线
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(1f);  //线宽
            lineDataSet.setDrawCircles(false); //画圆圈
            lineDataSet.setColor(AppConstants.themeColors3[1]);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(AppConstants.themeColors3[0]);
            // The tertiary line is the one emphasised and filled for lineType 2.
            if (lineType == 2 && needReset) {
                lineDataSet.setLineWidth(1.3f);
                lineDataSet.setDrawFilled(true);             //设置包括的范围区域填充颜色
                lineDataSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_blue));    //设置范围背景填充
                lineDataSet.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        return dataProvider.getYChartMin();
                    }
                });
            } else {
                lineDataSet.setDrawFilled(false);
            }
            if (!tertiaryEntries.isEmpty()) {
                if (lineType == 2) {
                    lineDataSets.add(lineDataSet);
                } else {
                    lineDataSets.add(0, lineDataSet);
                }
            }
        }
        // Main is added after the other two, so it goes either to the very front or, for lineType
        // 1, to the very end.
        addMainDataSet(lineDataSets, needReset, lineType);
        // Null when every series was empty and no extras were added.
        if (FormatUtils.isEmpty(lineDataSets)) {
            return null;
        }
        return new LineData(lineDataSets);
    }

    /**
     * Adds the main series in the first theme colour; lineType 1 with needReset emphasises it the
     * same way as the other two series, and an empty entries list adds nothing.
     */
    private void addMainDataSet(List<ILineDataSet> lineDataSets, boolean needReset, int lineType) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);//LINEAR（线性）表示折线   CUBIC_BEZIER（曲线）表示曲线
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        lineDataSet.setLineWidth(1f);  //线宽
        lineDataSet.setDrawCircles(false); //画圆圈
        lineDataSet.setColor(AppConstants.themeColors3[0]);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(!dataProvider.isDefaultMode());             //设置包括的范围区域填充颜色
        lineDataSet.setFillColor(0x33e5f1ff);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(AppConstants.themeColors3[0]);
        if (lineType == 1 && needReset) {
            lineDataSet.setLineWidth(1.3f);
            lineDataSet.setDrawFilled(true);             //设置包括的范围区域填充颜色
            lineDataSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_red));    //设置范围背景填充
            lineDataSet.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return dataProvider.getYChartMin();
                }
            });
        } else {
            lineDataSet.setDrawFilled(false);
        }
        if (!entries.isEmpty()) {
            if (lineType == 1) {
                lineDataSets.add(lineDataSet);
            } else {
                lineDataSets.add(0, lineDataSet);
            }
        }
    }

    /**
     * Hook for subclasses to add sets ahead of the built-in ones; buildLineData does not read the
     * return value.
     */
    protected boolean addExtraDataSets(List<ILineDataSet> lineDataSets, boolean needReset, int lineType) {
        return false;
    }


    /**
     * x轴座标显示形式，子类可以重写改变属性
     */
    @Override
    protected void loadData() {
        // Needs at least two labels, and points must then be non-empty.
        if (xLabels != null && xLabels.size() > 1) {
            long end = points.get(points.size() - 1).getTime();
            long start = points.get(0).getTime();

            String end1 = DateUtils.format(end, "yyyy-MM-dd");
            String start1 = DateUtils.format(start, "yyyy-MM-dd");
            // The first label gets the last point's date and the last label gets the first point's
            // date. If points run from time A to time B, label 0 shows B and the final label shows
            // A, both as yyyy-MM-dd.
            xLabels.set(0, end1);
            xLabels.set(xLabels.size() - 1, start1);
        }
    }

}
