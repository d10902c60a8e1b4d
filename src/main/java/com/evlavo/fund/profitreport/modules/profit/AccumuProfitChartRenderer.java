/*
 * Turns an AccumuIncomeRateModel into MPAndroidChart axis styling and line data for the profit
 * chart. The caller loads the model, styles the x axis, the left axis and the right axis, then
 * binds the lines. The flag passed to the last three calls picks one of two layouts: the rate
 * lines on the left axis, or the single income line on the right axis. The model field is shared
 * state. The x-axis formatter reads it each time labels are drawn, so a later loadModel also
 * changes the dates shown without restyling.
 */
package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The accumulated-income chart. x is the index of a point in accumeRates (its dates label the
 * axis); the income rate, the compared index and the target rate are in percent on the left axis,
 * the accumulated income in yuan on the right axis. Each series is drawn only where it has points.
 */
public class AccumuProfitChartRenderer implements ProfitChartRenderer {

    /**
     * Null until loadModel is called; every reader checks for null before using it.
     */
    private AccumuIncomeRateModel model;

    @Override
    public void loadModel(AccumuIncomeRateModel model) {
        this.model = model;
    }

    @Override
    public void styleXAxis(XAxis xAxis, Context context) {
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(10f);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.cl_9fa2b4));
        xAxis.setAvoidFirstLastClipping(true);
        // Forcing exactly two labels puts them at the axis minimum and maximum, so only the first
        // and last dates appear. avoidFirstLastClipping keeps both labels inside the chart.
        xAxis.setLabelCount(2, true);
        xAxis.setValueFormatter((value, axis) -> {
            // Label positions can fall between points, so the value is rounded: 3.4 maps to point
            // 3 and 3.6 to point 4. An index outside accumeRates, or no model yet, gives an empty
            // label.
            int index = Math.round(value);
            if (model == null || model.accumeRates == null || index < 0 || index >= model.accumeRates.size()) {
                return "";
            }
            return DateUtils.formatDate(model.accumeRates.get(index).incomeDt, "yyyyMMdd", "yyyy-MM-dd");
        });
    }

    @Override
    public void styleYAxis(YAxis leftAxis, Context context, boolean hasAccumeRateFlag) {
        // The left and right axes are enabled by opposite tests of the same flag, so exactly one
        // of them shows at a time.
        leftAxis.setEnabled(hasAccumeRateFlag);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.cl_eaeaea));
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(ContextCompat.getColor(context, R.color.cl_9fa2b4));
        leftAxis.setLabelCount(5, true);
        // The rates are already in percent, so only the sign is appended: 5 shows as 5.00%.
        leftAxis.setValueFormatter((value, axis) -> NumberUtils.formatFloat(value, "0.00") + "%");
    }

    @Override
    public void styleIncomeAxis(YAxis rightAxis, Context context, boolean hasAccumeRateFlag) {
        rightAxis.setEnabled(!hasAccumeRateFlag);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(ContextCompat.getColor(context, R.color.cl_eaeaea));
        rightAxis.setTextSize(10f);
        rightAxis.setTextColor(ContextCompat.getColor(context, R.color.cl_9fa2b4));
        rightAxis.setLabelCount(5, true);
        rightAxis.setValueFormatter((value, axis) -> NumberUtils.formatFloat(value, "0.00"));
    }

    @Override
    public void bindLineData(HbFundLineChart chart, YAxis rightAxis, Context context, boolean hasAccumeRateFlag) {
        // Without a model nothing is set, and the chart keeps whatever data it already had.
        if (model == null) {
            return;
        }
        List<ILineDataSet> sets = new ArrayList<>();
        List<Entry> rates = new ArrayList<>();
        List<Entry> incomes = new ArrayList<>();
        if (model.accumeRates != null) {
            for (int i = 0; i < model.accumeRates.size(); i++) {
                AccumuIncomeRateModel.AccumeRate point = model.accumeRates.get(i);
                // Both series use the x value i, so they line up with the x-axis labels. A missing
                // or unparsable value becomes 0 and is drawn as a drop to zero, not as a gap.
                rates.add(new Entry(i, ParseUtils.parseFloatOr(point.accumuIncomeRate, 0f)));
                incomes.add(new Entry(i, ParseUtils.parseFloatOr(point.accumuIncome, 0f)));
            }
        }
        if (hasAccumeRateFlag) {
            addLine(sets, rates, ContextCompat.getColor(context, R.color.cl_e8434c), YAxis.AxisDependency.LEFT);
            List<Entry> index = new ArrayList<>();
            if (model.zsRates != null) {
                // The index and target series are numbered by their own list positions. They line
                // up with the dates only when their lists follow the same order and length as
                // accumeRates.
                for (int i = 0; i < model.zsRates.size(); i++) {
                    index.add(new Entry(i, ParseUtils.parseFloatOr(model.zsRates.get(i).zsAccumuRate, 0f)));
                }
            }
            addLine(sets, index, ContextCompat.getColor(context, R.color.cl_6482af), YAxis.AxisDependency.LEFT);
            List<Entry> target = new ArrayList<>();
            if (model.targetIncomeRates != null) {
                for (int i = 0; i < model.targetIncomeRates.size(); i++) {
                    target.add(new Entry(i, ParseUtils.parseFloatOr(model.targetIncomeRates.get(i).targetIncomeRate, 0f)));
                }
            }
            addLine(sets, target, ContextCompat.getColor(context, R.color.cl_9fa2b4), YAxis.AxisDependency.LEFT);
        } else {
            // Only the income line is drawn here, on the right axis's side, which is the axis
            // enabled in this layout.
            addLine(sets, incomes, ContextCompat.getColor(context, R.color.cl_e8434c), rightAxis.getAxisDependency());
        }
        // If every series was empty, the chart gets a LineData with no sets.
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    private static void addLine(List<ILineDataSet> sets, List<Entry> entries, int color, YAxis.AxisDependency dependency) {
        // Empty series are skipped, so no empty data set reaches the chart.
        if (entries.isEmpty()) {
            return;
        }
        LineDataSet line = new LineDataSet(entries, "");
        line.setAxisDependency(dependency);
        line.setColor(color);
        line.setLineWidth(1f);
        line.setDrawCircles(false);
        line.setDrawValues(false);
        line.setDrawHorizontalHighlightIndicator(false);
        // The highlight uses the line's own colour. Only the vertical indicator remains, since the
        // horizontal one is turned off above.
        line.setHighLightColor(color);
        sets.add(line);
    }
}
