/*
 * Builds a panel that compares one fund with the group figures in a SmSdjdTljjBody: a scatter
 * chart of the body's items plotted by volatility (x) and return (y), the fund's own point, an
 * optional benchmark point, two average lines, two coloured summary paragraphs and a two-row
 * achievement list. onFinishInflate binds the child views and configures the chart once, and
 * setTljjData is then called for each body. setTljjData fills the texts at once, works out which
 * of four chart areas holds the fund, and passes a non-empty item list to drawScatterData.
 * drawScatterData builds the data sets and axis bounds inside a Single, and its subscriber adds
 * the limit lines, sets the data and places the overlay views from chart pixel coordinates. Each
 * overlay is moved only when its layout params are FrameLayout.LayoutParams.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement2;
import com.evlavo.fund.simu.view.AxisCalc;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.fund.simu.entity.SmSdjdTljjBody;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 风险收益分布散点图分析布局
 */
public class SmTljjAnalysisLayout extends LinearLayout{

    /**
     * The view fields stay null until onFinishInflate runs, so whichever constructor is used, the
     * layout must be inflated with its children before setTljjData or setClickVisible does
     * anything.
     */
    public SmTljjAnalysisLayout(Context context) {
        super(context);
    }

    public SmTljjAnalysisLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmTljjAnalysisLayout(Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    // scatter
    private ScatterChart scatterChart;
    private View titleLayout;
    private MoreItemLayout achievementLayout;//业绩
    private TextView titleText;
    private TextView avgIncreaseRateText;
    private TextView area1Text;
    private TextView area2Text;
    private TextView area3Text;
    private TextView area4Text;
    /**
     * Resized by the subscriber in drawScatterData to cover the chart area that holds this fund's
     * point, and hidden when no area is chosen.
     */
    private View markerView;
    /**
     * Placed at the top edge of the chart content, against the vertical limit line at the group
     * average volatility.
     */
    private TextView avgVolatilityText;
    /**
     * Placed just above the horizontal limit line at the group average return, with its right edge
     * at the right edge of the chart content.
     */
    private TextView avgIncomeText;
    private View legendLayout;
    private TextView chartTitleXText;
    private TextView chartTitleYText;
    private TextView bjjzNameText;
    /**
     * This view and horizontalLine, blueDotView and coordinateLayout are only shown or hidden
     * through setClickVisible; nothing in this class positions them.
     */
    private View verticalLine;
    private View horizontalLine;
    private View blueDotView;
    private View coordinateLayout;

    @Override
    protected void onFinishInflate() {
        // The children exist only after super.onFinishInflate, so every lookup below has to come
        // after it.
        super.onFinishInflate();
        scatterChart = (ScatterChart)findViewById(R.id.scatter_fund);
        titleLayout = findViewById(R.id.lay_tljj_title);
        achievementLayout = findViewById(R.id.lv_tljj_achievement);
        titleText = (TextView)findViewById(R.id.tv_tljj_title_1);
        avgIncreaseRateText = (TextView)findViewById(R.id.tv_tljj_avg_increase_rate);
        area1Text = (TextView)findViewById(R.id.tv_area_1);
        area2Text = (TextView)findViewById(R.id.tv_area_2);
        area3Text = (TextView)findViewById(R.id.tv_area_3);
        area4Text = (TextView)findViewById(R.id.tv_area_4);
        markerView = findViewById(R.id.view_marker);
        avgVolatilityText = (TextView)findViewById(R.id.tv_tljj_pjsyl);
        avgIncomeText = (TextView)findViewById(R.id.tv_tljj_pjbdl);
        legendLayout = findViewById(R.id.lay_legend);
        verticalLine = findViewById(R.id.line_vertical);
        horizontalLine = findViewById(R.id.line_horizontal);
        blueDotView = findViewById(R.id.dot_blue);
        coordinateLayout = findViewById(R.id.lay_coordinate);
        chartTitleXText = (TextView)findViewById(R.id.tv_chart_title_x);
        chartTitleYText = (TextView)findViewById(R.id.tv_chart_title_y);
        bjjzNameText = (TextView)findViewById(R.id.tv_bjjz_name);
        // initChart dereferences scatterChart, so it must follow the lookups.
        initChart();
    }

    /**
     * One-time chart setup: touch scaling and pinch zoom off, no description, a thin border and
     * blank no-data text, so the chart shows nothing until setTljjData supplies data or the
     * no-data message.
     */
    private void initChart() {
        scatterChart.setBackgroundColor(Color.WHITE);
        scatterChart.getDescription().setEnabled(false);
        scatterChart.setPinchZoom(false);
        scatterChart.setScaleEnabled(false);
        scatterChart.setDrawGridBackground(false);
        scatterChart.setNoDataText("");
        scatterChart.setBorderWidth(1.0f);
        scatterChart.setDrawBorders(true);
        scatterChart
                .setBorderColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea));

        XAxis xAxis = scatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new DecimalValueFormatter(0, true));
        xAxis.setAxisLineColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea));
        xAxis.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_999999));
        xAxis.setTextSize(9);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setGranularity(1);
        // With force set to true, the library places exactly three labels at the axis minimum,
        // midpoint and maximum, and drawScatterData sets those limits later.
        xAxis.setLabelCount(3, true);

        YAxis axisLeft = scatterChart.getAxisLeft();
        axisLeft.setDrawLabels(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawZeroLine(false);
        // The same forced three labels are used on the y axis, so both axes show minimum, middle
        // and maximum only.
        axisLeft.setLabelCount(3, true);
        axisLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_999999));
        axisLeft.setValueFormatter(new DecimalValueFormatter(0, true));
        axisLeft.setEnabled(true);
        // Only the left axis is used; the points, limit lines and pixel conversions in
        // drawScatterData all go through the LEFT transformer.
        scatterChart.getAxisRight().setEnabled(false);
        scatterChart.getLegend().setEnabled(false);
        // Points outside the content area, such as a benchmark point beyond the computed bounds,
        // are clipped rather than drawn over the axes.
        scatterChart.setClipValuesToContent(true);
    }

    void setClickVisible(boolean isVisible) {
        // Returns early while the views are still unbound. Checking horizontalLine alone is enough
        // because all four views are assigned in the same onFinishInflate pass.
        if (horizontalLine == null) {
            return;
        }
        verticalLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        horizontalLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        blueDotView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        coordinateLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /** The four area labels, the two average labels and the legend drawn over the scatter chart. */
    private void setOverlaysVisible(boolean isVisible) {
        // Called with true on every successful draw and with false for an empty item list, so the
        // area labels, average labels and legend are hidden over the empty chart.
        int visibility = isVisible ? View.VISIBLE : View.GONE;
        area1Text.setVisibility(visibility);
        area2Text.setVisibility(visibility);
        area3Text.setVisibility(visibility);
        area4Text.setVisibility(visibility);
        avgVolatilityText.setVisibility(visibility);
        avgIncomeText.setVisibility(visibility);
        legendLayout.setVisibility(visibility);
    }

    /**
     * Holds the second summary after setTljjData returns. Inside setTljjData a local String with
     * the same name shadows it, so the field is reached only through this.summaryText.
     */
    SpanBuilder summaryText = null;
    /**
     * Sets every text from body straight away and then either starts drawScatterData or shows the
     * no-data state. The chart itself is filled later, in the Single's subscriber.
     */
    public void setTljjData(@NonNull final SmSdjdTljjBody body){
        // formatOrDefault with fallback "--" gives the period prefix used by both axis titles and
        // the title area.
        String time = FormatUtils.formatOrDefault(body.getHtqj(), 0, "--");
        chartTitleXText.setText(time + "\u5e74\u5316\u6ce2\u52a8\u7387");
        chartTitleYText.setText(time + "\u5e74\u5316\u6536\u76ca\u7387");
        bjjzNameText.setText(FormatUtils.formatOrDefault(body.getBjjzName(), 0, "--"));
        // 标题区域
        ((TextView)titleLayout.findViewById(R.id.tv_title_time))
                .setText(FormatUtils.formatOrDefault(body.getHtqj(), 0, "--"));
        ((TextView)titleLayout.findViewById(R.id.tv_title_bjjz))
                .setText(body.getBjjzName());
        // 业绩
        if(achievementLayout.getListView() == null) {
            achievementLayout.setAdapter(new AdpHbAchievement2(getContext()));
        }
        achievementLayout.setMeasureData(buildAchievements(body));

        String fundCount = FormatUtils.formatOrDefault(body.getTotalCount(), 0, "--");
        // Unparseable averages fall back to 0.0f. The average return then counts as non-negative
        // for colouring, and both average lines are drawn at zero.
        float groupRiskIncome = NumberUtils.parseGroupedFloat(body.getPjnhsyl(), 0.0f);
        float groupRiskVolatility = NumberUtils.parseGroupedFloat(body.getPjnhbdl(), 0.0f);
        // Positional arguments: 1 is the fund count, and 2 and 3 are the average return and
        // average volatility with a percent sign appended. The same appended strings are searched
        // for below to find the ranges to colour.
        final String summaryText = String.format("\u98ce\u9669\u6536\u76ca\u5206\u5e03\u56fe\u4e2d\u603b\u8ba1%1$s\u53ea\u57fa\u91d1\uff0c\u5e73\u5747\u5e74\u5316\u6536\u76ca\u7387\u4e3a%2$s\uff0c\u5e73\u5747\u5e74\u5316\u6ce2\u52a8\u7387\u4e3a%3$s\u3002",
                fundCount,
                body.getPjnhsyl() + "%",
                body.getPjnhbdl() + "%");
        SpanBuilder spanBuilder = new SpanBuilder(summaryText);
        // indexOf returns the first occurrence, so the span covers the first place the value
        // appears in the text. A non-negative average return uses cl_sm_eb4547 and a negative one
        // uses fd_fall.
        String value = body.getPjnhsyl() + "%";
        if (summaryText.contains(value)) {
            if (groupRiskIncome >= 0) {
                spanBuilder.addColorSpan(summaryText.indexOf(value),
                        summaryText.indexOf(value) + value.length(),
                        ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                        false);
            } else {
                spanBuilder.addColorSpan(summaryText.indexOf(value),
                        summaryText.indexOf(value) + value.length(),
                        ContextCompat.getColor(getContext(), R.color.fd_fall),
                        false);
            }
        }
        // The average volatility is coloured cl_sm_eb4547 whatever its sign.
        value = body.getPjnhbdl() + "%";
        if (summaryText.contains(value)) {
            spanBuilder.addColorSpan(summaryText.indexOf(value),
                    summaryText.indexOf(value) + value.length(),
                    ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                    false);
        }

        // Once applied, this SpanBuilder is not kept; only the second summary is stored in a
        // field.
        spanBuilder.applyTo(titleText);

        String time2 = FormatUtils.formatOrDefault(body.getHtqj(), 0, "--");
        float incomeRate = NumberUtils.parseGroupedFloat(body.getNhsyl(), 0.0f);
        float volatilityRate = NumberUtils.parseGroupedFloat(body.getNhbdl(), 0.0f);
        // The offsets from the group averages decide the area. For example, incomeRate 8 against
        // an average of 5 gives 3, and volatilityRate 12 against 15 gives -3, so the third branch
        // picks area 3.
        float incomeRate2 = incomeRate - groupRiskIncome;
        float volatilityRate2 = volatilityRate - groupRiskVolatility;
        String markerViewMsg = "";
        String areaName = "";
        String text1 = "";
        String text2 = "";
        String text3 = "";
        // 本基金所在的散点图区间（1-4），-1 表示不显示区间标记
        int markerViewPosition = -1;
        // Each strict-sign branch sets the comparison words text2 and text3, the area name, the
        // extra sentence markerViewMsg with text1 and the area number. The numbers match the
        // marker rectangles in drawScatterData: 1 is low return with high volatility, 2 both low,
        // 3 high return with low volatility and 4 both high.
        if (incomeRate2 > 0 && volatilityRate2 > 0) {
            text1 = "\u5e74\u5316\u6536\u76ca\u7387\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747\uff0c\u5e74\u5316\u6ce2\u52a8\u7387\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            areaName = "\u533a\u95f44";
            text2 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            markerViewMsg = "\u4f4d\u4e8e\u6563\u70b9\u56fe\u7684%9$s\uff0c\u8be5\u533a\u95f4\u4ee3\u8868%10$s\u7684\u6240\u6709\u57fa\u91d1\u3002";
            markerViewPosition = 4;
        } else if (incomeRate2 < 0 && volatilityRate2 < 0) {
            text1 = "\u5e74\u5316\u6536\u76ca\u7387\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747\uff0c\u5e74\u5316\u6ce2\u52a8\u7387\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            areaName = "\u533a\u95f42";
            text2 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            markerViewMsg = "\u4f4d\u4e8e\u6563\u70b9\u56fe\u7684%9$s\uff0c\u8be5\u533a\u95f4\u4ee3\u8868%10$s\u7684\u6240\u6709\u57fa\u91d1\u3002";
            markerViewPosition = 2;
        } else if (incomeRate2 > 0 && volatilityRate2 < 0) {
            text1 = "\u5e74\u5316\u6536\u76ca\u7387\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747\uff0c\u5e74\u5316\u6ce2\u52a8\u7387\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            areaName = "\u533a\u95f43";
            text2 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            markerViewMsg = "\u4f4d\u4e8e\u6563\u70b9\u56fe\u7684%9$s\uff0c\u8be5\u533a\u95f4\u4ee3\u8868%10$s\u7684\u6240\u6709\u57fa\u91d1\u3002";
            markerViewPosition = 3;
        } else if (incomeRate2 < 0 && volatilityRate2 > 0) {
            text1 = "\u5e74\u5316\u6536\u76ca\u7387\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747\uff0c\u5e74\u5316\u6ce2\u52a8\u7387\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            areaName = "\u533a\u95f41";
            text2 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            markerViewMsg = "\u4f4d\u4e8e\u6563\u70b9\u56fe\u7684%9$s\uff0c\u8be5\u533a\u95f4\u4ee3\u8868%10$s\u7684\u6240\u6709\u57fa\u91d1\u3002";
            markerViewPosition = 1;
        } else if (incomeRate2 == 0 && volatilityRate2 == 0) {
            text2 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
            text3 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
        } else if (incomeRate2 == 0 && volatilityRate2 > 0) {
            text2 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
            text3 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
        } else if (incomeRate2 == 0 && volatilityRate2 < 0) {
            text2 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
            text3 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
        } else if (incomeRate2 > 0 && volatilityRate2 == 0) {
            text2 = "\u9ad8\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
        } else if (incomeRate2 < 0 && volatilityRate2 == 0) {
            text2 = "\u4f4e\u4e8e\u540c\u7c7b\u5e73\u5747";
            text3 = "\u4e0e\u540c\u7c7b\u5e73\u5747\u76f8\u7b49";
        }
        // Both rankings fall back to "--" through formatOrDefault, and that fallback is then
        // searched for and coloured like a real ranking.
        String ranking = FormatUtils.formatOrDefault(body.getNhsylpm(), 0, "--");
        String ranking2 = FormatUtils.formatOrDefault(body.getNhbdlpm(), 0, "--");
        // Arguments 9 and 10 are referenced only by markerViewMsg. When that string is empty,
        // String.format ignores the two extra arguments.
        final String summaryText2 = String.format("\u672c\u57fa\u91d1%1$s\u5e74\u5316\u6536\u76ca\u7387\u4e3a%2$s\uff0c%3$s\uff0c\u5728\u540c\u7c7b\u57fa\u91d1\u4e2d\u6392%4$s\u540d\uff1b%5$s\u5e74\u5316\u6ce2\u52a8\u7387\u4e3a%6$s\uff0c%7$s\uff0c\u5728\u540c\u7c7b\u57fa\u91d1\u4e2d\u6392%8$s\u540d\u3002" + markerViewMsg,
                time2,
                body.getNhsyl() + "%",
                text2,
                ranking,
                time2,
                body.getNhbdl() + "%",
                text3,
                ranking2,
                areaName,
                text1);
        // Stored in the field rather than a local, so the built span stays reachable after this
        // call.
        this.summaryText = new SpanBuilder(summaryText2);
        String value2 = body.getNhsyl() + "%";
        if (summaryText2.contains(value2)) {
            // The fund's own return is coloured by its raw sign, not by its offset from the
            // average: -2 gets fd_fall even when the average is -5.
            if (incomeRate >= 0) {
                this.summaryText.addColorSpan(summaryText2.indexOf(value2),
                        summaryText2.indexOf(value2) + value2.length(),
                        ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                        false);
            } else {
                this.summaryText.addColorSpan(summaryText2.indexOf(value2),
                        summaryText2.indexOf(value2) + value2.length(),
                        ContextCompat.getColor(getContext(), R.color.fd_fall),
                        false);
            }
        }
        // Each ranking is matched together with the suffix character the template puts after it,
        // so the span targets the ranking rather than an equal bare number elsewhere. It is still
        // the first such occurrence.
        value2 = ranking + "\u540d";
        if (summaryText2.contains(value2)) {
            this.summaryText.addColorSpan(summaryText2.indexOf(value2),
                    summaryText2.indexOf(value2) + value2.length(),
                    ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                    false);
        }
        value2 = body.getNhbdl() + "%";
        if (summaryText2.contains(value2)) {
            this.summaryText.addColorSpan(summaryText2.indexOf(value2),
                    summaryText2.indexOf(value2) + value2.length(),
                    ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                    false);
        }

        value2 = ranking2 + "\u540d";
        if (summaryText2.contains(value2)) {
            this.summaryText.addColorSpan(summaryText2.indexOf(value2),
                    summaryText2.indexOf(value2) + value2.length(),
                    ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                    false);
        }
        // Colours the area name with cl_sm_eb4547; this matters only in the four branches that set
        // a name.
        if (summaryText2.contains(areaName)) {
            this.summaryText.addColorSpan(summaryText2.indexOf(areaName),
                    summaryText2.indexOf(areaName) + areaName.length(),
                    ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547),
                    false);
        }
        this.summaryText.applyTo(avgIncreaseRateText);

        // Only a list that FormatUtils.isEmpty reports as non-empty is drawn. drawScatterData
        // needs at least one item because Collections.max and Collections.min throw
        // NoSuchElementException on an empty list.
        List<SmPkRiskIncomeBody.Item> items = body.getDataArray();
        if (!FormatUtils.isEmpty(items)) {
            drawScatterData(body, items, groupRiskIncome, groupRiskVolatility, incomeRate, volatilityRate, markerViewPosition);
        } else {
            // 数据为空
            setOverlaysVisible(false);
            // The no-data message uses a custom anti-aliased, centred 30dp info paint. clear()
            // drops earlier data so the message is shown, and invalidate redraws the chart.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.parseColor("#E1E1E1"));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(30f));
            scatterChart.setPaint(paint, Chart.PAINT_INFO);
            scatterChart.setNoDataText("\u6682\u65e0\u6570\u636e");
            scatterChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea));
            scatterChart.clear();
            scatterChart.invalidate();
        }
    }

    /**
     * Builds all chart data inside Single.fromCallable and applies it in the subscriber. The
     * limit-line pixel positions are read only after setData, and every overlay rectangle and
     * label position is derived from them.
     */
    private void drawScatterData(final SmSdjdTljjBody body, final List<SmPkRiskIncomeBody.Item> items, final float groupRiskIncome, final float groupRiskVolartity, final float incomeRate, final float volatilityRate, final int markerViewPosition) {
        Single
            .fromCallable(new Callable<ScatterData>() {

                @Override
                public ScatterData call() throws Exception {
                    List<Entry> values = new ArrayList<>();
                    // Each run fills its own lists, so earlier data does not widen the axis range.
                    List<Float> returnRates = new ArrayList<>();
                    List<Float> volatilityRates = new ArrayList<>();
                    // Sorts the passed list in place by parsed volatility, ascending, with
                    // unparseable values counting as 0.0. Items with equal volatility keep their
                    // order because Collections.sort is stable.
                    Collections.sort(items, new Comparator() {
                        @Override
                        public int compare(Object o, Object t1) {
                            return compareVolatility((SmPkRiskIncomeBody.Item) o, (SmPkRiskIncomeBody.Item) t1);
                        }

                        public int compareVolatility(SmPkRiskIncomeBody.Item o1, SmPkRiskIncomeBody.Item o2) {
                            double a = NumberUtils.parseGroupedDouble(o1.getNhbdl(), 0.0);
                            double b = NumberUtils.parseGroupedDouble(o2.getNhbdl(), 0.0);
                            if (a > b) {
                                return 1;
                            } else if (a < b) {
                                return -1;
                            }
                            return 0;
                        }
                    });
                    for (int i = 0; i < items.size(); i++) {
                        SmPkRiskIncomeBody.Item item = items.get(i);
                        // Each point uses volatility as x and return as y, and carries the item as
                        // the entry's data object. Unparseable strings plot at 0.
                        float f = NumberUtils.parseGroupedFloat(item.getNhsyl(), 0.0f);
                        float f1 = NumberUtils.parseGroupedFloat(item.getNhbdl(), 0.0f);
                        values.add(new Entry(f1, f, item));
                        returnRates.add(f);
                        volatilityRates.add(f1);
                    }

                    // Item points are grey circles of size 13 with no value labels; highlighting
                    // is allowed but draws no crosshair lines.
                    ScatterDataSet set = new ScatterDataSet(values, "DataSet1");
                    set.setColor(0xffe0e0e0);
                    set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                    set.setScatterShapeSize(13f);
                    set.setDrawValues(false);
                    set.setHighlightEnabled(true);
                    set.setDrawHorizontalHighlightIndicator(false);
                    set.setDrawVerticalHighlightIndicator(false);

                    // The fund's own point is a larger circle (17) in cl_sm_eb4547 at
                    // (volatilityRate, incomeRate). It is added after the grey set, so it is drawn
                    // over the item points.
                    List<Entry> fundValues = new ArrayList<>();
                    fundValues.add(new Entry(volatilityRate, incomeRate));
                    ScatterDataSet fundSet = new ScatterDataSet(fundValues, "DataSet2");
                    fundSet.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547));
                    fundSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                    fundSet.setScatterShapeSize(17f);
                    fundSet.setDrawValues(false);
                    fundSet.setHighlightEnabled(true);
                    fundSet.setDrawHorizontalHighlightIndicator(false);
                    fundSet.setDrawVerticalHighlightIndicator(false);

                    ScatterDataSet tljjSet = null;
                    // The benchmark point is added only when both its volatility and return
                    // strings are non-empty, and it goes last in dataSets.
                    if (!StringUtils.isEmpty(body.getBjjznhbdl()) && !StringUtils.isEmpty(
                            body.getBjjznhsyl())) {
                        List<Entry>                     tljjValues = new ArrayList<>();
                        tljjValues.add(new Entry(NumberUtils.parseGroupedFloat(body.getBjjznhbdl(), 0.0f), NumberUtils.parseGroupedFloat(body.getBjjznhsyl(), 0.0f)));
                        tljjSet = new ScatterDataSet(tljjValues, "DataSet3");
                        tljjSet.setColor(ContextCompat.getColor(getContext(), R.color.cl_sm_link));
                        tljjSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                        tljjSet.setScatterShapeSize(17f);
                        tljjSet.setDrawValues(false);
                        tljjSet.setHighlightEnabled(true);
                        tljjSet.setDrawHorizontalHighlightIndicator(false);
                        tljjSet.setDrawVerticalHighlightIndicator(false);
                    }
                    List<IScatterDataSet> dataSets = new ArrayList<>();
                    dataSets.add(set);
                    dataSets.add(fundSet);
                    if (tljjSet != null) {
                        dataSets.add(tljjSet);
                    }
                    ScatterData data = new ScatterData(dataSets);
                    data.setHighlightEnabled(true);
                    // The bounds cover the item points and the fund's own point. Returns of 3, -5
                    // and 12 with incomeRate 15 give a maximum of 15 and a minimum of -5 before
                    // rounding. The benchmark point does not affect the bounds.
                    float maxIncomeRate = Collections.max(returnRates);
                    float maxIncomeRate2 = Collections.min(returnRates);
                    maxIncomeRate = Math.max(maxIncomeRate, incomeRate);
                    maxIncomeRate2 = Math.min(maxIncomeRate2, incomeRate);
                    float maxVolatilityRate = Collections.max(volatilityRates);
                    float maxVolatilityRate2 = Collections.min(volatilityRates);
                    maxVolatilityRate = Math.max(maxVolatilityRate, volatilityRate);
                    maxVolatilityRate2 = Math.min(maxVolatilityRate2, volatilityRate);
                    // AxisCalc.roundToStep gets step 10, with true for each upper bound and false
                    // for each lower bound. The x minimum is then raised to 0 if negative, while
                    // the y minimum may stay negative.
                    float xMaxNew = AxisCalc.roundToStep(maxVolatilityRate, true, 10);
                    float xMinNew = AxisCalc.roundToStep(maxVolatilityRate2, false, 10);
                    if (xMinNew < 0)
                        xMinNew = 0;
                    float yMaxNew = AxisCalc.roundToStep(maxIncomeRate, true, 10);
                    float yMinNew = AxisCalc.roundToStep(maxIncomeRate2, false, 10);

                    // The axis limits are set on the chart from inside the callable, before the
                    // subscriber calls setData.
                    scatterChart.getXAxis().setAxisMinimum(xMinNew);
                    scatterChart.getXAxis().setAxisMaximum(xMaxNew);
                    scatterChart.getAxisLeft().setAxisMinimum(yMinNew);
                    scatterChart.getAxisLeft().setAxisMaximum(yMaxNew);
                    return data;
                }
            })
            .compose(TransformerFactory2.ioMainTransformer())
            .subscribe(new Consumer<ScatterData>() {

                @Override
                public void accept(ScatterData data) throws Exception {
                    // Old limit lines are removed first, so repeated calls leave exactly one
                    // vertical and one horizontal average line.
                    setOverlaysVisible(true);
                    scatterChart.getXAxis().removeAllLimitLines();
                    scatterChart.getAxisLeft().removeAllLimitLines();
                    // The vertical line on the x axis marks the average volatility and the
                    // horizontal line on the left axis marks the average return. Both have empty
                    // labels; avgVolatilityText and avgIncomeText show the values instead.
                    LimitLine ll2 = new LimitLine(groupRiskVolartity, "");
                    ll2.setLineColor(ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547));
                    scatterChart.getXAxis().addLimitLine(ll2);
                    avgVolatilityText.setText("\u5e73\u5747\u6ce2\u52a8" + body.getPjnhbdl() + "%");
                    LimitLine ll = new LimitLine(groupRiskIncome, "");
                    ll.setLineColor(ContextCompat.getColor(getContext(), R.color.cl_sm_eb4547));
                    scatterChart.getAxisLeft().addLimitLine(ll);
                    avgIncomeText.setText("\u5e73\u5747\u6536\u76ca" + body.getPjnhsyl() + "%");
                    scatterChart.setData(data);

                    // refresh
                    scatterChart.invalidate();

                    // Area labels 2 and 3 are indented 6dp from the left edge of the chart
                    // content, read from the viewport after setData.
                    if (area2Text.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams)area2Text.getLayoutParams()).leftMargin = (int)(scatterChart.getViewPortHandler().contentLeft() + DensityUtils.dip2px(6.0f));
                        area2Text.setLayoutParams(area2Text.getLayoutParams());
                    }
                    if (area3Text.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams)area3Text.getLayoutParams()).leftMargin = (int)(scatterChart.getViewPortHandler().contentLeft() + DensityUtils.dip2px(6.0f));
                        area3Text.setLayoutParams(area3Text.getLayoutParams());
                    }

                    // pos holds (0, average return) and pos2 holds (average volatility, 0). After
                    // pointValuesToPixel, pos[1] is the pixel row of the horizontal line and
                    // pos2[0] the pixel column of the vertical line; only these two coordinates
                    // are used.
                    float[] pos = new float[2];
                    pos[1] = ll.getLimit();
                    Transformer transformer = scatterChart.getTransformer(YAxis.AxisDependency.LEFT);
                    transformer.pointValuesToPixel(pos);
                    float[] pos2 = new float[2];
                    pos2[0] = ll2.getLimit();
                    transformer.pointValuesToPixel(pos2);
                    // The marker rectangle runs from the average lines to the content edges on the
                    // fund's side. For example, area 1 starts at the vertical and horizontal lines
                    // and reaches contentRight and contentBottom.
                    if (markerViewPosition == -1) {
                        markerView.setVisibility(View.GONE);
                    } else {
                        markerView.setVisibility(View.VISIBLE);
                        if (markerView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams layoutParams = ((FrameLayout.LayoutParams)markerView.getLayoutParams());
                            if (markerViewPosition == 1) {
                                layoutParams.leftMargin = (int)pos2[0];
                                layoutParams.topMargin = (int)pos[1];
                                layoutParams.width = (int)(scatterChart.getViewPortHandler().contentRight() - pos2[0]);
                                layoutParams.height = (int)(scatterChart.getViewPortHandler().contentBottom() - pos[1]);
                            } else if (markerViewPosition == 2) {
                                // Area 2 runs from contentLeft to the vertical line and from the
                                // horizontal line down to contentBottom.
                                layoutParams.leftMargin = (int)scatterChart.getViewPortHandler().contentLeft();
                                layoutParams.topMargin = (int)pos[1];
                                layoutParams.width = (int)(pos2[0] - scatterChart.getViewPortHandler().contentLeft());
                                layoutParams.height = (int)(scatterChart.getViewPortHandler().contentBottom() - pos[1]);
                            } else if (markerViewPosition == 3) {
                                // Area 3 runs from contentLeft to the vertical line and from
                                // contentTop down to the horizontal line.
                                layoutParams.leftMargin = (int)(scatterChart.getViewPortHandler().contentLeft());
                                layoutParams.topMargin = (int)(scatterChart.getViewPortHandler().contentTop());
                                layoutParams.width = (int)(pos2[0] - scatterChart.getViewPortHandler().contentLeft());
                                layoutParams.height = (int)(pos[1] - scatterChart.getViewPortHandler().contentTop());
                            } else {
                                // Any other value, which here can only be 4, covers from the
                                // vertical line to contentRight and from contentTop down to the
                                // horizontal line.
                                layoutParams.leftMargin = (int)pos2[0];
                                layoutParams.topMargin = (int)(scatterChart.getViewPortHandler().contentTop());
                                layoutParams.width = (int)(scatterChart.getViewPortHandler().contentRight() - pos2[0]);
                                layoutParams.height = (int)(pos[1] - scatterChart.getViewPortHandler().contentTop());
                            }
                            markerView.setLayoutParams(markerView.getLayoutParams());
                        }
                    }

                    // Posted, so the measured width is read on a later turn of the message queue.
                    // The label is centred on the vertical line when more than half its width fits
                    // before contentRight; otherwise it is right-aligned. With width 80 and 30
                    // pixels left, leftMargin becomes contentRight minus 80.
                    avgVolatilityText.post(new Runnable() {
                        @Override
                        public void run() {
                            if (avgVolatilityText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)avgVolatilityText.getLayoutParams();
                                int width = avgVolatilityText.getMeasuredWidth();
                                float last = scatterChart.getViewPortHandler().contentRight() - pos2[0];
                                if (last > width / 2.0f) {
                                    layoutParams.leftMargin = (int)((int)pos2[0] - (width / 2.0f));
                                } else {
                                    layoutParams.leftMargin = (int)scatterChart.getViewPortHandler().contentRight() - width;
                                }
                                layoutParams.topMargin = (int)scatterChart.getViewPortHandler().contentTop();
                                avgVolatilityText.setLayoutParams(layoutParams);
                            }
                        }
                    });

                    // Also posted before its measured width is read. It sits 7dp above the
                    // horizontal average line and ends at contentRight.
                    avgIncomeText.post(new Runnable() {
                        @Override
                        public void run() {
                            if (avgIncomeText.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)avgIncomeText.getLayoutParams();

                                layoutParams.topMargin = (int)(pos[1] - DensityUtils.dip2px(7.0f));
                                layoutParams.leftMargin = (int)(scatterChart.getViewPortHandler().contentRight() - avgIncomeText.getMeasuredWidth());
                                avgIncomeText.setLayoutParams(layoutParams);
                            }
                        }
                    });
                }
            });
    }

    /**
     * Returns an empty list for a null summary; otherwise it returns two rows, return values with
     * the final flag true and volatility values with it false. Each row holds the fund's, the
     * average and the benchmark figure. The fund's return uses formatPercent while the average and
     * benchmark returns use formatRate with true, and all three volatilities use formatPercent.
     */
    private List<HbAchievement> buildAchievements(SmSdjdTljjBody summary) {
        List<HbAchievement> ret = new ArrayList<>();
        if (summary != null) {
            ret.add(new HbAchievement("\u5e74\u5316\u6536\u76ca\u7387",
                    FormatUtils.formatPercent(null, summary.getNhsyl()),
                    FormatUtils.formatRate(null, summary.getPjnhsyl(), true),
                    FormatUtils.formatRate(null, summary.getBjjznhsyl(), true),
                    true));
            ret.add(new HbAchievement("\u5e74\u5316\u6ce2\u52a8\u7387",
                    FormatUtils.formatPercent(null, summary.getNhbdl()),
                    FormatUtils.formatPercent(null, summary.getPjnhbdl()),
                    FormatUtils.formatPercent(null, summary.getBjjznhbdl()),
                    false));
        }
        return ret;
    }
}
