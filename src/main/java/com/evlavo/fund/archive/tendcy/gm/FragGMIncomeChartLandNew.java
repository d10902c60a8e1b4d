/*
 * Draws a landscape income line chart for one fund and pushes summary rates to a tab parent as the
 * user touches the chart. initFromFragment finds the host (a FragGMIncomeTab or
 * FragFundDetailsLand) and its chart info, and readArguments takes the list entry whose code
 * selects the series. refreshChart requests either an Hb or a Fepl series, depending on
 * chartInfo.isHbChart(). Each response is split into points stored in reverse order, and a
 * whole-range summary (type 1) goes to the tab; single-finger and two-finger touches then send
 * per-point (type 2) or between-points (type 3) summaries, and releasing a touch resends the
 * stored summary. The data handlers, lifecycle methods and touch handlers each build an AspectJ
 * JoinPoint and hand ExceptionTrace a closure holding the fragment, the arguments and that join
 * point, while static apply methods taking the same values contain the work.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundChartFepl;
import com.evlavo.fund.archive.mode.FundChartHb;
import com.evlavo.fund.archive.tendcy.base.FragGmIncomeChartBaseNew;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * As a ChartSelectionListener, only deselection has an effect: it clears the highlight and
 * restores the whole-range summary.
 */
public class FragGMIncomeChartLandNew extends FragGmIncomeChartBaseNew implements ChartSelectionListener {
    /**
     * Set in initFromFragment, either as the host itself or as the parent of a FragGMIncomeTab
     * host; applyPause reads its chart layout.
     */
    protected FragFundDetailsLand detailsLand = null;
    /**
     * Whole-range summary from the last buildHbChart or buildFeplChart call, null until the first
     * response arrives; it is resent when a touch ends or an item is deselected, so the tab falls
     * back from a touched value to the overall rates.
     */
    private ChartParams chartData;
    /**
     * Read from the "IT_ENTITY" argument; its code is sent with each chart request, and
     * refreshChart does nothing while it is null.
     */
    ChartMode.DataListBean dataListBean;

    /**
     * Last Hb response, kept so applyTouchTwo can re-split its raw data strings; it is also passed
     * to the tab on every notifyTabChart call.
     */
    FundChartHb chartHb;
    /**
     * Last Fepl response, kept so applyTouchTwo can re-split its dataList3.
     */
    FundChartFepl chartFepl;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_income_char_land;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);
        lineChart.setCustomFingerTouchEnable(true, true);
        // Touches drive the tab's summary: when the touch becomes inactive, the highlight is
        // cleared and the stored whole-range chartData is sent back, while one-finger and
        // two-finger highlights go through onTouchOne and onTouchTwo.
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean isActive) {
                if (!isActive) {
                    lineChart.clearHighlight();
                    notifyTabChart(chartData);
                }
            }

            @Override
            public void onSingleFingerHighlight(int oldIndex, int newIndex) {
                onTouchOne(oldIndex);
            }

            @Override
            public void onTwoFingerHighlight(int oldIndex, int newIndex) {
                onTouchTwo(oldIndex, newIndex);

            }
        });
    }

    @Override
    protected void initFromFragment(Fragment parent) {
        // When the given parent is a FragFundDetailsLand, the host is taken from
        // getTargetFragment(); otherwise the parent fragment is used if it is a FragGMIncomeTab or
        // a FragFundDetailsLand, and frag is left as it was for any other parent.
        if (parent instanceof FragFundDetailsLand) {
            frag = (FragFundDetailsLand) getTargetFragment();
        } else {
            if (null != getParentFragment()) {
                if (getParentFragment() instanceof FragGMIncomeTab) {
                    frag = (FragGMIncomeTab) getParentFragment();
                } else if (getParentFragment() instanceof FragFundDetailsLand) {
                    frag = (FragFundDetailsLand) getParentFragment();
                }
            }
        }

        if (null != frag) {
            // A tab host supplies the chart info, and detailsLand becomes the tab's own parent
            // when that is a FragFundDetailsLand; a details host is both detailsLand and the chart
            // info source.
            if (frag instanceof FragGMIncomeTab) {
                Fragment parentFragment = frag.getParentFragment();
                if (parentFragment instanceof FragFundDetailsLand) {
                    detailsLand = (FragFundDetailsLand) parentFragment;
                }
                this.chartInfo = ((FragGMIncomeTab) frag).getChartInfo();
            } else {
                detailsLand = ((FragFundDetailsLand) frag);
                this.chartInfo = ((FragFundDetailsLand) frag).getChart();
            }
        }
        // Runs even when no host was found, with whatever chartInfo holds at that point.
        setChartConfig(chartInfo);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        if (args != null) {
            dataListBean = args.getParcelable("IT_ENTITY");
        }
    }

    @Override
    protected void refreshChart() {
        // No request is made until the list entry, the chart info and its fund info are all
        // present.
        if (null == dataListBean || null == chartInfo || chartInfo.getFundInfo() == null) {
            return;
        }
        // Hb and Fepl use separate endpoints and response types, both keyed by getHboneNo() of the
        // current user, the fund's jjdm and the entry code; each request is wrapped with the
        // loading indicator and bound to the lifecycle.
        if (chartInfo.isHbChart()) {
            FundApi.getFundChartHb(UserCache.getCurrentUser().getHboneNo(), chartInfo.getFundInfo().getJjdm(), dataListBean.code)
                    .compose(LoadingTransformers.loadingForFragment(this))
                    .compose(bindLifecycle())
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> result) {
                            handleResult(result);
                        }

                        public void handleResult(ReqResult<ReqNetOpt> result) {
                            // A response without data and a failed request both send message 400
                            // to messageHandler; otherwise the response is stored in chartHb
                            // before parsing, so later two-finger touches can read it.
                            if (result.mData == null) {
                                messageHandler.sendEmptyMessage(400);
                                return;
                            }
                            FundChartHb fundChartHb = ((FundChartHb) result.mData);
                            chartHb = fundChartHb;
                            handHbData(fundChartHb);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            messageHandler.sendEmptyMessage(400);
                        }
                    });
        } else {
            FundApi.getFundChartFepl(UserCache.getCurrentUser().getHboneNo(), chartInfo.getFundInfo().getJjdm(), dataListBean.code)
                    .compose(LoadingTransformers.loadingForFragment(this))
                    .compose(bindLifecycle())
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                        @Override
                        public void onNext(ReqResult<ReqNetOpt> result) {
                            handleResult(result);
                        }

                        public void handleResult(ReqResult<ReqNetOpt> result) {
                            // Same handling as the Hb branch, but the response is stored in
                            // chartFepl.
                            if (result.mData == null) {
                                messageHandler.sendEmptyMessage(400);
                                return;
                            }
                            FundChartFepl fundChartFepl = (FundChartFepl) result.mData;
                            chartFepl = fundChartFepl;
                            handFeplData(fundChartFepl);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            messageHandler.sendEmptyMessage(400);
                        }
                    });
        }
    }

    /**
     * Static join point descriptions for the six wrapped methods, filled once by updateAxes.
     */
    private static JoinPoint.StaticPart handHbDataJoinPoint;

    static {
        // Runs at class load, so every StaticPart is set before any instance can pass it to
        // Factory.makeJP.
        updateAxes();
    }

    /**
     * Each signature records the method kind, name, declaring class, parameter types and names,
     * and return type; several parameters are joined with ":", as in the onTouchTwo entry.
     */
    private static void updateAxes() {
        Factory factory = new Factory("FragGMIncomeChartLandNew.java", FragGMIncomeChartLandNew.class);
        handHbDataJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2", "handHbData", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew",
                        "com.evlavo.fund.archive.mode.FundChartHb", "fundChartHb", "", "void"), 168);
        handFeplDataJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2", "handFeplData", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew",
                        "com.evlavo.fund.archive.mode.FundChartFepl", "fundChartFepl", "", "void"), 210);
        onResumeJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onResume", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew", "", "", "", "void"), 247);
        onPauseJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("1", "onPause", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew", "", "", "", "void"), 258);
        touchOneJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2", "onTouchOne", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew", "int", "point", "", "void"), 289);
        touchTwoJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,
                factory.makeMethodSig("2", "onTouchTwo", "com.evlavo.fund.archive.tendcy.gm.FragGMIncomeChartLandNew", "int:int", "pointLeft:pointRight", "", "void"), 331);
    }

    /**
     * Builds a join point for this call and passes ExceptionTrace a closure holding the fragment,
     * the response and that join point; any throwable is rethrown unchecked.
     */
    private void handHbData(FundChartHb fundChartHb) {
        try {
            JoinPoint joinPoint = Factory.makeJP(handHbDataJoinPoint, this, this, fundChartHb);
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandChartHbClosure(new Object[]{this, fundChartHb, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Parses an Hb response into the three point lists and then builds the summary; an empty
     * splitStr sends message 400 and stops before any point is added.
     */
    final static void applyHbData(FragGMIncomeChartLandNew fragment, FundChartHb fundChartHb, JoinPoint joinPoint) {
        String splitStr = fundChartHb.splitStr;
        if (TextUtils.isEmpty(splitStr)) {
            fragment.messageHandler.sendEmptyMessage(400);
            return;
        }
        String split = splitStr;
        // String.split takes a regular expression, so ".", "|" and "$" are escaped to match
        // literally; any other separator is used as a pattern unchanged.
        if (StringUtils.isEqual(".", splitStr)) {
            split = "\\.";
        } else if (StringUtils.isEqual("|", splitStr)) {
            split = "\\|";
        } else if (StringUtils.isEqual("$", splitStr)) {
            split = "\\$";
        }
        // Keys are walked from last to first, so with five keys the last key lands at points index
        // 0 and key 1 at index 3; applyTouchOne's size-1-index mapping turns chart index 1 back
        // into index 3. Each data list must have at least as many entries as dataListKey, since
        // all are indexed by key position. New points are appended to whatever the lists already
        // hold.
        if (!TextUtils.isEmpty(fundChartHb.dataListKey)) {
            String[] keyList = fundChartHb.dataListKey.split(split);
            String[] lists1 = fundChartHb.dataList1.split(split);
            String[] lists2 = fundChartHb.dataList2.split(split);
            String[] lists3 = fundChartHb.dataList3.split(split);
            for (int i = keyList.length - 1; i >= 0; i--) {
                // Hb points pass an empty first ChartValue argument; dataList1, dataList2 and
                // dataList3 feed points, secondaryPoints and tertiaryPoints respectively.
                ChartValue fundChartValue = new ChartValue("", lists1[i], keyList[i]);
                ChartDataPoint fundPoint = new ChartDataPoint(fundChartValue, 1.0f);
                fragment.points.add(fundPoint);

                ChartValue fundChartValue2 = new ChartValue("", lists2[i], keyList[i]);
                ChartDataPoint secPoint = new ChartDataPoint(fundChartValue2, 1.0f);
                fragment.secondaryPoints.add(secPoint);

                ChartValue fundChartValue3 = new ChartValue("", lists3[i], keyList[i]);
                ChartDataPoint threePoint = new ChartDataPoint(fundChartValue3, 1.0f);
                fragment.tertiaryPoints.add(threePoint);
            }
        }
        // Message 401 is sent even when dataListKey is empty and no points were added.
        fragment.messageHandler.sendEmptyMessage(401);
        fragment.buildHbChart(fundChartHb);
    }

    /**
     * Stores a type 1 summary with hb1, hb2 and hb3 as the three rates and pushes it to the tab;
     * it stays in chartData for later restoring.
     */
    protected void buildHbChart(FundChartHb fundChartHb) {
        chartData = new ChartParams();
        String rateHb = fundChartHb.hb1;
        String rateHb2 = fundChartHb.hb2;
        String rateHb3 = fundChartHb.hb3;
        chartData.setFirstRate(rateHb);
        chartData.setSecondRate(rateHb2);
        chartData.setThirdRate(rateHb3);
        chartData.setType(1);
        notifyTabChart(chartData);
    }


    private static JoinPoint.StaticPart handFeplDataJoinPoint;

    /**
     * Same wrapping as handHbData, for a Fepl response.
     */
    private void handFeplData(FundChartFepl fundChartFepl) {
        try {
            JoinPoint joinPoint = Factory.makeJP(handFeplDataJoinPoint, this, this, fundChartFepl);
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandFeplClosure(new Object[]{this, fundChartFepl, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Uses the same separator escaping and reverse ordering as applyHbData, but fills only points:
     * each point gets dataList2 as the first ChartValue argument and dataList1 as the second.
     */
    final static void applyFeplData(FragGMIncomeChartLandNew fragment, FundChartFepl fundChartFepl, JoinPoint joinPoint) {
        String splitStr = fundChartFepl.splitStr;
        if (TextUtils.isEmpty(splitStr)) {
            fragment.messageHandler.sendEmptyMessage(400);
            return;
        }
        String split = splitStr;
        if (StringUtils.isEqual(".", splitStr)) {
            split = "\\.";
        } else if (StringUtils.isEqual("|", splitStr)) {
            split = "\\|";
        } else if (StringUtils.isEqual("$", splitStr)) {
            split = "\\$";
        }
        if (!TextUtils.isEmpty(fundChartFepl.dataListKey)) {
            String[] keyList = fundChartFepl.dataListKey.split(split);
            String[] lists1 = fundChartFepl.dataList1.split(split);
            String[] lists2 = fundChartFepl.dataList2.split(split);
            for (int i = keyList.length - 1; i >= 0; i--) {
                ChartValue chartValue = new ChartValue(lists2[i], lists1[i], keyList[i]);
                ChartDataPoint point = new ChartDataPoint(chartValue, 1.0f);
                fragment.points.add(point);
            }
        }
        fragment.messageHandler.sendEmptyMessage(401);
        fragment.buildFeplChart(fundChartFepl);
    }

    /**
     * Type 1 summary with only first and second rates, taken from hb and tlhb.
     */
    protected void buildFeplChart(FundChartFepl fundChartFepl) {
        chartData = new ChartParams();
        String rate = fundChartFepl.hb;
        String rate2 = fundChartFepl.tlhb;
        chartData.setFirstRate(rate);
        chartData.setSecondRate(rate2);
        chartData.setType(1);
        notifyTabChart(chartData);
    }

    private static JoinPoint.StaticPart onResumeJoinPoint;

    /**
     * Routed through ExceptionTrace like the data handlers; the super call happens inside
     * applyResume via superOnResume.
     */
    @Override
    public void onResume() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandInitClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls Fragment.onResume first; then, under a FragGMIncomeTab parent that has a chart view,
     * registers this fragment with that view as a page listener under itemId.
     */
    final static void applyResume(FragGMIncomeChartLandNew fragment, JoinPoint joinPoint) {
        fragment.superOnResume();
        if (fragment.getParentFragment() != null && fragment.getParentFragment() instanceof FragGMIncomeTab) {
            if (((FragGMIncomeTab) fragment.getParentFragment()).getCharView() != null) {
                ((FragGMIncomeTab) fragment.getParentFragment()).getCharView().addPageListener(fragment.itemId, fragment);
            }
        }
    }

    private static JoinPoint.StaticPart onPauseJoinPoint;

    @Override
    public void onPause() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onPauseJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandResetClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Mirrors applyResume, but removes the listener through detailsLand's chart layout, so under a
     * tab parent this path expects initFromFragment to have set detailsLand.
     */
    final static void applyPause(FragGMIncomeChartLandNew fragment, JoinPoint joinPoint) {
        fragment.superOnPause();
        if (fragment.getParentFragment() != null && fragment.getParentFragment() instanceof FragGMIncomeTab) {
            if (((FragGMIncomeTab) fragment.getParentFragment()).getCharView() != null && fragment.detailsLand.getChartLayout() != null) {
                fragment.detailsLand.getChartLayout().removePageListener(fragment.itemId);
            }
        }
    }

    @Override
    public void onItemSelected(int index) {
    }

    /**
     * Only a FragGMIncomeTab parent whose activity exists and is not finishing receives the
     * summary; other hosts get nothing. chartHb goes along each time and stays null until an Hb
     * response arrives.
     */
    private void notifyTabChart(ChartParams chartData) {
        if (getParentFragment() != null && getParentFragment() instanceof FragGMIncomeTab) {
            if (getParentFragment().getActivity() != null && !getParentFragment().getActivity().isFinishing()) {
                ((FragGMIncomeTab) getParentFragment()).setCharInf(chartData, chartHb);
            }
        }
    }

    @Override
    public void onItemDeselected(int index) {
        // Clearing the selection restores the whole-range summary, as releasing a touch does.
        lineChart.clearHighlight();
        notifyTabChart(chartData);
    }

    private static JoinPoint.StaticPart touchOneJoinPoint;

    /**
     * The index is boxed with Conversions.intObject so it can travel as a join point argument and
     * in the closure's Object array.
     */
    private void onTouchOne(int xIndex) {
        try {
            JoinPoint joinPoint = Factory.makeJP(touchOneJoinPoint, this, this, Conversions.intObject(xIndex));
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandFlagClosure(new Object[]{this, Conversions.intObject(xIndex), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The analytics event is recorded first, then the chart index is mapped with size-1-index.
     * With 10 points, chart index 2 maps to 7, while chart index 10 maps to -1 and chart index -1
     * maps to 10; both of those return without sending anything.
     */
    final static void applyTouchOne(FragGMIncomeChartLandNew fragment, int xIndex, JoinPoint joinPoint) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(fragment.getActivity(), "ONE_FINGER_TOUCH_EVENT");
        xIndex = fragment.points.size() - 1 - xIndex;
        if (xIndex < 0) {
            return;
        }
        if (xIndex > fragment.points.size() - 1) {
            return;
        }
        ChartDataPoint point = fragment.points.get(xIndex);
        ChartValue value = point.getFund();
        ChartParams chartData = new ChartParams();
        chartData.setValue(value.value);
        // Fepl points give the first rate from the value's increase field; Hb points use
        // getValueByKind(2) of the same point, converted to text.
        if (!fragment.chartInfo.isHbChart()) {
            chartData.setFirstRate(value.increase);
        } else {
            chartData.setFirstRate(fragment.points.get(xIndex).getValueByKind(2) + "");
        }
        chartData.setDate(DateUtils.formatDate(point.getTime(), "yyyy-MM-dd"));

        chartData.setType(2);
        // Secondary and tertiary rates are read at the same index, each only when its own list is
        // long enough, so a shorter list leaves that rate unset.
        if (fragment.chartInfo.isHbChart()) {
            ChartDataPoint secondPoint;
            int secondarySize = fragment.secondaryPoints.size();
            if (secondarySize != 0 && xIndex < secondarySize) {
                secondPoint = fragment.secondaryPoints.get(xIndex);
                if (secondPoint != null) {
                    chartData.setSecondRate("" + secondPoint.getValueByKind(2));
                }
            }
            int threeMarkPointSize = fragment.tertiaryPoints.size();
            if (threeMarkPointSize != 0 && xIndex < threeMarkPointSize) {
                secondPoint = fragment.tertiaryPoints.get(xIndex);
                if (secondPoint != null) {
                    chartData.setThirdRate("" + secondPoint.getValueByKind(2));
                }
            }
        }
        fragment.notifyTabChart(chartData);
    }

    private static JoinPoint.StaticPart touchTwoJoinPoint;

    private void onTouchTwo(int pointLeft, int pointRight) {
        try {
            JoinPoint joinPoint = Factory.makeJP(touchTwoJoinPoint, this, this, Conversions.intObject(pointLeft), Conversions.intObject(pointRight));
            ExceptionTrace.getInstance().traceExceptions(new IncomeLandPrimitiveClosure(new Object[]{this, Conversions.intObject(pointLeft), Conversions.intObject(pointRight), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sends a type 3 summary for the span between two touched points; if either mapped index falls
     * outside points, nothing is sent. The date text runs from the left finger's point to the
     * right finger's point.
     */
    final static void applyTouchTwo(FragGMIncomeChartLandNew fragment, int pointLeft, int pointRight, JoinPoint joinPoint) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(fragment.getActivity(), "TWO_FINGER_TOUCH_EVENT");
        // the point list is stored in reverse order; the raw indices still address the split data strings
        int leftIndex = fragment.points.size() - 1 - pointLeft;
        int rightIndex = fragment.points.size() - 1 - pointRight;
        if (leftIndex < 0) {
            return;
        }
        if (leftIndex > fragment.points.size() - 1) {
            return;
        }
        if (rightIndex < 0) {
            return;
        }
        if (rightIndex > fragment.points.size() - 1) {
            return;
        }

        ChartDataPoint point = fragment.points.get(leftIndex);
        ChartDataPoint point1 = fragment.points.get(rightIndex);
        String date = DateUtils.formatDate(point.getTime(), "yyyy-MM-dd") + " 至 " + DateUtils.formatDate(point1.getTime(), "yyyy-MM-dd");

        ChartParams chartData = new ChartParams();
        String dataListStr = "";
        String splitStr = "";
        // Re-splits the stored Hb response with the same separator escaping, and returns without
        // notifying when the response or its separator is missing.
        if (fragment.chartInfo.isHbChart()) {
            if (fragment.chartHb == null) {
                return;
            }
            splitStr = fragment.chartHb.splitStr;
            if (TextUtils.isEmpty(splitStr)) {
                return;
            }
            if (StringUtils.isEqual(".", splitStr)) {
                splitStr = "\\.";
            } else if (StringUtils.isEqual("|", splitStr)) {
                splitStr = "\\|";
            } else if (StringUtils.isEqual("$", splitStr)) {
                splitStr = "\\$";
            }
            if (!TextUtils.isEmpty(fragment.chartHb.dataList1)) {
                dataListStr = fragment.chartHb.dataList1;
                String[] hbData = dataListStr.split(splitStr);
                // The smaller raw index is the start and the larger the end, whatever the finger
                // order; values are percentages turned into growth factors, and the rate is
                // end/start-1 as a percent rounded to 2 places. Example: start "10" and end "21"
                // give 1.10 and 1.21, so about 10.00. A start of "-100" makes the factor 0 and the
                // rate "--"; text that fails to parse counts as 0, a factor of 1.0.
                if (hbData != null && hbData.length > pointLeft && hbData.length > pointRight) {
                    String hbData1 = hbData[pointLeft > pointRight ? pointRight : pointLeft]; //小的点
                    String hbData2 = hbData[pointLeft > pointRight ? pointLeft : pointRight]; //大的点
                    float dataRate1 = FormatUtils.parseFloatOr(hbData1, 0) / 100F + 1.0F;
                    float dataRate2 = FormatUtils.parseFloatOr(hbData2, 0) / 100F + 1.0F;
                    if (dataRate1 == 0) {
                        chartData.setFirstRate("--");
                    } else {
                        chartData.setFirstRate(NumberUtils.round((dataRate2 / dataRate1 - 1.0F) * 100.0F, 2));
                    }
                }
            }
            // Same calculation on dataList2, written as the second rate.
            if (!TextUtils.isEmpty(fragment.chartHb.dataList2)) {
                dataListStr = fragment.chartHb.dataList2;
                String[] hbData = dataListStr.split(splitStr);
                if (hbData != null && hbData.length > pointLeft && hbData.length > pointRight) {
                    String hbData1 = hbData[pointLeft > pointRight ? pointRight : pointLeft]; //小的点
                    String hbData2 = hbData[pointLeft > pointRight ? pointLeft : pointRight]; //大的点
                    float dataRate1 = FormatUtils.parseFloatOr(hbData1, 0) / 100F + 1;
                    float dataRate2 = FormatUtils.parseFloatOr(hbData2, 0) / 100F + 1;
                    if (dataRate1 == 0) {
                        chartData.setSecondRate("--");
                    } else {
                        chartData.setSecondRate(NumberUtils.round((dataRate2 / dataRate1 - 1.0F) * 100.0F, 2));
                    }
                }
            }
            // Same calculation on dataList3, written as the third rate.
            if (!TextUtils.isEmpty(fragment.chartHb.dataList3)) {
                dataListStr = fragment.chartHb.dataList3;
                String[] hbData = dataListStr.split(splitStr);
                if (hbData != null && hbData.length > pointLeft && hbData.length > pointRight) {
                    String hbData1 = hbData[pointLeft > pointRight ? pointRight : pointLeft]; //小的点
                    String hbData2 = hbData[pointLeft > pointRight ? pointLeft : pointRight]; //大的点
                    float dataRate1 = FormatUtils.parseFloatOr(hbData1, 0) / 100F + 1.0F;
                    float dataRate2 = FormatUtils.parseFloatOr(hbData2, 0) / 100F + 1.0F;
                    if (dataRate1 == 0) {
                        chartData.setThirdRate("--");
                    } else {
                        chartData.setThirdRate(NumberUtils.round((dataRate2 / dataRate1 - 1.0F) * 100.0F, 2));
                    }
                }
            }
            chartData.setDate(date);
        } else {
            if (fragment.chartFepl == null) {
                return;
            }
            splitStr = fragment.chartFepl.splitStr;
            if (TextUtils.isEmpty(splitStr)) {
                return;
            }
            if (StringUtils.isEqual(".", splitStr)) {
                splitStr = "\\.";
            } else if (StringUtils.isEqual("|", splitStr)) {
                splitStr = "\\|";
            } else if (StringUtils.isEqual("$", splitStr)) {
                splitStr = "\\$";
            }
            if (!TextUtils.isEmpty(fragment.chartFepl.dataList3)) {
                dataListStr = fragment.chartFepl.dataList3;
                String[] hbData = dataListStr.split(splitStr);
                if (hbData != null && hbData.length > pointLeft && hbData.length > pointRight) {
                    String hbData1 = hbData[pointLeft > pointRight ? pointRight : pointLeft]; //小的点
                    String hbData2 = hbData[pointLeft > pointRight ? pointLeft : pointRight]; //大的点
                    float dataRate1 = FormatUtils.parseFloatOr(hbData1, 0) / 100F + 1.0F;
                    float dataRate2 = FormatUtils.parseFloatOr(hbData2, 0) / 100F + 1.0F;
                    if (dataRate1 == 0) {
                        chartData.setSecondRate("--");
                    } else {
                        chartData.setSecondRate(NumberUtils.round((dataRate2 / dataRate1 - 1.0F) * 100.0F, 2));
                    }
                }
            }
            chartData.setDate(date);
        }
        chartData.setType(3);
        fragment.notifyTabChart(chartData);
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * A static apply method cannot use super, so these helpers give applyResume and applyPause the
     * inherited lifecycle code; calling fragment.onResume() there would re-enter the wrapper
     * instead.
     */
    private void superOnResume() {
        super.onResume();
    }

    private void superOnPause() {
        super.onPause();
    }
}
