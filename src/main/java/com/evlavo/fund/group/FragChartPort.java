/*
 * Shows one portfolio's return curve for a selected cycle as a line chart, with up to two
 * benchmark lines, dividend-date markers, a shaded maximum-drawdown span and an invisible filler
 * line. onLazyLoad calls loadArguments, which reads the saved Bundle and the parent fragment's
 * chart parameters; refreshChart then either reuses the cached chart info or sends a request
 * answered in onReqNetFinished. handleChartInfo merges every line's dates into the shared dates
 * list, fills gaps, sorts, and only then builds the entries, because every Entry's x value is that
 * date's index in dates. drawChart turns the entries into data sets in a fixed order that the
 * long-press listener depends on. A long press highlights the fund line and sends the touched
 * values to the title view, and releasing the finger restores it.
 */
package com.evlavo.fund.group;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evlavo.annotation.aop.AopMethodTemplet;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.widget.WrapContentViewPagerNormal;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.FundLineChartTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.common.proto.CompChartProto;
import com.evlavo.fund.group.widgets.CanScrollView;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 记录：组合详情，绘制表现
 */
public class FragChartPort extends FragLazyLoad implements IReqNetFinished {
    /** 图表标签事件总线的 key **/
    public static final String busKeyChartLabel = "bus_key_chart_label";

    private static final int REQ_TYPE_CHART = 1;
    /**
     * Line colours: fund and highlighted benchmarks use colorRed, the first benchmark uses
     * colorBlue in normal mode and colorGrey in compare mode, and the second benchmark uses
     * colorGrey unless highlighted.
     */
    private static final int colorRed = 0xFFFF5736;
    private static final int colorBlue = 0xFF5A6EFA;
    private static final int colorGrey = 0xFFBBBDCB;
    /**
     * 当前日期所在的区间索引
     **/
    public int cycleIndex = 0;

    private View progressView;
    protected ChartTitleView titleView;
    private HbFundLineChart lineChart;
    /**
     * Each Entry has x = index of its date in dates, y = the parsed hbz string, and data = the
     * source ChartHb. blankEntries holds one zero-valued entry per date, and only after
     * fillDateGaps has added dates.
     */
    private List<Entry> fundEntries = new ArrayList<>(), dividendEntries = new ArrayList<>(), drawdownEntries = new ArrayList<>(),
            benchmarkEntries = new ArrayList<>(), benchmark2Entries = new ArrayList<>(), blankEntries = new ArrayList<>();
    /**
     * X-axis dates as yyyyMMdd strings, each held once; a date's position in this list is its x
     * value in every data set.
     */
    private List<String> dates = new ArrayList<>();
    /**
     * Shown under the first and last x positions only; formatDateLabels chooses between MM-dd and
     * yyyy-MM-dd.
     */
    private String firstDateLabel = "", lastDateLabel = "";
    private String benchmarkName = "", benchmarkName2 = "";
    /**
     * Set by drawChart; loadArguments uses it to redraw from the existing entries instead of
     * fetching again when the page loads a second time.
     */
    private boolean chartDrawn;
    /**
     * cycleLabel is the cycle code sent with the request. defaultCycleLabel is the cycle that
     * cachedInfo belongs to, taken from the parent's getDate.
     */
    private String cycleLabel = GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE;
    private String defaultCycleLabel = GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE;
    /**
     * cachedInfo comes from the parent and is used when the cycles match. chartInfo is the info
     * now on screen; drawChart and formatDateWithHint read its max-gain date, drawdown dates and
     * dividend dates.
     */
    private CompChartProto.CompChartProtoInfo cachedInfo;
    private CompChartProto.CompChartProtoInfo chartInfo;
    /**
     * The Bundle given to initData; loadArguments does nothing while it is null.
     */
    private Bundle savedArgs;
    private GroupChartInfo groupParams = null;
    private View legendView1, legendView2, legendView3;
    private TextView legendText1, legendText2, compareBaseNameText;
    /**
     * Request parameters for FundApi.getCompChart, copied from groupParams in loadArguments.
     */
    private String fundCode, beginDate, periodType, rangeType, groupTypeCode;
    /**
     * When true, both benchmark lines are drawn in the fund colour.
     */
    private boolean isHighlight;
    /**
     * Cycle indexes read from the Bundle; updateLegend lowers the posted index once for each entry
     * smaller than cycleIndex.
     */
    List<Integer> cycleIndexes;
    /**
     * Replaced by the server's legend name each time handleChartInfo runs; it also names the fund
     * data set.
     */
    private String legendName = "组合";
    /**
     * isLongPressBound makes sure the value-selected listener is attached only once. isCompareMode
     * comes from groupParams.isHasData and changes the legend, the colours, the cycle codes and
     * the long-press argument layout.
     */
    private boolean isLongPressBound = false, isCompareMode;

    @Override
    protected int getLayoutId() {
        return R.layout.lay_page_group_chart_port;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        progressView = rootView.findViewById(R.id.pb_chart);
        lineChart = rootView.findViewById(R.id.chartView);
        titleView = rootView.findViewById(R.id.lay_group_chart_port_bar);
        initViews(rootView);
        ChartStyler.styleLineChart(lineChart);
        lineChart.setDrawBorders(false);
        lineChart.setHideYAxisTopLine(true);
        lineChart.setHighLightLineDash(false);
        //Y轴左侧设置
        lineChart.getAxisLeft().setEnabled(false);
        //Y轴右侧设置
        lineChart.getAxisRight().setTextColor(Color.parseColor("#6d7384"));
        lineChart.getAxisRight().enableGridDashedLine(5f, 5f, 0);
        lineChart.getAxisRight().setGridLineWidth(0.5f);
        lineChart.getAxisRight().setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        lineChart.getAxisRight().setAxisLineWidth(1f);
        lineChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        //X轴设置
        lineChart.getXAxis().setDrawAxisLine(true);
        lineChart.getXAxis().setAxisLineWidth(1f);
        lineChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        lineChart.getXAxis().setTextColor(Color.parseColor("#6d7384"));
        // Two forced labels fall at the axis minimum and maximum. The formatter maps x = 0 to
        // firstDateLabel and x = dates.size() - 1 to lastDateLabel, and any other value to an
        // empty string. With 250 dates the labels sit at 0 and 249. The formatter reads dates when
        // the axis is drawn, not when it is set.
        lineChart.getXAxis().setLabelCount(2, true);
        lineChart.getXAxis()
                .setValueFormatter((value, axis) -> value == 0f ? firstDateLabel : value == dates.size() - 1 ? lastDateLabel : "");
        // Must run after lineChart is found, because the listeners are attached to it directly.
        setChartListeners();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only kept here; loadArguments reads IT_TYPE (cycle index) and IT_VALUE_1 (cycle index
        // list) from it later.
        this.savedArgs = savedInstanceState;
        if (lineChart != null) {
            lineChart.setNoDataText("");
        }
    }

    @Override
    public void onLazyLoad() {
        loadArguments();
    }

    /**
     * Reads the cycle from the Bundle, takes the chart parameters from the parent fragment, then
     * either redraws existing data or calls refreshChart.
     */
    private void loadArguments() {
        if (savedArgs != null) {
            cycleIndex = savedArgs.getInt("IT_TYPE");
            cycleIndexes = savedArgs.getIntegerArrayList("IT_VALUE_1");
            // The parameters come from AbsFragGroup.createPagerAdapter or
            // BaseFragment.getChartProvider; any other parent type leaves groupParams null.
            Fragment fragment = getParentFragment();
            if (fragment != null) {
                if (fragment instanceof AbsFragGroup) {
                    groupParams = ((AbsFragGroup) fragment).createPagerAdapter();
                } else if (fragment instanceof BaseFragment) {
                    groupParams = ((BaseFragment) fragment).getChartProvider();
                }
                if (groupParams != null) {
                    isCompareMode = groupParams.isHasData();
                    // Only outside compare mode do beginDate and fundCode come from getName and
                    // getTitle; in compare mode they keep whatever values they already had.
                    if (!isCompareMode) {
                        //非组合比较也有用到这里
                        beginDate = groupParams.getName();
                        fundCode = groupParams.getTitle();
                    }
                    periodType = groupParams.getType();
                    rangeType = groupParams.getRemark();
                    cachedInfo = groupParams.getChartInfo();
                    groupTypeCode = groupParams.getCode();
                    isHighlight = groupParams.isVisible();

                    defaultCycleLabel = groupParams.getDate();
                }
            }
            // Without a parent or parameters no request can be built, so the hosting activity is
            // finished.
            if (fragment == null || groupParams == null) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                return;
            }

            // Reuse only counts when dates exist and there are fund or first-benchmark entries;
            // second-benchmark entries alone still trigger a new fetch.
            if (chartDrawn) {//如果图表已绘制过
                if (dates != null && dates.size() > 0) {
                    if (fundEntries != null && fundEntries.size() > 0 || (benchmarkEntries != null && benchmarkEntries.size() > 0)) {
                        updateTitle();
                        drawChart();
                        return;
                    }
                }
                AppLog.logTagged("test", "reuse but no data, so need request...");
                chartDrawn = false;
            }
            refreshChart();
        }
    }

    private void showProgress(boolean show) {
        if (show) {
            ViewUtils.setVisibilityIfChanged(progressView, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(progressView, View.GONE);
        }
    }

    /**
     * Pushes the type code and chartInfo to the title bar. handleChartInfo calls it before the
     * entries are built, and loadArguments calls it again when redrawing.
     */
    private void updateTitle() {
        if (titleView != null) {
            titleView.setGroupTypeCode(groupTypeCode);
            titleView.setChartBarInfo(chartInfo, isCompareMode);
        }
    }

    /**
     * Data sets are added in the order fund, benchmark, benchmark 2, blank, dividend, drawdown,
     * each only if non-empty. The long-press listener assumes index 0 is the fund line and index 1
     * or 2 is a benchmark, so reordering breaks the values shown on long press.
     */
    private void drawChart() {
        if (!isAdded()) {
            return;
        }
        // Compare mode shows the single benchmark in the third slot and leaves the second empty;
        // normal mode shows both benchmarks.
        if (isCompareMode) {
            updateLegend(legendName, null, benchmarkName);
        } else {
            updateLegend(legendName, benchmarkName, benchmarkName2);
        }
        // Set before the empty check, so an empty result still counts as drawn, and the next
        // loadArguments falls into the branch that logs and fetches again.
        chartDrawn = true;
        if (lineChart == null) {
            AppLog.logTagged("test", "drawChart，lineChart == null, so return");
            return;
        }
        int fundSize = fundEntries == null ? 0 : fundEntries.size();
        int bmSize = benchmarkEntries == null ? 0 : benchmarkEntries.size();
        int bm2Size = benchmark2Entries == null ? 0 : benchmark2Entries.size();
        int dataSize = dates == null ? 0 : dates.size();
        showProgress(false);
        // With no dates, or with none of the three main lines, the chart shows its empty state
        // instead of an empty LineData.
        if ((fundSize == 0 && bmSize == 0 && bm2Size == 0) || dataSize == 0) {
            clearChart();
            return;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        // Both bounds start at 0, so the Y range always includes zero. A fund ranging 2 to 8 gives
        // 0..8, and one ranging -3 to 5 gives -3..5.
        float furMax = 0.0f, furMin = 0.0f;

        if (fundSize != 0) {
            LineDataSet fundSet = new LineDataSet(fundEntries, legendName);
            fundSet.setMode(LineDataSet.Mode.LINEAR);
            fundSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            fundSet.setLineWidth(0.80f);
            fundSet.setCircleRadius(0f);
            fundSet.setColor(colorRed);
            fundSet.setDrawValues(false);
            fundSet.setLineWidth(1f);
            fundSet.setDrawCircles(false);
            // Highlighting starts off; the long press turns it on for data set 0, and only the
            // vertical indicator line is drawn.
            fundSet.setHighlightEnabled(false);
            fundSet.setDrawVerticalHighlightIndicator(true);
            fundSet.setDrawHorizontalHighlightIndicator(false);
            fundSet.setHighlightLineWidth(0.5f);
            fundSet.setHighLightColor(getResources().getColor(R.color.fd_text_subtitle));

            furMax = 0.0f > fundSet.getYMax() ? 0 : fundSet.getYMax();
            furMin = 0.0f < fundSet.getYMin() ? 0 : fundSet.getYMin();
            // Old limit lines are removed on every draw so that the max-gain line does not pile
            // up. A new one is added at that date's x index only when the date is in dates.
            lineChart.getXAxis().removeAllLimitLines();
            if (!StringUtils.isEmpty(chartInfo.getMaxhbDate()) && dates.indexOf(chartInfo.getMaxhbDate()) != -1) {
                LimitLine limitLine = new LimitLine(dates.indexOf(chartInfo.getMaxhbDate()), "");
                limitLine.setLineWidth(0.5f);
                limitLine.setLineColor(getResources().getColor(R.color.fd_rise));
                limitLine.enableDashedLine(5, 5, 0);
                lineChart.getXAxis().addLimitLine(limitLine);
            }

            dataSets.add(fundSet);
        }

        if (bmSize != 0) {
            LineDataSet bmSet = new LineDataSet(benchmarkEntries, benchmarkName);
            bmSet.setMode(LineDataSet.Mode.LINEAR);
            bmSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            bmSet.setLineWidth(0.8f);
            bmSet.setCircleRadius(0f);
            // isHighlight takes priority over compare mode when picking the colour.
            bmSet.setColor(isHighlight ? colorRed : isCompareMode ? colorGrey : colorBlue);
            bmSet.setDrawValues(false);
            bmSet.setLineWidth(1f);
            bmSet.setDrawCircles(false);

            bmSet.setHighlightEnabled(false);
            bmSet.setDrawVerticalHighlightIndicator(false);
            bmSet.setDrawHorizontalHighlightIndicator(false);
            // Widens the shared range so the benchmark fits beside the fund line.
            furMax = furMax > bmSet.getYMax() ? furMax : bmSet.getYMax();
            furMin = furMin < bmSet.getYMin() ? furMin : bmSet.getYMin();

            dataSets.add(bmSet);
        }
        if (bm2Size != 0) {
            LineDataSet bmSet = new LineDataSet(benchmark2Entries, benchmarkName2);
            bmSet.setMode(LineDataSet.Mode.LINEAR);
            bmSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            bmSet.setLineWidth(0.8f);
            bmSet.setCircleRadius(0f);
            bmSet.setHighlightEnabled(false);
            bmSet.setDrawVerticalHighlightIndicator(false);
            bmSet.setDrawHorizontalHighlightIndicator(false);
            bmSet.setColor(isHighlight ? colorRed : colorGrey);
            bmSet.setDrawValues(false);
            bmSet.setLineWidth(1f);
            bmSet.setDrawCircles(false);
            furMax = furMax > bmSet.getYMax() ? furMax : bmSet.getYMax();
            furMin = furMin < bmSet.getYMin() ? furMin : bmSet.getYMin();
            dataSets.add(bmSet);
        }
        // 0xFFFFFF has zero alpha, so this line is invisible. It has a point at every date index,
        // so the chart's x range covers dates added by gap filling even where no real line has
        // data. Its y of 0 is already inside the range.
        if (blankEntries != null && blankEntries.size() > 0) {
            LineDataSet blankSet = new LineDataSet(blankEntries, "");
            blankSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            blankSet.setMode(LineDataSet.Mode.LINEAR);
            blankSet.setLineWidth(0.8f);
            blankSet.setColor(0xFFFFFF);
            blankSet.setDrawValues(false);
            blankSet.setDrawCircles(false);
            blankSet.setDrawCircleHole(false);
            blankSet.setHighlightEnabled(false);
            blankSet.setDrawVerticalHighlightIndicator(false);
            blankSet.setDrawHorizontalHighlightIndicator(false);
            dataSets.add(blankSet);
        }
        // The range is taken from the three main lines only; the dividend and drawdown points copy
        // fund values, so they already lie inside it.
        updateYAxis(furMin, furMax);

        // Dividend markers are drawn only in compare mode and only with fund data: an invisible
        // line whose circles sit on the fund curve at dividend dates.
        if (fundSize != 0 && isCompareMode) {
            int divSize = dividendEntries == null ? 0 : dividendEntries.size();
            if (divSize > 0) {
                LineDataSet divSet = new LineDataSet(dividendEntries, "");
                divSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                divSet.setMode(LineDataSet.Mode.LINEAR);
                divSet.setLineWidth(0.8f);
                divSet.setDrawValues(false);
                divSet.setColor(0xFFFFFF);
                divSet.setDrawCircles(true);
                divSet.setDrawCircleHole(false);
                divSet.setCircleColor(getResources().getColor(R.color.fd_text_prompt));
                divSet.setCircleRadius(2f);

                divSet.setHighlightEnabled(false);
                divSet.setDrawVerticalHighlightIndicator(false);
                divSet.setDrawHorizontalHighlightIndicator(false);

                dataSets.add(divSet);
            }
        }
        // Invisible line over the drawdown span, filled down to the right axis minimum, which
        // shades the area under the fund curve. The fill formatter reads the minimum when drawing,
        // after updateYAxis has set it.
        if (drawdownEntries != null && drawdownEntries.size() > 0) {
            LineDataSet downSet = new LineDataSet(drawdownEntries, "");
            downSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            downSet.setLineWidth(0.8f);
            downSet.setColor(0xFFFFFF);

            downSet.setHighlightEnabled(false);
            downSet.setDrawVerticalHighlightIndicator(false);
            downSet.setDrawHorizontalHighlightIndicator(false);

            downSet.setDrawCircles(false);
            downSet.setDrawValues(false);
            downSet.setDrawFilled(true);
            downSet.setFillColor(0x33FF5736);
            downSet.setFillAlpha(15);
            downSet.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisRight().getAxisMinimum());

            dataSets.add(downSet);
        }

        // Replaces any previous data on the chart, then invalidate redraws it.
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Maps cycleIndex to a server cycle code. In compare mode indexes 3 and 4 move up one code, so
     * cycleIndex 3 sends COMP_TYPE_CODES[4] instead of [3]. An index outside 0..4 keeps the
     * previous cycleLabel.
     */
    private void refreshChart() {
        // 0：1Y，1：3Y，2：1N， 3：3N，4：JN
        switch (cycleIndex) {
            case 0:
                cycleLabel = GroupAdjustHelper.COMP_TYPE_CODES[0];
                break;
            case 1:
                cycleLabel = GroupAdjustHelper.COMP_TYPE_CODES[1];
                break;
            case 2:
                cycleLabel = GroupAdjustHelper.COMP_TYPE_CODES[2];
                break;
            case 3:
                cycleLabel = isCompareMode ? GroupAdjustHelper.COMP_TYPE_CODES[4] : GroupAdjustHelper.COMP_TYPE_CODES[3];
                break;
            case 4:
                cycleLabel = isCompareMode ? GroupAdjustHelper.COMP_TYPE_CODES[5] : GroupAdjustHelper.COMP_TYPE_CODES[4];
                break;
            default:
                break;
        }
        // 周期与缓存一致时直接使用缓存的图表数据
        if (defaultCycleLabel != null && defaultCycleLabel.equals(cycleLabel)) {
            if (cachedInfo != null) {
                handleChartInfo(cachedInfo);
                return;
            }
        }
        if (FundApp.getApp().netError()) {
            clearChart();
        } else {
            requestNetData(1);
        }
    }

    /**
     * Only handle type 1 sends a request, and this fragment receives the answer through
     * onReqNetFinished.
     */
    private void requestNetData(int type) {
        if (type == 1) {
            showProgress(true);
            FundApi.getCompChart(isCompareMode, fundCode, groupTypeCode, beginDate, cycleLabel, periodType, rangeType, type, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
        // Results are filtered by the same handle type 1 used in refreshChart. A failure or null
        // payload is passed to HandleErrorMgr and leaves the chart empty.
        int type = rst.mReqOpt.getHandleType();
        if (type == 1) {
            if (rst.isSuccess() && rst.mData != null) {
                handleChartInfo((CompChartProto.CompChartProtoInfo) rst.mData);
            } else {
                HandleErrorMgr.handTradeErr(rst.mErr, false);
                clearChart();
            }
        }
    }

    private void clearChart() {
        showProgress(false);
        if (lineChart != null) {
            ChartStyler.showEmptyState(lineChart);
        }
    }

    /**
     * chartInfo, the title and legendName are updated on the calling thread. The list building
     * runs inside Observable.fromCallable, and its Boolean result reaches onNext, which draws on
     * true and shows the empty state on false.
     */
    private void handleChartInfo(final CompChartProto.CompChartProtoInfo info) {
        chartInfo = info;
        updateTitle();
        legendName = chartInfo.getLegendName();
        Observable.fromCallable(() -> {
            try {
                List<CompChartProto.ChartHb> hbList = chartInfo.getHbListList();
                List<CompChartProto.ChartHb> bmList = null, bm2List = null;//基准line
                CompChartProto.BenchMarkHbLine bmHbLine = chartInfo.getBenchMark();
                if (bmHbLine != null) {
                    benchmarkName = bmHbLine.getBenchmarkname();
                    bmList = bmHbLine.getBenchmarkListList();
                }
                CompChartProto.BenchMarkHbLine bmHbLine2 = chartInfo.getBenchMark2();
                if (bmHbLine2 != null) {
                    benchmarkName2 = bmHbLine2.getBenchmarkname();
                    bm2List = bmHbLine2.getBenchmarkListList();
                }

                // blankEntries is reset here because fillDateGaps only appends to it.
                blankEntries = new ArrayList<>();
                // Must come before the build methods, since they take each entry's x from
                // dates.indexOf. All entry dates come from the same three lists, so every lookup
                // finds its date.
                getDateList(hbList, bmList, bm2List);

                buildFundEntries(hbList);
                buildBenchmarkEntries(bmList);
                buildBenchmark2Entries(bm2List);
                List<String> tcrqList = chartInfo.getTcrqListList();
                fillDividendEntries(hbList, tcrqList);
                fillDrawdownEntries(hbList, chartInfo.getMaxhcStartDate(), chartInfo.getMaxhcEndDate());
                formatDateLabels();

                // Any exception while building returns false, so the chart is cleared instead of
                // drawn with partial data.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }).compose(SchedulerTransformers.ioMainTransformer()).compose(this.bindLifecycle()).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                onDataReady((Boolean) o);
            }

            public void onDataReady(Boolean success) {
                if (success) {
                    drawChart();
                } else {
                    clearChart();
                }
            }

            @Override
            public void onError(Throwable err) {
                err.printStackTrace();
            }
        });
    }

    /**
     * 添加时间注意去重， 只合并时间，不合并数据
     */
    static final void mergeDateList(FragChartPort port, List<CompChartProto.ChartHb> fundList, List<CompChartProto.ChartHb> bmList,
                                    List<CompChartProto.ChartHb> bmList2, JoinPoint joinPoint) {
        // Fund dates go in first in their own order, then benchmark and benchmark-2 dates not
        // already present, so each date appears once. For example, fund [0101, 0102] and benchmark
        // [0102, 0103] give [0101, 0102, 0103].
        port.dates = new ArrayList<>();
        int fundSize = fundList == null ? 0 : fundList.size();
        for (int i = 0; i < fundSize; i++) {
            port.dates.add(fundList.get(i).getHbrq());
        }
        int bmSize = bmList == null ? 0 : bmList.size();
        for (int i = 0; i < bmSize; i++) {
            if (!port.dates.contains(bmList.get(i).getHbrq())) {
                port.dates.add(bmList.get(i).getHbrq());
            }
        }
        int bm2Size = bmList2 == null ? 0 : bmList2.size();
        for (int i = 0; i < bm2Size; i++) {
            if (!port.dates.contains(bmList2.get(i).getHbrq())) {
                port.dates.add(bmList2.get(i).getHbrq());
            }
        }
        //考虑补全后，不对基金净值时间排序，
        if (!port.fillDateGapsAll(fundList, bmList, bmList2)) {
            port.sortDates();
        }
    }

    // 通过 AOP 切面执行 mergeDateList
    private void getDateList(List<CompChartProto.ChartHb> list1, List<CompChartProto.ChartHb> list2, List<CompChartProto.ChartHb> list3) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getDateListJoinPoint, this, this, new Object[]{list1, list2, list3});
            AopMethodTemplet aspect = AopMethodTemplet.aspectOf();
            Object[] args = {this, list1, list2, list3, joinPoint};
            aspect.convert(new FragChartPortInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sorts ascending by parsed yyyyMMdd time. The comparator compares explicitly instead of
     * subtracting, so large time differences cannot overflow an int.
     */
    private void sortDates() {

        //排序
        Collections.sort(dates, (o1, o2) -> {
            //升序排列
            long t1 = DateUtils.parseTime(o1, "yyyyMMdd");
            long t2 = DateUtils.parseTime(o2, "yyyyMMdd");
            if (t1 > t2) {
                return 1;
            } else if (t1 < t2) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * Rebuilt from scratch on each call. An item whose hbz does not parse is skipped, so the entry
     * count can be smaller than the list.
     */
    private void buildFundEntries(List<CompChartProto.ChartHb> fundList) {
        fundEntries = new ArrayList<>();
        int fundSize = fundList == null ? 0 : fundList.size();
        for (int i = 0; i < fundSize; i++) {
            CompChartProto.ChartHb item = fundList.get(i);
            try {
                float y = Float.valueOf(item.getHbz());
                fundEntries.add(new Entry(dates.indexOf(item.getHbrq()), y, item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rules as buildFundEntries, applied to the first benchmark line.
     */
    private void buildBenchmarkEntries(List<CompChartProto.ChartHb> bmList) {
        benchmarkEntries = new ArrayList<>();
        int bmSize = bmList == null ? 0 : bmList.size();
        for (int i = 0; i < bmSize; i++) {
            CompChartProto.ChartHb item = bmList.get(i);
            try {
                float y = Float.valueOf(item.getHbz());
                benchmarkEntries.add(new Entry(dates.indexOf(item.getHbrq()), y, item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same rules as buildFundEntries, applied to the second benchmark line.
     */
    private void buildBenchmark2Entries(List<CompChartProto.ChartHb> bmList2) {
        benchmark2Entries = new ArrayList<>();
        int bmSize = bmList2 == null ? 0 : bmList2.size();
        for (int i = 0; i < bmSize; i++) {
            CompChartProto.ChartHb item = bmList2.get(i);
            try {
                float y = Float.valueOf(item.getHbz());
                benchmark2Entries.add(new Entry(dates.indexOf(item.getHbrq()), y, item));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加基金最大回撤
     ***/
    private void fillDrawdownEntries(List<CompChartProto.ChartHb> fundList, String startDate, String endDate) {
        // With no fund data or no drawdown dates the method returns before clearing
        // drawdownEntries.
        if (fundList == null || fundList.size() == 0 || StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) {
            return;
        }
        drawdownEntries.clear();
        Long start = DateUtils.parseTime(chartInfo.getMaxhcStartDate(), "yyyyMMdd");
        Long end = DateUtils.parseTime(chartInfo.getMaxhcEndDate(), "yyyyMMdd");
        boolean add = false;
        boolean over = false;
        // Walks the fund list in its own order. Adding starts at the first item on or after start
        // and stops right after adding the first item on or after end. With dates 0101 to 0105,
        // start 0102 and end 0104, it adds 0102, 0103 and 0104.
        for (CompChartProto.ChartHb hb : fundList) {
            Long time = DateUtils.parseTime(hb.getHbrq(), "yyyyMMdd");
            if (add == false && time >= start) {
                add = true;
            }
            if (over == false && time >= end) {
                over = true;
            }
            if (add) {
                try {
                    float y = Float.valueOf(hb.getHbz());
                    drawdownEntries.add(new Entry(dates.indexOf(hb.getHbrq()), y, hb));
                    if (over) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 构建日期标记点
     ***/
    private void fillDividendEntries(List<CompChartProto.ChartHb> fundList, List<String> divList) {
        // Runs only in compare mode with dividend dates and fund data, and adds one entry for
        // every matching pair, so a date listed twice in divList produces two entries.
        if (isCompareMode == false || divList == null || divList.size() == 0 || fundList == null || fundList.size() == 0) {
            return;
        }
        dividendEntries.clear();
        for (CompChartProto.ChartHb hb : fundList) {
            for (String tc : divList) {
                if (StringUtils.isEqual((Object) hb.getHbrq(), (Object) tc)) {//日期相等
                    try {
                        float y = Float.valueOf(hb.getHbz());
                        dividendEntries.add(new Entry(dates.indexOf(tc), y, hb));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Labels start as the raw first and last dates. With at least two dates longer than four
     * characters, matching first four characters (the year) give MM-dd, otherwise yyyy-MM-dd. For
     * example, 20230105 and 20231229 become 01-05 and 12-29, while 20221230 and 20230105 become
     * 2022-12-30 and 2023-01-05.
     */
    private void formatDateLabels() {
        //调整x轴坐标的格式，
        if (dates != null && dates.size() > 0) {
            firstDateLabel = dates.get(0);
            lastDateLabel = dates.get(dates.size() - 1);
        }
        if (dates != null && dates.size() > 1) {
            String str1 = dates.get(0);
            String str2 = dates.get(dates.size() - 1);
            if (str1.length() > 4 && str2.length() > 4) {
                if (StringUtils.isEqual((Object) str1.substring(0, 4), (Object) str2.substring(0, 4))) {
                    firstDateLabel = DateUtils.convertFormat(str1, "yyyyMMdd", "MM-dd");
                    lastDateLabel = DateUtils.convertFormat(str2, "yyyyMMdd", "MM-dd");
                } else {
                    firstDateLabel = DateUtils.convertFormat(str1, "yyyyMMdd", "yyyy-MM-dd");
                    lastDateLabel = DateUtils.convertFormat(str2, "yyyyMMdd", "yyyy-MM-dd");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // References are dropped before the superclass tears the view down.
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Drops views and data and resets chartDrawn, so the next loadArguments fetches again.
     * cycleLabel goes back to the cached cycle code.
     */
    private void releaseResources() {
        progressView = null;
        titleView = null;
        lineChart = null;
        fundEntries = benchmarkEntries = null;
        dates = null;
        cachedInfo = null;
        chartInfo = null;
        cycleIndex = 0;
        groupTypeCode = null;
        beginDate = null;
        isCompareMode = false;
        cycleLabel = defaultCycleLabel;
        savedArgs = null;
        groupParams = null;
        chartDrawn = false;
        isLongPressBound = false;
    }

    /**
     * 设置父类布局是否可以横向滑动,用于处理绑定长按和滑动事件
     ***/
    private void setHScrollEnabled(boolean enabled) {
        if (contentView != null && contentView.getParent() != null && contentView.getParent() instanceof WrapContentViewPagerNormal) {
            WrapContentViewPagerNormal pager = (WrapContentViewPagerNormal) contentView.getParent();
            pager.setCanHScroll(enabled);
        }
        ViewParent pview = contentView == null ? null : contentView.getParent();
        while (pview != null && pview instanceof CanScrollView == false && pview instanceof VerticalScrollView == false) {
            pview = pview.getParent();
        }
        if (pview != null) {
            if (pview instanceof CanScrollView) {
                ((CanScrollView) pview).setCanHScroll(enabled);
            } else {
                ((VerticalScrollView) pview).setCanHScroll(enabled);
            }
        }
    }

    /**
     * Slot 1 shows the fund name, slot 2 the first benchmark and slot 3 the remaining name passed
     * to updateLegend.
     */
    private void initViews(View view) {
        // 图例
        legendView1 = view.findViewById(R.id.lay_legend_1);
        legendView2 = view.findViewById(R.id.lay_legend_2);
        legendView3 = view.findViewById(R.id.lay_legend_3);
        legendText1 = (TextView) view.findViewById(R.id.tv_legend_1);
        legendText2 = (TextView) view.findViewById(R.id.tv_legend_2);
        compareBaseNameText = (TextView) view.findViewById(R.id.tv_compare_base_name);
    }

    /**
     * Each slot is hidden when its text is empty. Compare mode shows the benchmark through
     * compareBaseNameText. Normal mode also hides slot 2 when there are no benchmark entries, then
     * posts a label map for the current cycle.
     */
    private void updateLegend(String legendText1, String legendText2, String legendText3) {
        legendView1.setVisibility(StringUtils.isEmpty(legendText1) ? View.GONE : View.VISIBLE);
        legendView2.setVisibility(StringUtils.isEmpty(legendText2) ? View.GONE : View.VISIBLE);
        legendView3.setVisibility(StringUtils.isEmpty(legendText3) ? View.GONE : View.VISIBLE);
        this.legendText1.setText(legendText1);
        this.legendText2.setText(legendText2);
        if (isCompareMode) {
            compareBaseNameText.setVisibility(StringUtils.isEmpty(legendText3) ? View.GONE : View.VISIBLE);
            compareBaseNameText.setText(String.format(getString(R.string.compare_base_name_format), legendText3));
        } else {
            if (benchmarkEntries == null || benchmarkEntries.size() == 0) {
                this.legendView2.setVisibility(View.GONE);
            }

            // 每有一个小于当前索引的 cycleIndexes 项，索引减 1
            int index = cycleIndex;
            if (cycleIndexes != null && cycleIndexes.size() > 0) {
                for (Integer conIt : cycleIndexes) {
                    if (cycleIndex > conIt) {
                        index--;
                    }
                }
            }

            // warn stays empty when groupParams' cycle codes contain the code for cycleIndex (0 is
            // 1Y, 1 is 3Y, 2 is 1N, 3 is 3N, 4 is JN). Otherwise it holds a warning built with
            // that index's cycle label from the resource array. It is null only when groupParams
            // is null.
            Map<Integer, String[]> labelMap = new ConcurrentHashMap<>();
            String warn = "";
            if (groupParams != null) {
                if (cycleIndex == 0 && !TextUtils.isEmpty(groupParams.getCycleCodes()) && groupParams.getCycleCodes().contains("1Y")) {
                } else if (cycleIndex == 1 && !TextUtils.isEmpty(groupParams.getCycleCodes()) && groupParams.getCycleCodes().contains("3Y")) {
                } else if (cycleIndex == 2 && !TextUtils.isEmpty(groupParams.getCycleCodes()) && groupParams.getCycleCodes().contains("1N")) {
                } else if (cycleIndex == 3 && !TextUtils.isEmpty(groupParams.getCycleCodes()) && groupParams.getCycleCodes().contains("3N")) {
                } else if (cycleIndex == 4 && !TextUtils.isEmpty(groupParams.getCycleCodes()) && groupParams.getCycleCodes().contains("JN")) {
                } else {
                    warn = "有成分基金" + getResources().getStringArray(R.array.chart_group_cycle_lebel)[cycleIndex] + "前未成立，未成立的时间已采用其同类平均数据替代计算";
                }
            } else {
                warn = null;
            }
            // The map holds a single entry, keyed by the adjusted index, with the third legend
            // text and the warning.
            labelMap.put(index, new String[]{legendText3, warn});
            EventBus.getInstance().with(busKeyChartLabel).postValue(labelMap);
        }
    }

    /**
     * Uses AxisLabelCalc's result as [minimum, maximum, forced label count, decimal digits for the
     * label formatter].
     */
    private void updateYAxis(float minY, float maxY) {
        float[] minMax = AxisLabelCalc.calcAxisRange(minY, maxY);
        lineChart.getAxisRight().setAxisMinimum(minMax[0]);
        lineChart.getAxisRight().setAxisMaximum(minMax[1]);
        lineChart.getAxisRight().setLabelCount((int) minMax[2], true);
        lineChart.getAxisRight().setValueFormatter(new DecimalValueFormatter((int) minMax[3], true));
    }

    /**
     * A long press turns off parent scrolling, turns on highlighting for data set 0, attaches the
     * selection listener once, and highlights the first recorded touch point. Releasing the finger
     * undoes each of these steps.
     */
    private void setChartListeners() {
        //长按显示刻度线
        lineChart.setCustomGestureSingleTap(true);
        lineChart.setNeedDot(false);//取消点功能
        lineChart.setOnLongClickListener(view -> {
            if (lineChart.getData() == null) {
                return false;
            }
            setHScrollEnabled(false);
            //显示刻度线
            if (((LineData) lineChart.getData()).getDataSetByIndex(0) != null) {
                ((LineData) lineChart.getData()).getDataSetByIndex(0).setHighlightEnabled(true);
            }
            if (!isLongPressBound) {
                isLongPressBound = true;
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Only entries of the fund line update the title; selections on other
                        // lines are ignored.
                        if (fundEntries == null || !fundEntries.contains(e)) {
                            return;
                        }
                        if (e.getData() instanceof CompChartProto.ChartHb && titleView != null) {
                            CompChartProto.ChartHb hb = (CompChartProto.ChartHb) e.getData();
                            String hbCode = hb.getHbrq(), hbScale = hb.getHbz();
                            String bmScale = null, bm2Scale = null;
                            // Compare mode sends [legendName, fund value, benchmark value, date
                            // text]. Normal mode sends [benchmarkName, benchmark value,
                            // benchmark-2 value, date text, fund value]. Benchmark values are read
                            // from the data set at the same x index.
                            String[] args = isCompareMode ? new String[4] : new String[5];
                            if (lineChart.getData() != null
                                    && benchmarkEntries != null
                                    && benchmarkEntries.size() != 0
                                    && ((LineData) lineChart.getData()).getDataSetByIndex(1) != null) {
                                ILineDataSet lineDataSet = lineChart.getLineData().getDataSetByIndex(1);
                                List<Entry> entries = lineDataSet.getEntriesForXValue(dates.indexOf(hbCode));
                                if (entries != null && entries.size() > 0) {
                                    bmScale = String.valueOf(entries.get(0).getY());
                                }
                            }
                            if (isCompareMode) {
                                args[0] = legendName;
                                args[1] = hbScale;
                                args[2] = bmScale;
                            } else {
                                if (lineChart.getData() != null) {
                                    // The second benchmark sits at data set 2 when the first
                                    // benchmark exists and at 1 when it does not. For example,
                                    // sets [fund, benchmark 2, ...] put it at index 1.
                                    int dataSetIndex = 1;
                                    if (benchmarkEntries != null && benchmarkEntries.size() != 0) {
                                        dataSetIndex = 2;
                                    }
                                    if (((LineData) lineChart.getData()).getDataSetByIndex(dataSetIndex) != null) {
                                        ILineDataSet lineDataSet = lineChart.getLineData().getDataSetByIndex(dataSetIndex);
                                        List<Entry> entries = lineDataSet.getEntriesForXValue(dates.indexOf(hbCode));
                                        if (entries != null && entries.size() > 0) {
                                            bm2Scale = String.valueOf(entries.get(0).getY());
                                        }
                                    }
                                }
                                args[0] = benchmarkName;
                                args[1] = bmScale;
                                args[2] = bm2Scale;
                                args[4] = hbScale;
                            }
                            args[3] = formatDateWithHint(hbCode);
                            titleView.setOnChartLongClickInfo(true, args);
                        }
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
            }
            //直接中转Touch事件，让它显示刻度线
            ArrayList<PointF> points = ((FundLineChartTouchListener) lineChart.getOnTouchListener()).getTouchPoints();
            Highlight hl = null;
            if (points != null && points.size() > 0) {
                hl = lineChart.getHighlightByTouchPoint(points.get(0).x, points.get(0).y);
            }
            lineChart.highlightValue(hl, true);
            return false;
        });
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean active) {
                // Only the release (active false) is handled; becoming active needs no action
                // here.
                if (active == false) {
                    //隐藏刻度线
                    try {
                        if (lineChart.getData() != null && ((LineData) lineChart.getData()).getDataSetByIndex(0) != null) {
                            ((LineData) lineChart.getData()).getDataSetByIndex(0).setHighlightEnabled(false);
                        }
                        setHScrollEnabled(true);//设置滑动
                        lineChart.clearHighlight();//清除Highlight
                        //显示原来的基金数值
                        if (titleView != null) {
                            titleView.setOnChartLongClickInfo(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSingleFingerHighlight(int delayTime, int duration) {
            }

            @Override
            public void onTwoFingerHighlight(int touchTime, int actingTime) {

            }
        });
    }

    /**
     * 将日期格式为yyyy-MM-dd加上描述
     **/
    private String formatDateWithHint(final String date) {
        // Returns yyyy-MM-dd plus at most one suffix, checked in this order: max-gain date, then
        // dividend date, then a date inside the drawdown span (both ends included). A date that is
        // both the max-gain date and a dividend date gets only the max-gain suffix.
        String format = DateUtils.convertFormat(date, "yyyyMMdd", "yyyy-MM-dd");
        Long t = DateUtils.parseTime(date, "yyyyMMdd");
        Long sTime = DateUtils.parseTime(chartInfo.getMaxhcStartDate(), "yyyyMMdd");
        Long eTime = DateUtils.parseTime(chartInfo.getMaxhcEndDate(), "yyyyMMdd");
        if (StringUtils.isEqual((Object) chartInfo.getMaxhbDate(), (Object) date)) {
            format += getResources().getString(R.string.group_max_gain_point);
        } else if (chartInfo.getTcrqListList().contains(date)) {
            format += getResources().getString(R.string.group_viewpoint_stock);
        } else if (t >= sTime && t <= eTime) {
            format += getResources().getString(R.string.group_max_retrace_section);
        }
        return format;
    }

    /**
     * With an empty benchmark 2, benchmark or fund list, the other two lists are compared. With
     * all three, the list that starts earliest and the list that ends latest are compared. Ties go
     * to the fund list, then the first benchmark, because the comparisons are strict. If one list
     * both starts first and ends last, nothing is filled and false is returned.
     */
    private boolean fillDateGapsAll(List<CompChartProto.ChartHb> fundList, List<CompChartProto.ChartHb> bmList,
                                    List<CompChartProto.ChartHb> bm2List) {
        List<CompChartProto.ChartHb> axisList1 = null, axisList2 = null;
        if (bm2List == null || bm2List.size() == 0) {
            return fillDateGaps(fundList, bmList);
        }
        if (bmList == null || bmList.size() == 0) {
            return fillDateGaps(fundList, bm2List);
        }
        if (fundList == null || fundList.size() == 0) {
            return fillDateGaps(bmList, bm2List);
        }

        long fStart = DateUtils.parseTime(fundList.get(0).getHbrq(), "yyyyMMdd");
        long fEnd = DateUtils.parseTime(fundList.get(fundList.size() - 1).getHbrq(), "yyyyMMdd");
        long bStart = DateUtils.parseTime(bmList.get(0).getHbrq(), "yyyyMMdd");
        long bEnd = DateUtils.parseTime(bmList.get(bmList.size() - 1).getHbrq(), "yyyyMMdd");
        long cStart = DateUtils.parseTime(bm2List.get(0).getHbrq(), "yyyyMMdd");
        long cEnd = DateUtils.parseTime(bm2List.get(bm2List.size() - 1).getHbrq(), "yyyyMMdd");
        axisList1 = bStart < fStart ? bmList : fundList;
        axisList1 = cStart < (fStart < bStart ? fStart : bStart) ? bm2List : axisList1;
        axisList2 = bEnd > fEnd ? bmList : fundList;
        axisList2 = cEnd > (fEnd > bEnd ? fEnd : bEnd) ? bm2List : axisList2;

        if (axisList1 != axisList2) {
            return fillDateGaps(axisList1, axisList2);
        }
        return false;
    }

    /**
     * Fills the dates of a gap between two lists whose spans do not overlap; list1End and list2End
     * hold each list's first date and the Begin variables its last. The step is the smaller
     * average spacing, span / (size - 1), in the units DateUtils.parseTime returns; single-item
     * lists give Long.MAX_VALUE and nothing is filled. A gap no wider than the step is left alone.
     */
    private boolean fillDateGaps(List<CompChartProto.ChartHb> list1, List<CompChartProto.ChartHb> list2) {
        if (list1 == null || list1.size() == 0 || list2 == null || list2.size() == 0) {
            return false;
        }
        long list1End = DateUtils.parseTime(list1.get(0).getHbrq(), "yyyyMMdd");
        long list1Begin = DateUtils.parseTime(list1.get(list1.size() - 1).getHbrq(), "yyyyMMdd");
        long list2End = DateUtils.parseTime(list2.get(0).getHbrq(), "yyyyMMdd");
        long list2Begin = DateUtils.parseTime(list2.get(list2.size() - 1).getHbrq(), "yyyyMMdd");
        if (list2End <= list1Begin && list1End <= list2Begin) {
            return false;
        }
        boolean leftToRight = list2End > list1Begin;
        long time = list1Begin - list1End;
        long interval1 = list1.size() > 1 ? time / (list1.size() - 1) : Long.MAX_VALUE;
        long interval2 = list2.size() > 1 ? (list2Begin - list2End) / (list2.size() - 1) : Long.MAX_VALUE;
        long minInterval = Math.min(interval1, interval2);
        if (minInterval == Long.MAX_VALUE) {
            return false;
        }
        long currInterval = leftToRight ? list2End - list1Begin : list1Begin - list2End;
        if (currInterval <= minInterval) {
            return false;
        }
        long sm = DateUtils.parseTime(leftToRight ? list1.get(0).getHbrq() : list2.get(0).getHbrq(), "yyyyMMdd");
        long em = DateUtils.parseTime(leftToRight ? list2.get(list2.size() - 1).getHbrq() : list1.get(list1.size() - 1).getHbrq(), "yyyyMMdd");
        // For example, daily 0101 to 0110 followed by daily 0201 to 0205 steps one day at a time
        // from 0102 up to but not including 0205. Only missing dates are added, here 0111 to 0131.
        while ((sm += minInterval) < em) {
            String date = DateUtils.formatTime(Long.valueOf(sm), "yyyyMMdd");
            if (!dates.contains(date)) {
                dates.add(date);
            }
        }
        // The new dates are appended at the end, so dates is sorted again, and then each index
        // gets a blank entry so the invisible line spans the whole axis.
        sortDates();
        for (int i = 0; i < dates.size(); i++) {
            blankEntries.add(new Entry(i, 0.0f));
        }
        return true;
    }

    /**
     * Static description of getDateList, built once in the static initializer and reused by every
     * getDateList call through Factory.makeJP.
     */
    private static JoinPoint.StaticPart getDateListJoinPoint;

    static {
        initJoinPoints();
    }

    /**
     * Describes getDateList (name, declaring class, parameter types and names, void return) as a
     * method-execution join point for AspectJ's Factory.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FragChartPort.java", FragChartPort.class);
        getDateListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getDateList", "com.evlavo.fund.group.FragChartPort", "java.util.List:java.util.List:java.util.List", "list1:list2:list3", "", "void"), 521);
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable leave without a throws
     * clause; the RuntimeException return type lets the caller write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
