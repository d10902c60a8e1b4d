/*
 * Plots a fund's changes against a benchmark's changes as two lines on one chart, and shows the
 * values of the point under the finger in a title row. updateHistory is the entry point: it either
 * shows a no-data chart or stores the history, builds entries scaled by 100 with a left axis
 * range, and calls refreshChart, which builds the two data sets through updateChartData. Which
 * line is drawn on top and which one is filled depends on static flags in FragSmQjfx (sCurrentTab,
 * sIncomeChanged, sRetraceChanged), which onClick toggles and updateTabStyles mirrors in bold or
 * normal text. While a finger highlights the chart, horizontal scrolling of the enclosing
 * VerticalScrollView is turned off.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.view.AxisCalc;
import com.evlavo.fund.simu.entity.SimuChartDataItem;
import com.evlavo.fund.simu.entity.SimuQjfxHistory;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class FragSmQjfxIncome extends AbsHbFrag implements View.OnClickListener {

    @BindView(R.id.lay_dthc_chart_title)
    View mLayTitle;
    @BindView(R.id.lay_dthc_chart_title_click)
    View mLayTitleClick;
    @BindView(R.id.tv_current_fund)
    TextView mTvCurrentFund;
    @BindView(R.id.tv_current_fund_click)
    TextView mTvCurrentFundClick;
    @BindView(R.id.tv_bjzdhc_name)
    TextView mTvBjzdhcName;
    @BindView(R.id.tv_bjzdhc_name_click)
    TextView mTvBjzdhcNameClick;
    @BindView(R.id.tv_zdhc)
    TextView mTvZdhc;
    @BindView(R.id.tv_bjzdhc)
    TextView mTvBjzdhc;
    @BindView(R.id.tv_click_point_time)
    TextView mTvZdhcDate;
    @BindView(R.id.line_chart)
    HbFundLineChart lineChart;
    
    /**
     * The last non-null history passed to updateHistory.
     */
    private SimuQjfxHistory history;

    /**
     * One entry per item, with x set to the list index and the item attached as data; the
     * highlight listener reads the item back from fundEntries.
     */
    private List<Entry> fundEntries = new ArrayList<>();
    private List<Entry> benchmarkEntries = new ArrayList<>();
    /**
     * Holds each item's getHbdate at the same index as its entries; the x-axis formatter reads it
     * for the first and last labels.
     */
    private List<String> dates = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_qjfx_income;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The chart is styled before anything else, so later data loads only set values; the
        // network-error state shows until updateHistory calls dismissException.
        initChart();
        showNetError();
    }

    void updateHistory(SimuQjfxHistory simuQjfxHistory) {
        dismissException();
        updateTitle(null, null, null, false);
        // A null history draws "暂无数据" with a light grey, centred, 60dp paint instead of any lines.
        if (simuQjfxHistory == null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffeeeeee);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(60f));
            lineChart.setData(null);
            lineChart.setPaint(paint, 7);
            lineChart.setNoDataText("暂无数据");
            lineChart.invalidate();
        } else {
            this.history = simuQjfxHistory;
            bindHistory(history);
        }
    }

    /**
     * The click listeners are attached only once a history arrives, so the name tabs stay inert
     * before data is loaded.
     */
    private void bindHistory(SimuQjfxHistory history) {
        mTvCurrentFund.setOnClickListener(this);
        mTvBjzdhcName.setOnClickListener(this);

        updateTabStyles();

        mTvBjzdhcName.setText(history.getZsmc());
        mTvBjzdhcNameClick.setText(history.getZsmc() + "：");

        // With an empty or null data list the entries from the previous history are dropped and
        // the chart shows no data.
        if (history.getDataList() != null && history.getDataList().size() > 0) {
            buildEntries(history.getDataList());
            refreshChart();
        } else {
            fundEntries.clear();
            benchmarkEntries.clear();
            updateHistory(null);
        }
    }

    /**
     * Sets the chart style once; the axis range is set later by buildEntries, and the data by
     * updateChartData.
     */
    private void initChart() {
        ChartStyler.styleLineChart(lineChart);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        // 走势线的点不显示
        lineChart.setNeedDot(false);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setHighLightLineDash(false);
        // 高亮时点显示
        lineChart.setNeedHighLightDot(true);
        lineChart.setHighLightDotColor(AppConstants.themeColors2[0]);
        lineChart.setHighLightDotRadius(7f);
        lineChart.setHighLightDotHoleColor(ContextCompat.getColor(getActivity(), R.color.white));
        lineChart.setHighLightDotHoleRadius(8f);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        yAxis.setYOffset(0f);
        yAxis.setDrawGridLines(true);
        yAxis.setGridLineWidth(0.5f);
        yAxis.setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        yAxis.setAxisLineWidth(0.5f);
        yAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        yAxis.setValueFormatter(new DecimalValueFormatter(0, true));
        yAxis.setLabelCount(6, true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        xAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        // With exactly two forced labels, the formatter below returns a date only for x equal to 0
        // or the last index; any other x gets an empty label.
        xAxis.setLabelCount(2, true);
        xAxis.setValueFormatter((value, axis) -> {
            if (value == 0) {
                return dates.get(0);
            } else if (value == dates.size() - 1) {
                return dates.get(dates.size() - 1);
            }
            return "";
        });

        lineChart.setTouchImmediate(true);
        lineChart.setCustomFingerTouchEnable(true, false);
        // Single-finger highlights refresh the title with the touched point; two-finger highlights
        // do nothing.
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean active) {
                // While a finger is down, the enclosing scroll view stops scrolling horizontally,
                // so dragging moves the highlight instead of the page.
                setSubmitEnabled3(!active);
            }

            @Override
            public void onSingleFingerHighlight(int direction, int select) {
                // select is used as an index into fundEntries, so it must be below
                // fundEntries.size().
                Entry entry = fundEntries.get(select);
                String currentFund = ((SimuChartDataItem) entry.getData()).getJjbh();
                String hbdate = ((SimuChartDataItem) entry.getData()).getZshb();
                String date = ((SimuChartDataItem) entry.getData()).getHbdate();
                updateTitle(currentFund, hbdate, date,true);
            }

            @Override
            public void onTwoFingerHighlight(int select, int direction) {
            }
        });
    }


    /**
     * Replaces both entry lists with new ones, refills dates in place, and sets the left axis from
     * the smallest and largest scaled values.
     */
    private void buildEntries(List<SimuChartDataItem> dataList) {
        fundEntries = new ArrayList<>();
        benchmarkEntries = new ArrayList<>();
        dates.clear();
        int size = dataList == null ? 0 : dataList.size();
        // Both bounds start at 0, so the axis always includes zero; for values 3 to 8 datamin
        // stays 0, and for -12 to 5 it becomes -12.
        float datamin = 0;
        float datamax = 0;

        for (int index = 0; index < size; ++index) {
            SimuChartDataItem item = dataList.get(index);

            // A failing item is logged and skipped, and the loop goes on with the next index.
            try {
                dates.add(item.getHbdate());

                // A raw "0.05" becomes 5, so the chart and the axis work in percent units; 0f is
                // the default passed to the parser.
                float jjbh = NumberUtils.parseGroupedFloat(item.getJjbh(), 0f) * 100;
                fundEntries.add(new Entry(index, jjbh, item));

                float hb = NumberUtils.parseGroupedFloat(item.getZshb(), 0f) * 100;
                benchmarkEntries.add(new Entry(index, hb, item));

                if (datamin > jjbh) {
                    datamin = jjbh;
                }
                if (datamin > hb) {
                    datamin = hb;
                }
                if (datamax < jjbh) {
                    datamax = jjbh;
                }
                if (datamax < hb) {
                    datamax = hb;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The maximum goes to AxisCalc.roundToStep with true and the minimum with false, both with
        // a step of 10.
        float ceil = AxisCalc.Companion.roundToStep(datamax, true, 10);
        lineChart.getAxisLeft().setAxisMaximum(ceil);

        float floor = AxisCalc.Companion.roundToStep(datamin, false, 10);
        lineChart.getAxisLeft().setAxisMinimum(floor);
    }

    /**
     * 刷新 LineChart
     *
     * @param isLight 是否选中
     */
    private void updateChartData(final boolean isLight) {
        // Guards against building data sets after the fragment is detached, because getActivity
        // and getResources are needed below.
        if (!isAdded()) {
            return;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();

        if (fundEntries != null && fundEntries.size() > 0) {
            LineDataSet set1 = new LineDataSet(fundEntries, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);

            set1.setLineWidth(1f);
            set1.setColor(ContextCompat.getColor(getActivity(), R.color.fd_f92d2d));
            set1.setHighlightEnabled(true);
            set1.setHighlightLineWidth(1f);
            set1.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.fd_f92d2d));
            set1.setDrawVerticalHighlightIndicator(true);
            set1.setDrawHorizontalHighlightIndicator(false);
            set1.setDrawCircles(false);

            set1.setDrawValues(false);

            // The fill reaches down to the current left-axis minimum, that is, the floor set in
            // buildEntries.
            set1.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMinimum());
            // The fund line is filled and thickened to 1.3 only when tab 1 is selected and its
            // toggle is on.
            if (FragSmQjfx.sCurrentTab == 1 && FragSmQjfx.sIncomeChanged) {
                set1.setLineWidth(1.3f);
                set1.setDrawFilled(true);
                set1.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_chart_fill_red));
            } else {
                set1.setDrawFilled(false);
            }
            // The selected line is appended to the end so that it is drawn last, on top; otherwise
            // it is put first. With tab 1 the order ends as benchmark then fund, with tab 2 as
            // fund then benchmark, and with neither tab as benchmark then fund.
            if (FragSmQjfx.sCurrentTab == 1) {
                dataSets.add(set1);
            } else {
                dataSets.add(0, set1);
            }
        }

        // The benchmark line cannot be highlighted, so finger highlights come only from the fund
        // set, whose indices match fundEntries.
        if (benchmarkEntries != null && benchmarkEntries.size() > 0) {
            LineDataSet set2 = new LineDataSet(benchmarkEntries, "");
            set2.setMode(LineDataSet.Mode.LINEAR);
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setHighlightEnabled(false);
            set2.setColor(getResources().getColor(R.color.fd_9e9e9e));
            set2.setDrawValues(false);

            set2.setLineWidth(1f);
            set2.setDrawCircles(false);

            set2.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMinimum());
            if (FragSmQjfx.sCurrentTab == 2 && FragSmQjfx.sRetraceChanged) {
                set2.setLineWidth(1.3f);
                set2.setDrawFilled(true);
                set2.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_chart_fill_bbbdcb));
            } else {
                set2.setDrawFilled(false);
            }

            if (FragSmQjfx.sCurrentTab == 2) {
                dataSets.add(set2);
            } else {
                dataSets.add(0, set2);
            }
        }

        // If both lists are empty, the chart gets a LineData with no data sets.
        LineData data = new LineData(dataSets);

        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.requestLayout();
    }

    /**
     * 更新标题
     */
    public void updateTitle(String currentFund, String benchmarkChange, String date, boolean isLight) {
        // mLayTitle is null before the views are bound and after unbind, so the title is left
        // untouched then.
        if (mLayTitle == null) {
            return;
        }
        // true switches to the highlight row and shows both rates multiplied by 100 with the
        // point's date; false brings back the normal row and clears the chart's highlight.
        if (isLight) {
            mLayTitle.setVisibility(View.GONE);
            mLayTitleClick.setVisibility(View.VISIBLE);
            FormatUtils.setRateText(mTvZdhc, NumberUtils.parseGroupedFloat(currentFund, 0f) * 100 + "");
            FormatUtils.setRateText(mTvBjzdhc, NumberUtils.parseGroupedFloat(benchmarkChange, 0f) * 100 + "");
            mTvZdhcDate.setText(date);
        } else {
            mLayTitle.setVisibility(View.VISIBLE);
            mLayTitleClick.setVisibility(View.GONE);
            lineChart.clearHighLight();
        }
    }

    /**
     * Walks up from rootLayout's parent to the nearest VerticalScrollView; if no ancestor is one,
     * or rootLayout is null, nothing changes.
     */
    private void setSubmitEnabled3(boolean isEnable) {
        ViewParent parent = null;
        if (rootLayout == null) {
            parent = null;
        } else {
            parent = rootLayout.getParent();
        }

        while (parent != null && !(parent instanceof VerticalScrollView)) {
            parent = parent.getParent();
        }

        if (parent != null) {
            VerticalScrollView verticalScrollView = (VerticalScrollView) parent;
            verticalScrollView.setCanHScroll(isEnable);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab click toggles its own flag, selects its tab, and clears the other flag, so at
        // most one line is filled. Clicking the fund name twice fills it and then unfills it, but
        // tab 1 stays selected, so the fund line stays on top.
        int viewId = v.getId();
        if (viewId == R.id.tv_current_fund) {
            FragSmQjfx.sIncomeChanged = !FragSmQjfx.sIncomeChanged;
            FragSmQjfx.sCurrentTab = 1;
            FragSmQjfx.sRetraceChanged = false;
            updateChartData(false);
            updateTabStyles();
        } else if (viewId == R.id.tv_bjzdhc_name) {
            FragSmQjfx.sRetraceChanged = !FragSmQjfx.sRetraceChanged;
            FragSmQjfx.sCurrentTab = 2;
            FragSmQjfx.sIncomeChanged = false;
            updateChartData(false);
            updateTabStyles();
        }
    }

    /**
     * Bold marks the tab whose toggle is on; both are normal when both flags are false.
     */
    private void updateTabStyles() {
        if (FragSmQjfx.sIncomeChanged) {
            mTvCurrentFund.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvCurrentFund.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (FragSmQjfx.sRetraceChanged) {
            mTvBjzdhcName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            mTvBjzdhcName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Every branch rebuilds the data sets from the current entries and flags; lineChart is null
     * before binding and after unbind.
     */
    public void refreshChart() {
        if (lineChart == null) {
            return;
        }
        if (FragSmQjfx.sIncomeChanged) {
            updateChartData(true);
        } else if (FragSmQjfx.sRetraceChanged) {
            updateChartData(true);
        } else {
            updateChartData(false);
        }
        updateTabStyles();
    }
}
