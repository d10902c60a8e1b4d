/*
 * Draws a seven-point chart of a fund's history, chosen by the IT_ID bundle value. When IT_ID is 0
 * it draws a line chart of the getJjjz values. Any other value draws a bar chart of the getLjjz
 * values. initData styles the axes and calls requestChart, which stores the tab name and asks
 * CommonRequests for the history with this fragment as the listener. onReqNetFinished uses that
 * tab name to send the rows to onLineData or onBarData. Those methods fill the entry and label
 * lists that the render methods and the x-axis formatters read.
 */
package com.evlavo.fund.hold;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragFinancialChart extends AbsHbFrag implements IReqNetFinished {


    @BindView(R.id.lineChart)
    HbFundLineChart mLineChart;
    @BindView(R.id.h_bar_chart)
    HbBarChart mHbBarChart;
    @BindView(R.id.progress)
    ProgressBar mProgress;
    private static final int HANDLE_TYPE_HISTORY = 1;
    private String fundType;
    private static final String TAB_SEVEN_DAY_YIELD = "七日年化";
    private static final String TAB_TEN_THOUSAND_INCOME = "万份收益";
    /**
     * A value of 0 selects the line chart, and any other value selects the bar chart. It is read
     * from the bundle in initData.
     */
    private int itemId = 0;
    /**
     * Set just before the request is sent. It is the only thing onReqNetFinished checks to choose
     * a chart, including on failure.
     */
    private String selectedTab = "";

    /**
     * Entries and labels share the same x index: each label sits at its row's position, even when
     * that row's entry was skipped.
     */
    private List<Entry> lineEntries = new ArrayList<>();
    private List<String> lineLabels = new ArrayList<>();
    private List<BarEntry> barEntries = new ArrayList<>();
    private List<String> barLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.lay_hold_finalalce_line_chart;
    }

    @Override
    protected void initViews(View root, Bundle bundle) {
    }

    @Override
    protected void initData(Bundle bundle) {
        // The bundle must be non-null here, because getInt on a null reference throws.
        itemId = bundle.getInt("IT_ID", 0);
        fundType = bundle.getString("IT_TYPE");
        configureAxes(itemId);
        mProgress.setVisibility(View.GONE);
        mLineChart.setVisibility(View.VISIBLE);
        // The tab name follows itemId, so a 0 routes the response to the line chart and anything
        // else to the bar chart.
        requestChart(itemId == 0 ? TAB_SEVEN_DAY_YIELD : TAB_TEN_THOUSAND_INCOME);
        if (itemId == 0) {
            mLineChart.setVisibility(View.VISIBLE);
            mHbBarChart.setVisibility(View.GONE);
        } else {
            mHbBarChart.setVisibility(View.VISIBLE);
            mLineChart.setVisibility(View.GONE);
        }
    }

    private void requestChart(String chartTab) {
        selectedTab = chartTab;
        // Only the handle type and this listener tie the response back. HANDLE_TYPE_HISTORY must
        // match the check in onReqNetFinished, or the response is ignored.
        CommonRequests.getHistoryFundNetValue(fundType, "0", "1", "7", HANDLE_TYPE_HISTORY, this);
    }

    /**
     * Clears any bar data and sets the info paint: grey, centred and 30dp. The chart then shows
     * "暂无数据" on its background, which is the same background colour configureAxes sets.
     */
    private void drawEmptyBarChart() {
        if (null != mHbBarChart) {
            mHbBarChart.clear();
            Paint noPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            noPaint.setColor(Color.parseColor("#E1E1E1"));
            noPaint.setTextAlign(Paint.Align.CENTER);
            noPaint.setTextSize(Utils.convertDpToPixel(30));
            mHbBarChart.setPaint(noPaint, Chart.PAINT_INFO);
            mHbBarChart.setNoDataText("暂无数据");
            mHbBarChart.setBackgroundColor(Color.parseColor("#F6F6F6"));
            mHbBarChart.invalidate();
        }

    }


    /**
     * Only the chart that will be shown is styled. The line chart's left axis starts at 0 and
     * shows values with 2 decimals. The bar chart's left axis uses 4 decimals. Both leave 20%
     * space above the highest value.
     */
    private void configureAxes(int itemId) {
        if (itemId == 0) {
            ChartStyler.styleLineChart(mLineChart);
            mLineChart.setCustomGridBgStyle(false);
            mLineChart.getAxisLeft().setAxisMinimum(0);
            mLineChart.getAxisLeft().setSpaceTop(20f);
            mLineChart.getAxisLeft().setDrawGridLines(true);
            mLineChart.getAxisLeft().enableGridDashedLine(5f, 5f, 0f);
            mLineChart.getAxisRight().setEnabled(false);
            mLineChart.getAxisLeft().setValueFormatter(new DecimalValueFormatter(2, true));
            mLineChart.getXAxis().setDrawGridLines(true);
            mLineChart.getXAxis().enableGridDashedLine(5f, 5f, 0f);
        } else {
            ChartStyler.styleBarChart(mHbBarChart);
            mHbBarChart.getAxisLeft().setValueFormatter(new DecimalValueFormatter(4, false));
            mHbBarChart.getAxisLeft().setSpaceTop(20f);
            mHbBarChart.setCustomGridBgAndHighLightStyle(true, false);
            mHbBarChart.setBackgroundColor(Color.parseColor("#F6F6F6"));
            mHbBarChart.getAxisLeft().setGridColor(Color.GRAY);

        }
    }

    private void renderLineChart() {
        if (itemId == 0 && null == mLineChart)
            return;
        // With no entries, the line chart shows the shared empty state instead of an empty data
        // set.
        int size = null == lineEntries ? 0 : lineEntries.size();
        if (size == 0) {
            ChartStyler.showEmptyState(mLineChart);
            return;
        }

        LineDataSet lineDataSet = new LineDataSet(lineEntries, TAB_SEVEN_DAY_YIELD);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleSize(3f);
        lineDataSet.setCircleColor(Color.parseColor("#ff9500"));
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setHighlightEnabled(false);
        lineDataSet.setColor(Color.parseColor("#ff9500"));
        lineDataSet.setDrawValues(false);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        LineData data = new LineData(dataSets);

        mLineChart.setData(data);
        // Only the first and last x positions get labels. With seven rows, for example, x=0 and
        // x=6 show dates and the five in between are blank. This depends on lineLabels having one
        // entry per row.
        mLineChart.getXAxis().setValueFormatter((value, axis) -> {
            if (value == 0f || value == lineLabels.size() - 1) {
                int idx = (int) value;
                return lineLabels.get(idx);
            }
            return "";
        });
        mLineChart.invalidate();
    }

    private void renderBarChart() {
        if (itemId == 1 && null == mHbBarChart)
            return;
        int size = null == barEntries ? 0 : barEntries.size();
        if (size == 0) {
            drawEmptyBarChart();
            return;
        }

        // The bar count is passed to HbBarChart before the data is set.
        mHbBarChart.setCurrentCount(size);

        BarDataSet barDataSet = new BarDataSet(barEntries, "");
        barDataSet.setDrawValues(false);
        barDataSet.setColor(0xFF7487C5);
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(0xFF7487C5);
        barDataSet.setHighLightAlpha(255);

        BarData data = new BarData(barDataSet);
        // A bar width of 0.5 leaves gaps between bars placed one x unit apart.
        data.setBarWidth(0.5f);

        mHbBarChart.setData(data);
        mHbBarChart.getXAxis().setValueFormatter((value, axis) -> {
            // The bar formatter compares against barLabels.size() and reads from barLabels. Every
            // row gets a label, blank when its date is empty; a failed read returns "".
            if (value == 0f || value == barLabels.size() - 1) {
                int idx = (int) value;
                try {
                    return barLabels.get(idx);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return "";
        });
        mHbBarChart.invalidate();
    }

    private void onLineData(List<HistoryFundNetValueOfPageProtos.Info> infoList) {
        if (null != infoList && infoList.size() > 0) {
            List<HistoryFundNetValueOfPageProtos.Info> subInfoList = new ArrayList<>();
            // Only the first seven rows are kept. For ten rows r0 to r9, this keeps r0 to r6.
            if (infoList.size() >= 7) {
                for (int i = 0; i < 7; i++) {
                    subInfoList.add(infoList.get(i));
                }
            } else {
                subInfoList.addAll(infoList);
            }
            // After reversing, the first row received is drawn at the right. In the example above,
            // r6 is at x=0 and r0 is at x=6.
            Collections.reverse(subInfoList);
            for (int i = 0; i < subInfoList.size(); i++) {
                HistoryFundNetValueOfPageProtos.Info info = subInfoList.get(i);
                // Rows whose getJjjz value is empty or non-numeric are skipped.
                float val;
                try {
                    val = Float.parseFloat(info.getJjjz());
                } catch (NumberFormatException e) {
                    continue;
                }
                // The x value is the row's position, not a running count, so a skipped row leaves
                // a gap instead of shifting later points left. The row itself is attached as the
                // entry's data.
                lineEntries.add(new Entry(i, val, info));
            }
            // Dates show the year unless isCrossYear finds that the first and last rows share one.
            boolean crossYear = isCrossYear(subInfoList);
            for (int i = 0; i < subInfoList.size(); i++) {
                // Rows with an empty date get a blank label, so there is one label per row.
                if (!StringUtils.isEmpty(subInfoList.get(i).getJzrq())) {
                    lineLabels.add(DateUtils.formatDate(subInfoList.get(i).getJzrq(), "yyyyMMdd", crossYear ? "yyyy-MM-dd" : "MM-dd"));
                } else {
                    lineLabels.add("");
                }
            }
        }
        renderLineChart();
    }

    /**
     * Same trimming, reversing and labelling as onLineData, but it parses getLjjz into barEntries
     * and fills barLabels.
     */
    private void onBarData(List<HistoryFundNetValueOfPageProtos.Info> infoList) {

        if (null != infoList && infoList.size() > 0) {
            List<HistoryFundNetValueOfPageProtos.Info> subInfoList = new ArrayList<>();
            if (infoList.size() >= 7) {
                for (int i = 0; i < 7; i++) {
                    subInfoList.add(infoList.get(i));
                }
            } else {
                subInfoList.addAll(infoList);
            }
            Collections.reverse(subInfoList);
            for (int i = 0; i < subInfoList.size(); i++) {
                HistoryFundNetValueOfPageProtos.Info info = subInfoList.get(i);
                float val;
                try {
                    val = Float.parseFloat(info.getLjjz());
                } catch (NumberFormatException e) {
                    continue;
                }
                barEntries.add(new BarEntry(i, val, info));
            }
            boolean crossYear = isCrossYear(subInfoList);
            for (int i = 0; i < subInfoList.size(); i++) {
                if (!StringUtils.isEmpty(subInfoList.get(i).getJzrq())) {
                    barLabels.add(DateUtils.formatDate(subInfoList.get(i).getJzrq(), "yyyyMMdd", crossYear ? "yyyy-MM-dd" : "MM-dd"));
                } else {
                    barLabels.add("");
                }
            }
        }
        renderBarChart();
    }

    // 首尾日期同年时返回false，否则（含无法判断）返回true
    private boolean isCrossYear(List<HistoryFundNetValueOfPageProtos.Info> list) {
        // With two or fewer rows no check is made, so true is returned and the labels show the
        // full yyyy-MM-dd date.
        if (list.size() > 2) {
            String min = list.get(0).getJzrq();
            String max = list.get(list.size() - 1).getJzrq();
            if (!StringUtils.isEmpty(min) && !StringUtils.isEmpty(max)
                    && min.length() > 4 && max.length() > 4) {
                String minYear = min.substring(0, 4);
                String maxYear = max.substring(0, 4);
                if (minYear.equals(maxYear)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
        // Responses with another handle type are ignored. A failed request draws the empty state
        // of the chart that matches selectedTab.
        if (HANDLE_TYPE_HISTORY == reqResult.mReqOpt.getHandleType()) {
            if (!reqResult.isSuccess()) {
                if (StringUtils.isEqual(TAB_SEVEN_DAY_YIELD, selectedTab)) {
                    ChartStyler.showEmptyState(mLineChart);
                } else {
                    drawEmptyBarChart();
                }
                return;
            }
            HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage result =
                    (HistoryFundNetValueOfPageProtos.HistoryFundNetValueOfPage) reqResult.mData;
            // When the count is empty, neither handler runs, so the chart is left as it was and no
            // empty state is drawn.
            if (!StringUtils.isEmpty(result.getCount())) {
                List<HistoryFundNetValueOfPageProtos.Info> infoList = result.getInfoList();
                if (StringUtils.isEqual(TAB_SEVEN_DAY_YIELD, selectedTab)) {
                    onLineData(infoList);
                } else {
                    onBarData(infoList);
                }
            }
        }
    }
}
