/*
 * Base fragment for a group or rebalancing trend chart. On lazy load it reads the period index and
 * excluded periods from its arguments and the chart parameters from the parent fragment. It then
 * either redraws series it still holds or asks the subclass to request data. A network result with
 * handle type 1 goes to the subclass's handleResult; setDrawData then pulls every series and the
 * date labels from the abstract getters, and drawChart builds the line data, right axis range and
 * legend, and posts a bus message. The code treats entry x values as indexes into the date label
 * list.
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
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.widget.WrapContentViewPagerNormal;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.FundLineChartTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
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
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组合/调仓 详情页 走势基础类
 */
public abstract class BaseFragChartPort extends FragLazyLoad implements IReqNetFinished {
    protected static final int MODE_DEFAULT = 1;


    /**
     * Argument bundle kept from initArgs and read on every lazy load; releaseViews clears it,
     * after which reloadChartState does nothing until a new bundle arrives.
     */
    protected Bundle args;
    /**
     * 当前走势周期索引
     */
    public int periodType = 0;
    /**
     * Period indexes read from the IT_VALUE_1 argument; updateLegend subtracts one from the period
     * index for each of these that lies below it, to get the index it posts on the bus.
     */
    List<Integer> excludedIndexes;


    /**
     * These four are filled from the parent's chart parameters in reloadChartState: fundName from
     * getCode, startDate from getType, endDate from getRemark, and benchmarkName from getName only
     * when not in benchmark mode.
     */
    protected String fundName;
    protected String benchmarkName;
    protected String startDate;
    protected String endDate;


    /**
     * Taken from the chart parameters' isHasData. It selects the legend layout, the line colors,
     * the period codes for periods 3 and 4, whether mark points are drawn and the size of the
     * highlight label array.
     */
    protected boolean isBenchmarkMode;
    /**
     * When true, the benchmark and second lines are also drawn in the primary color instead of
     * their own colors.
     */
    protected boolean isFirstSeriesHighlighted;

    // 组合信息
    protected GroupChartInfo chartParams = null;
    /**
     * Refreshed from getGroupTitle in setDrawData before the series are read.
     */
    protected String groupTitle = "组合";// 组合名称
    protected String seriesName = "";// 收益率名称
    protected String compareName = "";// 比较基准名称

    /**
     * 默认对比基准代码
     */
    protected String benchmarkCode = GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE;

    // 当前周期使用的对比基准代码
    protected String currentPeriodLabel = benchmarkCode;

    /**
     * The getters in setDrawData replace these lists wholesale, and drawChart reads them. Any of
     * them may be null, so every reader checks for null as well as empty.
     */
    protected List<Entry> fundEntries = new ArrayList<>();// 组合收益率曲线
    protected List<Entry> markEntries = new ArrayList<>();// 标点
    protected List<Entry> fillEntries = new ArrayList<>();// 底色
    protected List<Entry> benchmarkEntries = new ArrayList<>();// 比较基准
    protected List<Entry> secondEntries = new ArrayList<>();// 次级线
    protected List<Entry> baseEntries = new ArrayList<>();// 基准线

    protected List<String> xLabels = new ArrayList<>(); // 横坐标
    /**
     * Texts shown at the first and last x position, computed by formatDateLabels from the first
     * and last date label.
     */
    private String firstLabel = "", lastLabel = "";


    protected HbFundLineChart chartView;
    protected ChartTitleView chartTitleView;
    protected View progressBar;
    /**
     * Set once drawChart passes its isAdded check, so a later lazy load with retained data redraws
     * without a new request. It is cleared in releaseViews and when the retained data turns out to
     * be empty.
     */
    protected boolean needReload;
    /**
     * Stops the value-selected listener from being installed again on every long press; reset in
     * releaseViews so a recreated chart gets one.
     */
    private boolean longPressListenerSet = false;
    // 图例
    protected View legend1Layout;
    protected View legend2Layout;
    protected View legend3Layout;

    protected TextView legend1Text;
    protected TextView legend2Text;
    protected TextView compareBaseNameText;

    protected static final int COLOR_PRIMARY = -43210; // 红
    protected static final int COLOR_SECONDARY = -10850566; // 蓝
    protected static final int COLOR_TERTIARY = -4473397; // 灰
    /**
     * Bus channel on which updateLegend posts a map from the compacted period index to the
     * subtitle and notice text.
     */
    public static final String BUS_KEY_CHART_LABEL = "bus_key_chart_label";


    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        progressBar = rootView.findViewById(R.id.pb_chart);
        chartView = rootView.findViewById(R.id.chartView);
        chartTitleView = rootView.findViewById(R.id.lay_group_chart_port_bar);
        bindLegendViews(rootView);
        ChartStyler.styleLineChart(chartView);
        chartView.setDrawBorders(false);
        chartView.setHideYAxisTopLine(true);
        chartView.setHighLightLineDash(false);
        chartView.getAxisLeft().setEnabled(false);
        chartView.getAxisRight().setTextColor(Color.parseColor("#6d7384"));
        chartView.getAxisRight().enableGridDashedLine(5f, 5f, 0f);
        chartView.getAxisRight().setGridLineWidth(0.5f);
        chartView.getAxisRight().setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        chartView.getAxisRight().setAxisLineWidth(1f);
        chartView.getAxisRight().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        chartView.getXAxis().setDrawAxisLine(true);
        chartView.getXAxis().setAxisLineWidth(1f);
        chartView.getXAxis().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        chartView.getXAxis().setTextColor(Color.parseColor("#6d7384"));
        // Two forced labels land on the axis minimum and maximum, and the formatter below turns
        // them into the first and last date text.
        chartView.getXAxis().setLabelCount(2, true);

        // 设置坐标值
        chartView.getXAxis().setValueFormatter((value, axis) -> {
            // Only index 0 and the last index get text. For example, with 250 labels the values 0
            // and 249 show firstLabel and lastLabel, and every other value is blank.
            if (value == 0) {
                return firstLabel;
            } else if ((int) value == xLabels.size() - 1) {
                return lastLabel;
            } else {
                return "";
            }
        });

        // 设置监听
        initChartListeners();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.lay_page_group_chart_port;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        this.args = bundle;
        // 无数据时不显示提示文字
        if (chartView != null) {
            chartView.setNoDataText("");
        }
    }

    /**
     * 懒加载回调
     */
    @Override
    public void onLazyLoad() {
        reloadChartState();
    }

    /**
     * Runs on every lazy load and does nothing when there are no arguments. If an earlier draw set
     * needReload and the labels plus the fund or benchmark series are still held, prepareData and
     * drawChart run again without a request; otherwise requestChartData runs.
     */
    private void reloadChartState() {
        if (args != null) {
            periodType = args.getInt("IT_TYPE");
            excludedIndexes = args.getIntegerArrayList("IT_VALUE_1");
            AbsHbFrag absFragGroup = (AbsHbFrag) getParentFragment();
            if (absFragGroup != null) {
                if (absFragGroup instanceof AbsFragGroup) {
                    // Parameters come only from an AbsFragGroup parent; for any other parent
                    // chartParams keeps its previous value.
                    chartParams = ((AbsFragGroup) absFragGroup).createPagerAdapter();
                }
                if (chartParams != null) {
                    isBenchmarkMode = chartParams.isHasData();
                    if (!isBenchmarkMode) {
                        benchmarkName = chartParams.getName();
                    }
                    startDate = chartParams.getType();
                    endDate = chartParams.getRemark();
                    fundName = chartParams.getCode();
                    isFirstSeriesHighlighted = chartParams.isVisible();
                    benchmarkCode = chartParams.getDate();
                }
            }
            // Without a parent or parameters the page has nothing to draw, so the hosting activity
            // is finished; if the fragment is already detached from it, the method just returns.
            if (absFragGroup == null || chartParams == null) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().finish();
                return;
            }

            // Reuse path: prepareData runs first, but the getters are not called again, so the
            // held lists are drawn as they are.
            if (needReload) {
                if (xLabels != null && xLabels.size() > 0) {
                    if (fundEntries != null && fundEntries.size() > 0) {
                        prepareData();
                        // 绘制
                        drawChart();
                        return;
                    } else if (benchmarkEntries != null && benchmarkEntries.size() > 0) {
                        prepareData();
                        drawChart();
                        return;
                    }
                }

                // The flag was set but nothing usable is held, so it is cleared and a fresh
                // request follows.
                AppLog.logTagged("test", "reuse but no data, so need request...");
                needReload = false;
            }

            // 获取走势数据
            requestChartData();
        }
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibilityIfChanged(progressBar, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(progressBar, View.GONE);
        }
    }

    /**
     * Builds the line data from the held series in a fixed order: fund, benchmark, second, base,
     * marks, fill. Each is skipped when empty, and marks also need the fund series and benchmark
     * mode. getHighlightLabels and the long-press code rely on this order by index. The legend is
     * updated and needReload is set even when the chart view is gone or the data is empty.
     */
    private void drawChart() {
        if (!isAdded()) {
            return;
        }
        if (isBenchmarkMode) {
            updateLegend(groupTitle, null, seriesName);
        } else {
            updateLegend(groupTitle, seriesName, compareName);
        }

        this.needReload = true;

        if (chartView == null) {
            AppLog.logTagged("test", "drawChart，lineChart == null, so return");
            return;
        }

        // Null lists count as size 0, as happens after releaseViews nulls fundEntries.
        int nFundSize = fundEntries == null ? 0 : fundEntries.size();
        int nBenchmarkSize = benchmarkEntries == null ? 0 : benchmarkEntries.size();
        int nSecondSize = secondEntries == null ? 0 : secondEntries.size();
        int xSize = xLabels == null ? 0 : xLabels.size();

        // Because && binds tighter than ||, the empty state shows when all three line series are
        // empty, or when there are no x labels at all.
        if (nFundSize == 0 && nBenchmarkSize == 0 && nSecondSize == 0 || xSize == 0) {
            this.showEmptyState();
            return;
        }

        float maxValue;
        float minValue;
        List<ILineDataSet> dataSetList = new ArrayList<>();
        if (nFundSize != 0) {
            // 数据集合
            LineDataSet lineDataSet = new LineDataSet(fundEntries, groupTitle);
            // 绘制逻辑
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(0.8f);
            lineDataSet.setCircleRadius(0f);
            lineDataSet.setColor(COLOR_PRIMARY);
            lineDataSet.setDrawValues(false);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawCircles(false);
            // Highlighting starts off. The long-press handler enables it on data set 0, which is
            // this line, and touch end disables it again.
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighlightLineWidth(0.5f);

            lineDataSet.setHighLightColor(getResources().getColor(R.color.fd_text_subtitle));
            //最大值
            maxValue = 0f > lineDataSet.getYMax() ? 0f : lineDataSet.getYMax();
            minValue = 0f < lineDataSet.getYMin() ? 0f : lineDataSet.getYMin();

            // 横轴上的标记线
            chartView.getXAxis().removeAllLimitLines();
            List<LimitLine> limitLines = getLimitLines();
            if (limitLines != null && !limitLines.isEmpty()) {
                for (LimitLine limitLine : limitLines) {
                    chartView.getXAxis().addLimitLine(limitLine);
                }
            }
            dataSetList.add(lineDataSet);
        } else {
            // Without a fund line the range still starts at 0 to 0, so zero stays in range after
            // the other series widen it.
            maxValue = 0f;
            minValue = 0f;
        }

        if (nBenchmarkSize != 0) {
            LineDataSet lineDataSet = new LineDataSet(benchmarkEntries, seriesName);
            // 绘制逻辑
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(0.8f);
            lineDataSet.setCircleRadius(0f);
            lineDataSet.setColor(isFirstSeriesHighlighted ? COLOR_PRIMARY : (isBenchmarkMode ? COLOR_TERTIARY : COLOR_SECONDARY));
            lineDataSet.setDrawValues(false);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setDrawVerticalHighlightIndicator(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            // Widens the range. Continuing the example, benchmark values from -2 to 3 make min -2
            // while max stays 5.0.
            maxValue = maxValue > lineDataSet.getYMax() ? maxValue : lineDataSet.getYMax();
            minValue = minValue < lineDataSet.getYMin() ? minValue : lineDataSet.getYMin();
            dataSetList.add(lineDataSet);
        }

        if (nSecondSize != 0) {
            LineDataSet lineDataSet = new LineDataSet(secondEntries, compareName);
            // 绘制逻辑
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(0.8f);
            lineDataSet.setCircleRadius(0f);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setDrawVerticalHighlightIndicator(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setColor(isFirstSeriesHighlighted ? COLOR_PRIMARY : COLOR_TERTIARY);
            lineDataSet.setDrawValues(false);
            lineDataSet.setLineWidth(1f);
            lineDataSet.setDrawCircles(false);
            maxValue = maxValue > lineDataSet.getYMax() ? maxValue : lineDataSet.getYMax();
            minValue = minValue < lineDataSet.getYMin() ? minValue : lineDataSet.getYMin();
            dataSetList.add(lineDataSet);
        }

        // The base, mark and fill sets are left out of the min/max, so they never widen the axis
        // range set below.
        if (baseEntries != null && baseEntries.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(baseEntries, "");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // 绘制逻辑
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setLineWidth(0.8f);
            // The alpha byte is zero, so this set is part of the chart data but its line is
            // invisible.
            lineDataSet.setColor(0x00FFFFFF);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setDrawVerticalHighlightIndicator(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            dataSetList.add(lineDataSet);
        }

        // Fixes the right axis bounds from the combined range; the fill formatter below reads the
        // minimum set here when the chart renders.
        setRightAxisRange(minValue, maxValue);

        // Mark points appear only with a fund line, in benchmark mode and with at least one mark;
        // a null list counts as empty.
        if (nFundSize != 0 && isBenchmarkMode && (markEntries != null ? markEntries.size() : 0) > 0) {
            LineDataSet dataSetMark = new LineDataSet(markEntries, "");
            dataSetMark.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSetMark.setMode(LineDataSet.Mode.LINEAR);
            dataSetMark.setLineWidth(0.8f);
            dataSetMark.setDrawValues(false);
            dataSetMark.setColor(0x00FFFFFF);                          //画线颜色
            dataSetMark.setDrawCircles(true);                             //是否画点
            dataSetMark.setDrawCircleHole(false);
            dataSetMark.setCircleColor(getResources().getColor(R.color.fd_text_prompt));//设置点的颜色
            dataSetMark.setCircleRadius(2f);
            dataSetMark.setHighlightEnabled(false);
            dataSetMark.setDrawVerticalHighlightIndicator(false);
            dataSetMark.setDrawHorizontalHighlightIndicator(false);
            dataSetList.add(dataSetMark);
        }

        //底色
        if (fillEntries != null && fillEntries.size() > 0) {
            LineDataSet lineDataSet = new LineDataSet(fillEntries, "");
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            // 绘制逻辑
            lineDataSet.setLineWidth(0.8f);
            lineDataSet.setColor(0x00FFFFFF);
            lineDataSet.setHighlightEnabled(false);
            lineDataSet.setDrawVerticalHighlightIndicator(false);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillColor(0x33FF5736);
            lineDataSet.setFillAlpha(15);
            // Fills from the line down to the right axis minimum, so the shaded area always
            // reaches the bottom of the plot.
            lineDataSet.setFillFormatter((dataSet, dataProvider) -> chartView.getAxisRight().getAxisMinimum());

            dataSetList.add(lineDataSet);
        }
        // create a data object with the data sets
        LineData lineData = new LineData(dataSetList);
        chartView.setData(lineData);
        // 刷新数据
        chartView.invalidate();
    }

    /**
     * 走势接口请求设置
     */
    private void requestChartData() {

        // 根据周期设置对比基准代码
        switch (periodType) {

            // Periods 0 to 2 map straight to the same code index. A period outside 0 to 4 matches
            // no case and keeps the previous code.
            case 1:
                currentPeriodLabel = GroupAdjustHelper.COMP_TYPE_CODES[1];
                break;
            case 2:
                currentPeriodLabel = GroupAdjustHelper.COMP_TYPE_CODES[2];
                break;
            case 3:
                // In benchmark mode, periods 3 and 4 take the code one slot further along: index 4
                // instead of 3, and 5 instead of 4.
                currentPeriodLabel = isBenchmarkMode ? (GroupAdjustHelper.COMP_TYPE_CODES[4]) : (GroupAdjustHelper.COMP_TYPE_CODES[3]);
                break;
            case 4:
                currentPeriodLabel = isBenchmarkMode ? (GroupAdjustHelper.COMP_TYPE_CODES[5]) : (GroupAdjustHelper.COMP_TYPE_CODES[4]);
                break;
            case 0:
                currentPeriodLabel = GroupAdjustHelper.COMP_TYPE_CODES[0];
                break;
        }


        // This subclass hook runs before the network check, so it is called even when the empty
        // state is shown instead.
        onPrepareRequest();
        if (FundApp.getApp().netError()) {
            showEmptyState();
        } else {
            startLoad(1);
        }
    }

    /**
     * Only load type 1 is handled. It shows the progress bar and hands the request to the
     * subclass; results come back through onReqNetFinished.
     */
    private void startLoad(int loadType) {
        if (loadType == 1) {
            setProgressVisible(true);
            onPeriodChanged(loadType);
        }
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (result.mReqOpt.getHandleType() == 1) {
            if (result.isSuccess() && result.mData != null) {
                handleResult(result);
                this.setDrawData();
            } else {
                if (result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, false);
                }
                showEmptyState();
            }
        }
    }

    /**
     * Hides the progress bar and lets ChartStyler show the chart's empty look; chartView is
     * checked, so this works after releaseViews.
     */
    private void showEmptyState() {
        this.setProgressVisible(false);
        if (chartView != null) {
            ChartStyler.showEmptyState(chartView);
        }
    }

    /**
     * 走势接口数据填充
     */
    protected final void setDrawData() {
        AppLog.logTagged("BaseChartPort", "setDrawData invoked");
        prepareData();
        groupTitle = getGroupTitle();
        // 读取子类提供的走势数据
        Observable.fromCallable((Callable<Boolean>) () -> {
                    try {
                        seriesName = getSeriesName();
                        compareName = getCompareName();
                        xLabels = getDateLabels();
                        fundEntries = getFundEntries();
                        benchmarkEntries = getBenchmarkEntries();
                        secondEntries = getSecondEntries();
                        markEntries = getMarkEntries();
                        fillEntries = getFillEntries();
                        baseEntries = getBaseEntries();
                        // Must follow getDateLabels, since it derives the first and last axis text
                        // from the new label list.
                        formatDateLabels();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                }).compose(SchedulerTransformers.ioMainTransformer())
                .compose(this.bindLifecycle())
                .subscribe(new SilentCompleteObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // 绘制图表
                        if (result) {
                            drawChart();
                        } else {
                            showEmptyState();
                        }
                        setProgressVisible(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        setProgressVisible(false);
                    }
                });

    }

    /**
     * Sorts the given list in place into ascending date order by parsing each yyyyMMdd string.
     * Comparing explicitly avoids casting a long difference to int, and equal dates keep their
     * relative order because Collections.sort is stable.
     */
    protected void sortDates(List<String> xLabels) {
        Collections.sort(xLabels, (o1, o2) -> {
            // 转换为时间戳进行比较
            long time1 = DateUtils.parseTime(o1, "yyyyMMdd");
            long time2 = DateUtils.parseTime(o2, "yyyyMMdd");

            if (time1 > time2) {
                return 1;
            } else if (time1 < time2) {
                return -1;
            } else {
                return 0;
            }
        });
    }

    /**
     * The raw first and last labels are used when only one label exists or either label has 4
     * characters or fewer. Otherwise the first four characters are compared as the year: 20230105
     * and 20231229 give 01-05 and 12-29, while 20221230 and 20230105 give 2022-12-30 and
     * 2023-01-05.
     */
    private void formatDateLabels() {
        if (xLabels != null && xLabels.size() > 0) {
            firstLabel = xLabels.get(0);
            lastLabel = xLabels.get(xLabels.size() - 1);
        }
        if (xLabels != null && xLabels.size() > 1) {
            String first = xLabels.get(0);
            String last = xLabels.get(xLabels.size() - 1);
            if (first.length() > 4 && last.length() > 4) {
                if (StringUtils.isEqual(first.substring(0, 4), last.substring(0, 4))) {
                    firstLabel = DateUtils.formatDate(first, "yyyyMMdd", "MM-dd");
                    lastLabel = DateUtils.formatDate(last, "yyyyMMdd", "MM-dd");
                } else {
                    firstLabel = DateUtils.formatDate(first, "yyyyMMdd", "yyyy-MM-dd");
                    lastLabel = DateUtils.formatDate(last, "yyyyMMdd", "yyyy-MM-dd");
                }
            }
        }
    }


    // ==================== 抽象方法 ====================
    // 以下方法由子类具体实现，定义各自的业务逻辑

    protected abstract void handleResult(ReqResult<ReqNetOpt> result);

    /**
     * Called by startLoad with load type 1; the subclass issues its request here.
     */
    protected abstract void onPeriodChanged(final int loadType);

    /**
     * Called before the series are read in setDrawData, and before a redraw from retained data in
     * reloadChartState.
     */
    protected abstract void prepareData();

    /**
     * @return 需要在横轴上绘制的标记线
     */
    protected abstract List<LimitLine> getLimitLines();

    protected abstract String getGroupTitle();

    protected abstract String getSeriesName();

    protected abstract String getCompareName();

    protected abstract List<String> getXLabelList();

    protected abstract List<String> getDateLabels();

    protected abstract List<Entry> getFundEntries();

    protected abstract List<Entry> getBenchmarkEntries();

    protected abstract List<Entry> getSecondEntries();

    protected abstract List<Entry> getMarkEntries();

    protected abstract List<Entry> getFillEntries();

    protected abstract List<Entry> getBaseEntries();

    /**
     * 子类在此清空自身数据
     */
    protected abstract void clearData();

    protected abstract String getLegendTitle();

    protected abstract String getSubtitle();

    /**
     * 子类在此完成请求前的准备
     */
    protected abstract void onPrepareRequest();

    /**
     * Receives the string that getEntryValueLabel returns; its result fills slot 3 of the
     * highlight labels.
     */
    protected abstract String formatLabel(String label);

    /**
     * Its result is stored as baseValue in getHighlightLabels: slot 1 in benchmark mode, slot 4
     * otherwise.
     */
    protected abstract String getEntryDate(Entry entry);

    /**
     * Its result is looked up in the date label list to find the x value used to read the other
     * series at the selected point.
     */
    protected abstract String getEntryValueLabel(Entry entry);

    // ==================== 公共方法 ====================

    @Override
    public void onDestroyView() {
        // References are released before the base class tears down the view.
        releaseViews();
        super.onDestroyView();
    }


    /**
     * Drops the view references and part of the data, lets the subclass clear its own data, and
     * resets state so the next lazy load starts over. Only the fund, benchmark and label lists are
     * nulled; the other series lists keep their contents. With needReload false, the next load
     * always requests fresh data.
     */
    protected void releaseViews() {
        progressBar = null;
        chartTitleView = null;
        chartView = null;
        fundEntries = null;
        benchmarkEntries = null;
        xLabels = null;
        clearData();
        periodType = 0;
        fundName = null;
        benchmarkName = null;
        isBenchmarkMode = false;
        currentPeriodLabel = benchmarkCode;
        args = null;
        chartParams = null;
        needReload = false;
        longPressListenerSet = false;
    }


    /**
     * Turns horizontal scrolling on or off for a direct WrapContentViewPagerNormal parent and for
     * the nearest CanScrollView or VerticalScrollView ancestor. This keeps a long-press drag on
     * the chart from being taken by those containers. The ancestor walk stops at the first match,
     * and nothing more changes if none exists.
     */
    private void setScrollEnabled(boolean scrollable) {
        if (rootLayout != null && rootLayout.getParent() != null && rootLayout.getParent() instanceof WrapContentViewPagerNormal) {
            ((WrapContentViewPagerNormal) rootLayout.getParent()).setCanHScroll(scrollable);
        }
        ViewParent parent = rootLayout == null ? null : rootLayout.getParent();
        while (parent != null) {
            if (parent instanceof CanScrollView || parent instanceof VerticalScrollView) {
                break;
            }
            parent = parent.getParent();
        }
        if (parent != null) {
            if (parent instanceof CanScrollView) {
                ((CanScrollView) parent).setCanHScroll(scrollable);
            } else {
                ((VerticalScrollView) parent).setCanHScroll(scrollable);
            }
        }
    }


    private void bindLegendViews(View rootView) {
        legend1Layout = rootView.findViewById(R.id.lay_legend_1);
        legend2Layout = rootView.findViewById(R.id.lay_legend_2);
        legend3Layout = rootView.findViewById(R.id.lay_legend_3);
        legend1Text = rootView.findViewById(R.id.tv_legend_1);
        legend2Text = rootView.findViewById(R.id.tv_legend_2);
        compareBaseNameText = rootView.findViewById(R.id.tv_compare_base_name);
    }

    /*
        * update the legend ui
    * */
    private void updateLegend(String title1, String title2, String subtitle) {
        // horizontal legend view
        legend1Layout.setVisibility(StringUtils.isEmpty(title1) ? View.GONE : View.VISIBLE);
        // Each legend row is hidden when its text is empty. In benchmark mode the subtitle goes
        // into the comparison-name text. Otherwise the second row also hides when there are no
        // benchmark entries, and the subtitle is posted on the bus together with a notice.
        legend2Layout.setVisibility(StringUtils.isEmpty(title2) ? View.GONE : View.VISIBLE);
        legend3Layout.setVisibility(StringUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        legend1Text.setText(title1);
        legend2Text.setText(title2);
        if (isBenchmarkMode) {
            compareBaseNameText.setVisibility(StringUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
            compareBaseNameText.setText(String.format(getString(R.string.recommend_bechmark_format), subtitle));
        } else {
            List<Entry> tmp = benchmarkEntries;
            if (tmp == null || tmp.size() == 0) {
                legend2Layout.setVisibility(View.GONE);
            }
            // Compacts the period index past excluded periods. Period 3 with excluded [1] gives 2;
            // with [1, 4] it is still 2, since only indexes below the period count.
            int tempIndex = periodType;
            if (excludedIndexes != null && excludedIndexes.size() > 0) {
                for (int i : excludedIndexes) {
                    if (periodType > i) {
                        tempIndex--;
                    }
                }
            }
            Map<Integer, String[]> map = new ConcurrentHashMap<>();
            String urlError = null;
            if (chartParams != null) {
                // The notice is empty when the chart parameters' url contains the code tied to the
                // current period: 1Y, 3Y, 1N, 3N or JN for periods 0 to 4. Otherwise it is built
                // from the cycle name at periodType in the string array. Without chart parameters
                // it stays null.
                if ((periodType == 0 && !TextUtils.isEmpty(chartParams.getUrl()) && chartParams.getUrl().contains("1Y"))
                        || (periodType == 1 && !TextUtils.isEmpty(chartParams.getUrl()) && chartParams.getUrl().contains("3Y"))
                        || (periodType == 2 && !TextUtils.isEmpty(chartParams.getUrl()) && chartParams.getUrl().contains("1N"))
                        || (periodType == 3 && !TextUtils.isEmpty(chartParams.getUrl()) && chartParams.getUrl().contains("3N"))
                        || (periodType == 4 && !TextUtils.isEmpty(chartParams.getUrl()) && chartParams.getUrl().contains("JN"))) {
                    urlError = "";
                } else {
                    urlError = "有成分基金" + getResources().getStringArray(R.array.chart_group_cycle_lebel)[periodType] + "前未成立，未成立的时间已采用其同类平均数据替代计算";
                }
            }
            // Posts a one-entry map keyed by the compacted index, with the value holding the
            // subtitle and then the notice.
            map.put(tempIndex, new String[]{subtitle, urlError});
            EventBus.getInstance().with(BUS_KEY_CHART_LABEL).postValue(map);
        }
    }


    // 设置右侧刻度
    private void setRightAxisRange(float min, float max) {
        // 1. 计算刻度范围
        float[] axis = AxisLabelCalc.calculate(min, max);

        // 2. 应用到YAxisRight
        chartView.getAxisRight().setAxisMinimum(axis[0]);
        // AxisLabelCalc returns the axis minimum, maximum, label count and decimal places in slots
        // 0 to 3. The label count is forced, so labels sit at evenly spaced values from minimum to
        // maximum.
        chartView.getAxisRight().setAxisMaximum(axis[1]);
        chartView.getAxisRight().setLabelCount((int) axis[2], true);

        // 3. 设置小数位数格式化器
        int decimals = (int) axis[3];
        chartView.getAxisRight().setValueFormatter(new DecimalValueFormatter(decimals, true));
    }

    /**
     * A long press turns on highlighting, blocks container scrolling and highlights the point
     * under the first recorded touch; the finger listener undoes this when touch ends.
     */
    private void initChartListeners() {
        // 设置图表长按事件
        chartView.setCustomGestureSingleTap(true);
        chartView.setNeedDot(false);
        chartView.setOnLongClickListener(v -> {
            if (chartView.getData() == null) {
                return false;
            }
            setScrollEnabled(false);
            if (((LineData) chartView.getData()).getDataSetByIndex(0) != null) {
                ((LineData) chartView.getData()).getDataSetByIndex(0).setHighlightEnabled(true);
            }

            // 设置选中监听器
            if (!longPressListenerSet) {
                longPressListenerSet = true;
                chartView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Only points on the fund series update the title bar; selections on other
                        // sets are ignored.
                        if (fundEntries != null && fundEntries.contains(e) && chartTitleView != null) {
                            String[] values = getHighlightLabels(e);
                            chartTitleView.setOnChartLongClickInfo(true, values);
                        }
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
            }

            // highlightValue is called with true, so it also calls the selection listener, which
            // fills the title bar.
            Highlight highlight = null;
            // Reads the recorded touch points from the chart's touch listener. With none, the
            // highlight stays null and highlightValue clears any current highlight.
            ArrayList<PointF> touchPoints = ((FundLineChartTouchListener) chartView.getOnTouchListener()).getTouchPoints();
            if (touchPoints != null && touchPoints.size() > 0) {
                highlight = chartView.getHighlightByTouchPoint(touchPoints.get(0).x, touchPoints.get(0).y);
            }

            // 高亮当前触摸点
            chartView.highlightValue(highlight, true);
            return false;
        });
        chartView.setCustomFingerTouchEnable(true, false);
        chartView.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(int entryIndex, int dataSetIndex) {
                // do nothing
            }

            @Override
            public void onTwoFingerHighlight(int entryIndex, int dataSetIndex) {
                // do nothing
            }

            @Override
            public void onTouchActiveChanged(boolean active) {
                // Touch end reverses the long press: highlighting is disabled on set 0, scrolling
                // is restored, the highlight is reset and the title bar info is cleared. Each step
                // checks for released views.
                if (!active) {
                    if (chartView != null && chartView.getData() != null
                            && ((LineData) chartView.getData()).getDataSetByIndex(0) != null)
                        ((LineData) chartView.getData()).getDataSetByIndex(0).setHighlightEnabled(false);
                    setScrollEnabled(true);
                    if (chartView != null) {
                        chartView.resetHighlight();
                    }
                    if (chartTitleView != null) {
                        chartTitleView.setOnChartLongClickInfo(false);
                    }
                }
            }
        });
    }

    /**
     * Returns null for a null entry. In benchmark mode it returns groupTitle, the getEntryDate
     * text, the benchmark value and the formatted label. Otherwise it returns the series name, the
     * benchmark value, the second value, the formatted label and the getEntryDate text. Other
     * series are read at x = xLabels.indexOf of the getEntryValueLabel text, so a value is null
     * when that label is absent or the set has no entry there.
     */
    protected String[] getHighlightLabels(Entry e) {
        if (e == null) {
            return null;
        }
        String date = getEntryValueLabel(e);
        String baseValue = getEntryDate(e);
        String[] labels = new String[isBenchmarkMode ? 4 : 5];
        String value1 = null;
        // Data set 1 is read as the benchmark line, which matches drawChart's order when the fund
        // line occupies index 0.
        if (chartView.getData() != null && benchmarkEntries != null && benchmarkEntries.size() != 0 && ((LineData) chartView.getData()).getDataSetByIndex(1) != null) {
            List<Entry> benchEntry = ((ILineDataSet) chartView.getLineData().getDataSetByIndex(1)).getEntriesForXValue(xLabels.indexOf(date));
            value1 = benchEntry == null || benchEntry.size() <= 0 ? null : String.valueOf(benchEntry.get(0).getY());
        }
        if (isBenchmarkMode) {
            labels[0] = groupTitle;
            labels[1] = baseValue;
            labels[2] = value1;
        } else {
            String value2 = null;
            if (chartView.getData() != null) {
                // The second line sits at index 2 after a benchmark line and at index 1 otherwise,
                // following drawChart's order.
                int index = benchmarkEntries != null && benchmarkEntries.size() != 0 ? 2 : 1;
                if (((LineData) chartView.getData()).getDataSetByIndex(index) != null) {
                    List<Entry> secondEntries = ((ILineDataSet) chartView.getLineData().getDataSetByIndex(index)).getEntriesForXValue(xLabels.indexOf(date));
                    value2 = secondEntries == null || secondEntries.size() <= 0 ? null : String.valueOf(secondEntries.get(0).getY());
                }
            }
            labels[0] = seriesName;
            labels[1] = value1;
            labels[2] = value2;
            labels[4] = baseValue;
        }
        labels[3] = formatLabel(date);
        return labels;
    }


}
