/*
 * Draws a return-history line chart for a CompallocationEntity read from the argument bundle under
 * "IT_ENTITY". Drawing waits until parseArguments has run and the fragment is visible.
 * extractSeries then gathers the sorted union of dates, turns each history list into entries whose
 * x is a position in that list, and shortens the first and last labels. buildChartData builds the
 * datasets, and setAxisRange sizes the right axis. The three entry loaders run through
 * MethodAspect's around advice, whose closures call back into static populate methods that fill
 * the shared entry lists.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.annotation.aop.MethodAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FragSuggestChartPort extends AbsHbFrag {

    private HbFundLineChart mChart;
    private View mProgressView;

    /**
     * Dataset labels. extractSeries overwrites one only when the entity has that part; otherwise
     * the previous value or the empty default stays.
     */
    private String mNjbName = "";
    private String mBjjzName = "";
    private String mJcName = "";

    /**
     * The x value of each point is the index of its date in mDates, so these lists must be rebuilt
     * whenever mDates is.
     */
    private List<Entry> mNjbEntries = new ArrayList<Entry>();
    private List<Entry> mBjjzEntries = new ArrayList<Entry>();
    private List<Entry> mJcEntries = new ArrayList<Entry>();
    /**
     * Sorted union of all series dates in yyyyMMdd form. After formatDateLabels, its first and
     * last items hold display strings instead.
     */
    private List<String> mDates = new ArrayList<String>();

    /**
     * Bundle handed to parseArguments; the entity is read from it again on every redraw.
     */
    private Bundle mArguments;
    private boolean mViewCreated;
    protected boolean userVisible;
    /**
     * Set by buildChartData. Once it is true, a later redraw reuses the cached entries and dates
     * instead of extracting them again.
     */
    private boolean mChartDirty;

    /**
     * Candidate right-axis step sizes. setAxisRange scans adjacent pairs, so the table must stay
     * in ascending order.
     */
    private static final float[] AXIS_STEPS = new float[]
            {
                    0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1f, 2f, 5f, 10f, 20f, 30f, 50f, 100f, 200f, 300f, 500f, 1000f, 2000f, 3000f, 5000f, 10000f, 20000f, 30000f, 50000f
            };

    @Override
    protected int getFragLayoutId() {
        return R.layout.lay_page_configurate_recomment_chart_port;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mProgressView = view.findViewById(R.id.pb_chart);
        mChart = (HbFundLineChart) view.findViewById(R.id.chartView);
        // Shared styling is applied first so that the axis settings below override it.
        ChartStyler.styleLineChart(mChart);

        mChart.setHideYAxisTopLine(true);
        mChart.setHighLightLineDash(false);
        // Every dataset binds to the right axis, so the left one would have nothing to show.
        mChart.getAxisLeft().setEnabled(false);

        mChart.setDrawBorders(false);

        mChart.getAxisRight().setTextColor(Color.parseColor("#6d7384"));
        mChart.getAxisRight().enableGridDashedLine(5, 5, 0);
        mChart.getAxisRight().setGridLineWidth(0.5f);
        mChart.getAxisRight().setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        mChart.getAxisRight().setAxisLineWidth(1f);
        mChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));

        mChart.getXAxis().setDrawAxisLine(true);
        mChart.getXAxis().setAxisLineWidth(1f);
        mChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        mChart.getXAxis().setTextColor(Color.parseColor("#6d7384"));

        // only the first and the last date are labelled
        mChart.getXAxis().setLabelCount(2, true);
        // The x value is an entry's index in mDates. With two forced labels, only index 0 and the
        // last index get text; any other position gets an empty label.
        mChart.getXAxis().setValueFormatter((value, axis) -> {
            if (value == 0) {
                return mDates.get(0);
            } else if (value == mDates.size() - 1) {
                return mDates.get(mDates.size() - 1);
            }

            return "";
        });
    }

    @Override
    protected void parseArguments(Bundle savedInstanceState) {
        // The bundle passed here is kept as the source of the entity. mViewCreated is set before
        // updateChartIfReady because that call returns early without it.
        mArguments = savedInstanceState;
        mViewCreated = true;

        if (mChart != null) {
            // Empty text keeps the chart's default no-data message hidden before data arrives.
            mChart.setNoDataText("");
        }

        updateChartIfReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before the view exists. In that case updateChartIfReady returns,
        // and parseArguments draws later.
        if (getUserVisibleHint()) {
            userVisible = true;
            onUserVisible();
        } else {
            userVisible = false;
        }
    }

    protected void onUserVisible() {
        updateChartIfReady();
    }

    private void updateChartIfReady() {
        // Both view setup and visibility are required, so whichever of parseArguments or
        // setUserVisibleHint comes last does the drawing.
        if (!mViewCreated || !userVisible) {
            return;
        }

        if (mArguments != null) {
            mEntity = (CompallocationEntity) mArguments.getSerializable("IT_ENTITY");

            // reuse the already built series if there are any, otherwise rebuild them from the entity
            if (mChartDirty && mDates != null && mDates.size() > 0
                    && ((mNjbEntries != null && mNjbEntries.size() > 0) || (mBjjzEntries != null && mBjjzEntries.size() > 0))) {
                buildChartData();
            } else {
                // Example: on the first visible call mChartDirty is false, so the entity is
                // extracted and buildChartData sets the flag. On a later visible call with cached
                // dates and entries, only buildChartData runs again.
                mChartDirty = false;
                extractSeries();
            }
        }
    }

    private void setProgressVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibilityIfChanged(mProgressView, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(mProgressView, View.GONE);
        }
    }

    /**
     * Entity for the current draw, replaced from mArguments on each updateChartIfReady call.
     */
    private CompallocationEntity mEntity;

    /**
     * Line colors for the Njb, Bjjz and Jc series, in that order.
     */
    private final static int COLOR_FIRST_LINE = 0xFFFF5736;
    private final static int COLOR_SECOND_LINE = 0xFFBBBDCB;
    private final static int COLOR_THIRD_LINE = 0xFF5A6EFA;

    private void buildChartData() {
        // The flag is set even when the chart is gone, so a later call takes the cached-data
        // branch.
        mChartDirty = true;

        if (mChart == null) {
            return;
        }

        // Sizes are null-safe because clearState sets the entry lists to null.
        final int sizeNJB = mNjbEntries == null ? 0 : mNjbEntries.size();
        final int sizeBJJZ = mBjjzEntries == null ? 0 : mBjjzEntries.size();
        final int sizeJC = mJcEntries == null ? 0 : mJcEntries.size();

        setProgressVisible(false);

        // The bounds start at 0 and the first series is compared against 0, so the range always
        // includes zero.
        float mininumRight = 0, maximumRight = 0;

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        if (sizeNJB != 0) {
            LineDataSet dataSet = new LineDataSet(mNjbEntries, mNjbName);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setLineWidth(1f);
            dataSet.setCircleRadius(0f);
            dataSet.setColor(COLOR_FIRST_LINE);

            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1f);
            dataSet.setDrawCircles(false);
            dataSet.setHighlightEnabled(false);

            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setHighlightLineWidth(0.5f);
            dataSet.setHighLightColor(getResources().getColor(R.color.fd_text_subtitle));

            // Example: yMax 12.5 and yMin 3 give maximumRight 12.5 and mininumRight 0.
            maximumRight = 0 > dataSet.getYMax() ? 0 : dataSet.getYMax();
            mininumRight = 0 < dataSet.getYMin() ? 0 : dataSet.getYMin();

            dataSets.add(dataSet);
        }

        if (sizeBJJZ != 0) {
            LineDataSet dataSet = new LineDataSet(mBjjzEntries, mBjjzName);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setLineWidth(1f);
            dataSet.setCircleRadius(0f);
            dataSet.setHighlightEnabled(false);
            dataSet.setColor(COLOR_SECOND_LINE);

            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1f);
            dataSet.setDrawCircles(false);
            dataSet.setHighlightEnabled(false);

            dataSet.setDrawVerticalHighlightIndicator(false);
            dataSet.setDrawHorizontalHighlightIndicator(false);

            // Later series only widen the bounds found so far.
            maximumRight = maximumRight > dataSet.getYMax() ? maximumRight : dataSet.getYMax();
            mininumRight = mininumRight < dataSet.getYMin() ? mininumRight : dataSet.getYMin();

            dataSets.add(dataSet);
        }

        if (sizeJC != 0) {
            LineDataSet dataSet = new LineDataSet(mJcEntries, mJcName);
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            dataSet.setLineWidth(1f);
            dataSet.setCircleRadius(0f);
            dataSet.setHighlightEnabled(false);
            dataSet.setColor(COLOR_THIRD_LINE);

            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1f);
            dataSet.setDrawCircles(false);

            maximumRight = maximumRight > dataSet.getYMax() ? maximumRight : dataSet.getYMax();
            mininumRight = mininumRight < dataSet.getYMin() ? mininumRight : dataSet.getYMin();

            dataSets.add(dataSet);
        }

        // The axis range is set before setData. With no series the bounds stay 0 and an empty
        // LineData is shown.
        setAxisRange(mininumRight, maximumRight);

        mChart.setData(new LineData(dataSets));
        mChart.invalidate();
    }

    /**
     * Sizes the right axis to about five intervals using a step from the table. It rounds the
     * bounds outward to multiples of that step and picks the label decimals from the step.
     */
    private void setAxisRange(float mininumRight, float maximumRight) {
        if (mininumRight > 0) {
            mininumRight = 0;
        }

        if (maximumRight < 0) {
            maximumRight = 0;
        }

        final float steps = (maximumRight - mininumRight) / 5;

        // pick the next larger step from the table for roughly five intervals
        float appropriateStep = AXIS_STEPS[AXIS_STEPS.length - 1];
        // The match takes the next larger entry. Example: min -3 and max 12.5 give steps 3.1,
        // which lies between 2 and 5, so the step is 5. A steps value below 0.01 or at least 50000
        // matches no pair and keeps 50000, so all-zero data gives an axis from 0 to 0.
        for (int i = 0; i < AXIS_STEPS.length - 1; i++) {
            if (steps >= AXIS_STEPS[i] && steps < AXIS_STEPS[i + 1]) {
                appropriateStep = AXIS_STEPS[i + 1];
                break;
            }
        }

        // Truncating toward zero and then stepping away from zero for non-multiples rounds the
        // minimum down and the maximum up. With step 5, -3 gives 0 - 1 = -1, so yMin is -5, and
        // 12.5 gives 2 + 1 = 3, so yAxisMax is 15.
        final float yMin = (mininumRight >= 0 ? (int) (mininumRight / appropriateStep)
                : (int) (mininumRight / appropriateStep) - ((mininumRight % appropriateStep == 0) ? 0 : 1))
                * appropriateStep;
        final float yAxisMax = (maximumRight >= 0
                ? (int) (maximumRight / appropriateStep) + ((maximumRight % appropriateStep == 0) ? 0 : 1)
                : (int) (maximumRight / appropriateStep))
                * appropriateStep;

        mChart.getAxisRight().setAxisMaximum(yAxisMax);
        mChart.getAxisRight().setAxisMinimum(yMin);
        // The forced label count puts a label on every step: (15 - -5) / 5 + 1 = 5 labels.
        mChart.getAxisRight().setLabelCount((int) ((yAxisMax - yMin) / appropriateStep + 1), true);

        int decimals = 0;

        // Decimals come from the step's string form. Step 5 gives "5.0", whose fraction parses to
        // 0, so there are none. Step 0.05 gives "0.05", whose fraction "05" parses to 5, so there
        // are 4 - 1 - 1 = 2 decimals.
        String s = String.valueOf(appropriateStep);
        int si = s.indexOf(".");
        if (si != -1 && NumberUtils.parseIntOrDefault(s.substring(si + 1), 0) > 0) {
            decimals = s.length() - si - 1;
        }

        mChart.getAxisRight().setValueFormatter(new DecimalValueFormatter(decimals, true));
    }

    /**
     * Reads names and history lists from mEntity, then fills dates and entries and draws. The Jc
     * part takes precedence: when it exists, the Bjjz list stays null, so the Bjjz entries come
     * out empty and at most two lines are drawn.
     */
    private void extractSeries() {
        List<CompallocationEntity.Njb.HbList> hbNjbList = null;
        List<CompallocationEntity.Bjjz.HbList> hbBjjzList = null;
        List<CompallocationEntity.Jc.HbList> hbJcList = null;

        if (mEntity != null && mEntity.getNjb() != null) {
            mNjbName = mEntity.getNjb().getName();
            hbNjbList = mEntity.getNjb().getHbList();
        }

        if (mEntity != null && mEntity.getJc() != null) {
            mJcName = mEntity.getJc().getName();
            hbJcList = mEntity.getJc().getHbList();
        } else if (mEntity != null && mEntity.getBjjz() != null) {
            mBjjzName = mEntity.getBjjz().getName();
            hbBjjzList = mEntity.getBjjz().getHbList();
        }

        // Dates must be collected before the loaders, which look up each date's index in mDates.
        // formatDateLabels must run after them, because it rewrites the first and last dates and
        // lookups of those would then fail.
        collectDates(hbNjbList, hbBjjzList, hbJcList);

        loadNjbEntries(hbNjbList);

        loadBjjzEntries(hbBjjzList);

        loadJcEntries(hbJcList);

        formatDateLabels();

        buildChartData();
    }

    /**
     * Builds a fresh date list. Njb dates are added as they come; Bjjz and Jc dates are added only
     * when not already present. All are then sorted by their parsed yyyyMMdd time.
     */
    private void collectDates(List<CompallocationEntity.Njb.HbList> hbNjbList, List<CompallocationEntity.Bjjz.HbList> hbBjjzList,
                              List<CompallocationEntity.Jc.HbList> hbJcList) {
        mDates = new ArrayList<String>();
        int sizeDate = hbNjbList == null ? 0 : hbNjbList.size();
        for (int i = 0; i < sizeDate; i++) {
            mDates.add(hbNjbList.get(i).getHbrq());
        }

        sizeDate = hbBjjzList == null ? 0 : hbBjjzList.size();
        for (int i = 0; i < sizeDate; i++) {
            if (!mDates.contains(hbBjjzList.get(i).getHbrq())) {
                mDates.add(hbBjjzList.get(i).getHbrq());
            }
        }

        sizeDate = hbJcList == null ? 0 : hbJcList.size();
        for (int i = 0; i < sizeDate; i++) {
            if (!mDates.contains(hbJcList.get(i).getHbrq())) {
                mDates.add(hbJcList.get(i).getHbrq());
            }
        }

        // Ascending order puts the earliest date at index 0 and the latest at the last index,
        // which is what the x-axis labels expect.
        Collections.sort(mDates, new Comparator<String>() {

            @Override
            public int compare(String o1, String o2) {
                long date1 = DateUtils.parseTime(o1, "yyyyMMdd");
                long date2 = DateUtils.parseTime(o2, "yyyyMMdd");

                if (date1 > date2) {
                    return 1;
                } else if (date1 < date2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Static so the closure can call it. It replaces the Njb entries, using 0 for any change value
     * that fails to parse and the date's index in mDates as x. A null list yields an empty entry
     * list.
     */
    static final void populateNjbEntries(FragSuggestChartPort host, List hbNjbList,
                                         JoinPoint thisJoinPoint) {
        host.mNjbEntries = new ArrayList<>();
        int size = hbNjbList == null ? 0 : hbNjbList.size();
        for (int i = 0; i < size; i++) {
            float value = FormatUtils.parseFloatOr(((CompallocationEntity.Njb.HbList) hbNjbList.get(i)).getHbzf(), 0);
            host.mNjbEntries
                    .add(new Entry(host.mDates.indexOf(((CompallocationEntity.Njb.HbList) hbNjbList.get(i)).getHbrq()), value, hbNjbList.get(i)));
        }
    }

    // woven call: the aspect's around advice runs the body through the closure
    private void loadNjbEntries(List<CompallocationEntity.Njb.HbList> hbNjbList) {
        try {
            // The runtime join point carries the fragment as this and as target, and the list as
            // the only argument for the advice to inspect.
            JoinPoint joinPoint = Factory.makeJP(firstFundDataJoinPoint, this, this, hbNjbList);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] state = {this, hbNjbList, joinPoint};
            // The around advice decides when the body runs. It does so by proceeding into the
            // closure, whose run calls populateNjbEntries with the packed state.
            aspect.aroundMethod(new FirstFundDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice or the body throws is rethrown unchanged, whether checked or
            // not.
            throw sneakyThrow(throwable);
        }
    }

    static final void populateBjjzEntries(FragSuggestChartPort host, List hbBjjzList,
                                          JoinPoint thisJoinPoint) {
        // Mirrors populateNjbEntries for the Bjjz history, replacing mBjjzEntries.
        host.mBjjzEntries = new ArrayList<>();
        int sizeFund1 = hbBjjzList == null ? 0 : hbBjjzList.size();
        for (int i = 0; i < sizeFund1; i++) {
            float value = FormatUtils.parseFloatOr(((CompallocationEntity.Bjjz.HbList) hbBjjzList.get(i)).getHbzf(), 0);
            host.mBjjzEntries
                    .add(new Entry(host.mDates.indexOf(((CompallocationEntity.Bjjz.HbList) hbBjjzList.get(i)).getHbrq()), value, hbBjjzList.get(i)));
        }
    }

    /**
     * Same woven pattern as loadNjbEntries, routed through SecondFundDataClosure to
     * populateBjjzEntries.
     */
    private void loadBjjzEntries(List<CompallocationEntity.Bjjz.HbList> hbBjjzList) {
        try {
            JoinPoint joinPoint = Factory.makeJP(secondFundDataJoinPoint, this, this, hbBjjzList);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] state = {this, hbBjjzList, joinPoint};
            aspect.aroundMethod(new SecondFundDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void populateJcEntries(FragSuggestChartPort host, List hbJcList,
                                        JoinPoint thisJoinPoint) {
        // Mirrors populateNjbEntries for the Jc history, replacing mJcEntries.
        host.mJcEntries = new ArrayList<>();
        int sizeFund1 = hbJcList == null ? 0 : hbJcList.size();
        for (int i = 0; i < sizeFund1; i++) {
            float value = FormatUtils.parseFloatOr(((CompallocationEntity.Jc.HbList) hbJcList.get(i)).getHbzf(), 0);
            host.mJcEntries.add(new Entry(host.mDates.indexOf(((CompallocationEntity.Jc.HbList) hbJcList.get(i)).getHbrq()), value, hbJcList.get(i)));
        }
    }

    /**
     * Same woven pattern, routed through ThirdFundDataClosure to populateJcEntries.
     */
    private void loadJcEntries(List<CompallocationEntity.Jc.HbList> hbJcList) {
        try {
            JoinPoint joinPoint = Factory.makeJP(thirdFundDataJoinPoint, this, this, hbJcList);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] state = {this, hbJcList, joinPoint};
            aspect.aroundMethod(new ThirdFundDataClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Turns only the first and last dates into display text, since the x-axis shows no other
     * label. The list is left unchanged when it has fewer than two dates or when either string has
     * four characters or fewer.
     */
    private void formatDateLabels() {
        if (mDates == null || mDates.size() <= 1) {
            return;
        }

        final String firstDate = mDates.get(0);
        final String lastDate = mDates.get(mDates.size() - 1);
        if (firstDate.length() <= 4 || lastDate.length() <= 4) {
            return;
        }

        // the year is shown only when the range spans more than one year
        if (StringUtils.equals(firstDate.substring(0, 4), lastDate.substring(0, 4))) {
            mDates.set(0, DateUtils.formatDate(firstDate, "yyyyMMdd", "MM-dd"));
            mDates.set(mDates.size() - 1, DateUtils.formatDate(lastDate, "yyyyMMdd", "MM-dd"));
        } else {
            mDates.set(0, DateUtils.formatDate(firstDate, "yyyyMMdd", "yyyy-MM-dd"));
            mDates.set(mDates.size() - 1, DateUtils.formatDate(lastDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    /**
     * Builds the static join point parts that the loaders pass to the advice. Each describes a
     * private void method taking a java.util.List named list, under the names setFirstFundData,
     * setSecendFundData and setThirdFundData. These are the names the advice sees, not the loader
     * names.
     */
    private static void initFactory() {
        Factory factory = new Factory("FragSuggestChartPort.java", FragSuggestChartPort.class);
        firstFundDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setFirstFundData",
                        "com.evlavo.fund.property.config.configuraterecommend.FragSuggestChartPort", "java.util.List",
                        "list", "", "void"),
                350);
        secondFundDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setSecendFundData",
                        "com.evlavo.fund.property.config.configuraterecommend.FragSuggestChartPort", "java.util.List",
                        "list", "", "void"),
                365);
        thirdFundDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setThirdFundData",
                        "com.evlavo.fund.property.config.configuraterecommend.FragSuggestChartPort", "java.util.List",
                        "list", "", "void"),
                375);
    }

    /**
     * Filled by initFactory from the static block below, which must stay after these declarations.
     * Static initializers run in text order, so an earlier call would be overwritten by these null
     * assignments.
     */
    private static JoinPoint.StaticPart firstFundDataJoinPoint = null;
    private static JoinPoint.StaticPart secondFundDataJoinPoint = null;
    private static JoinPoint.StaticPart thirdFundDataJoinPoint = null;

    static {
        initFactory();
    }

    @Override
    public void onDestroyView() {
        // State is cleared before the superclass tears down the view. Both flags must then be set
        // again by parseArguments and the visibility hint before the chart redraws.
        clearState();
        super.onDestroyView();
    }

    private void clearState() {
        mProgressView = null;
        mChart = null;
        mNjbEntries = null;
        mBjjzEntries = null;
        mDates = null;
        mArguments = null;
        mViewCreated = false;
        userVisible = false;
        mChartDirty = false;
    }

    // rethrows a checked throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so any throwable passes through. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

}
