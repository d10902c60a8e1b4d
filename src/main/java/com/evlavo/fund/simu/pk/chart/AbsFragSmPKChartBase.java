/*
 * Turns up to four parallel series of percentage points into chart lines and fits the right axis
 * to them. onDataChanged accepts data only for this page's cycle; loadChartData then clears the
 * point lists and runs the subclass's fillData in a background action under lock, followed by
 * reloadChart. initDataCount converts the stored points into Entry lists and sets the axis range
 * from their values. Subclasses decide how to count and fill data and what to do when there is
 * none. The refill and updateChart hold the same lock, so building the lines does not overlap a
 * refill.
 */
package com.evlavo.fund.simu.pk.chart;

import android.util.Log;

import com.github.mikephil.charting.data.Entry;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartRenderBase;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.simu.view.AxisCalc;

import io.reactivex.functions.Action;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;

/**
 * PK图表基类，处理多条收益曲线数据
 */
public abstract class AbsFragSmPKChartBase<T> extends SmChartPKRenderBase {

    protected int cycleIndex;
    private Object lock = new Object();
    private ArrayList<Float> primaryValues = new ArrayList<>();   // 第一条曲线数值
    private ArrayList<Float> secondaryValues = new ArrayList<>(); // 第二条曲线数值
    private ArrayList<Float> tertiaryValues = new ArrayList<>();  // 第三条曲线数值
    /** 对比曲线数据 */
    protected ArrayList<Entry> entries2 = new ArrayList<>();
    /**
     * Parallel to points; initDataCount builds entries2 from it.
     */
    public ArrayList<ChartDataPoint> extraSeries = new ArrayList<>();  // 对比曲线点数据
    private ArrayList<Float> extraValues = new ArrayList<>();

    @Override
    protected void onArgsParsed() {
        // Forces exactly six evenly spaced labels on the right axis.
        rightAxis.setLabelCount(6, true);
    }

    @Override
    public void onDataChanged(ChartDataModel model, Object data, int cycleType) {
        // Data for another cycle is ignored, as is any that arrives after the fragment has lost
        // its Activity.
        if (getActivity() == null || cycleType != itemType) {
            return;
        }
        if (data != null) {
            Log.d(ChartRenderBase.CLASS_NAME, "cycleType=" + cycleType + "   mCycle=" + itemType);
            loadChartData(cycleType, (T) data);
            // loadChartData returns before its background refill runs, so for an empty body the
            // no-data text is shown right away rather than after the refill.
            if (countData((T) data) <= 0) {
                initJoinPoints();
                showNoDataText(0);
            }
        } else {
            initJoinPoints();
            showNoDataText(0);
        }
    }

    /**
     * fillData runs inside the background action while lock is held, so an implementation should
     * only append points and leave views alone.
     */
    protected void loadChartData(final int cycleType, final T data) {

        if (cycleType != itemType) {
            return;
        }

        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // Clearing first matters because fillData only appends; without it a second load
                // would repeat every series.
                synchronized (lock) {
                    // 清除原有数据
                    points.clear();
                    secondaryPoints.clear();
                    tertiaryPoints.clear();

                    extraSeries.clear();

                    entries2.clear();

                    fillData((T) data);

                    // 更新图表
                    reloadChart();
                }
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe();
    }

    /**
     * Builds the lines under the refill's lock: the refill clears and fills the entry lists on an io thread, and the
     * main thread's build reads them.
     */
    @Override
    protected void updateChart(boolean needReset, int lineType) {
        synchronized (lock) {
            super.updateChart(needReset, lineType);
        }
    }

    /**
     * 图表根据实际条数初始化
     */
    @Override
    protected void initDataCount(int dataCount) {
        ChartDataPoint chartPoint;
        ChartValue chartValue;

        // A series is used only when it holds exactly as many points as the primary one; a shorter
        // or longer series is dropped whole rather than plotted misaligned.
        boolean hasSecondary = secondaryPoints.size() == dataCount;
        boolean hasTertiary = tertiaryPoints.size() == dataCount;
        boolean hasExtra = extraSeries.size() == dataCount;

        tertiaryValues.clear();
        extraValues.clear();
        primaryValues.clear();
        secondaryValues.clear();

        for (int i = 0; i < dataCount; i++) {
            // Reads points from the end, so x = 0 is the last stored point. FragSmPKChartBaseNew
            // stores rows in reverse, so rows [a, b, c] give points c, b, a and x = 0 maps back to
            // a.
            chartPoint = points.get(dataCount - i - 1);
            chartValue = chartPoint.getFund();

            // X轴标签
            if (i == dataCount - 1 || i == 0) {
                // Only the first and last dates become labels; with a single point the date is
                // added once, since i = 0 meets both conditions.
                xLabels.add(chartValue.date);
            }

            // 第一条曲线
            float percentValue = chartPoint.getValueByKind(3);
            // -9900 marks a missing value and is skipped, so it neither plots nor widens the axis,
            // and the entry list ends up shorter than dataCount.
            if (percentValue != -9900.0F) {
                entries.add(new Entry(i, percentValue, chartPoint));
                primaryValues.add(percentValue);
            }

            // 第二条曲线
            if (hasSecondary) {
                ChartDataPoint hsPoint = secondaryPoints.get(dataCount - i - 1);
                float moneyValue = hsPoint.getValueByKind(3);
                if (moneyValue != -9900.0F) {
                    // Entries of every series carry the primary series' point as their data
                    // object, not their own point.
                    secondaryEntries.add(new Entry(i, moneyValue, chartPoint));

                    secondaryValues.add(moneyValue);
                }
            }

            // 第三条曲线
            if (hasTertiary) {
                ChartDataPoint pkPoint = tertiaryPoints.get(dataCount - i - 1);
                float dValue = pkPoint.getValueByKind(3);
                if (dValue != -9900.0F) {
                    tertiaryEntries.add(new Entry(i, dValue, chartPoint));

                    tertiaryValues.add(dValue);
                }
            }
            // 对比曲线
            if (hasExtra) {
                ChartDataPoint pkPoint = extraSeries.get(dataCount - i - 1);
                float dValue = pkPoint.getValueByKind(3);
                if (dValue != -9900.0F) {
                    entries2.add(new Entry(i, dValue, chartPoint));

                    extraValues.add(dValue);
                }
            }
        }

        // 设置坐标轴最大最小值
        updateAxisRange();
    }

    private void updateAxisRange() {

        // 设置坐标轴最大最小值
        float maxPercent = 0L;
        float minPercent = 0L;
        // Each series contributes its min and max, or 0 for both when it has no values, so 0 stays
        // inside the range unless all four series have values.
        if (!primaryValues.isEmpty()) {
            minPercent = Collections.min(primaryValues);
            maxPercent = Collections.max(primaryValues);
        }
        float minPkPercent = 0L;
        float maxPkPercent = 0L;
        if (!tertiaryValues.isEmpty()) {
            minPkPercent = Collections.min(tertiaryValues);
            maxPkPercent = Collections.max(tertiaryValues);
        }

        float minBmPercent = 0L;
        float maxBmPercent = 0L;
        if (!secondaryValues.isEmpty()) {
            minBmPercent = Collections.min(secondaryValues);
            maxBmPercent = Collections.max(secondaryValues);
        }


        float minZwsy = 0L;
        float maxZwsy = 0L;
        if (!extraValues.isEmpty()) {
            minZwsy = Collections.min(extraValues);
            maxZwsy = Collections.max(extraValues);
        }

        // Example: primary [3, 12], secondary [-4, 8], the other two empty: minValue = min(3, -4,
        // 0, 0) = -4 and maxValue = max(12, 8, 0, 0) = 12, which then pass through
        // AxisCalc.roundToStep with true for the maximum and false for the minimum.
        float minValue = Math.min(Math.min(Math.min(minPercent, minBmPercent), minPkPercent), minZwsy);
        float maxValue = Math.max(Math.max(Math.max(maxPercent, maxBmPercent), maxPkPercent), maxZwsy);
        float max = AxisCalc.Companion.roundToStep(maxValue, true, 5);
        rightAxis.setAxisMaximum(max);
        float min = AxisCalc.Companion.roundToStep(minValue, false, 5);
        rightAxis.setAxisMinimum(min);
        rightAxis.setValueFormatter(new DecimalValueFormatter(0, true));
    }



    /**
     * Called when there is nothing to plot, just before the no-data text is shown.
     */
    protected abstract void initJoinPoints();

    /**
     * 计算数据条数
     */
    protected abstract int countData(T body);

    /**
     * 填充图形数据
     */
    protected abstract void fillData(T body);
}
