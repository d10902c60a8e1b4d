/*
 * Fetches a recommended product's return series for a chosen range, pairs it with the 000300 index
 * series, and draws both as lines on a shared right-hand axis, with a translucent fill over the
 * maximum-drawdown interval. Loading starts only once the view is ready, the page is visible and a
 * bundle is present. The fund reply then reads cached index points and requests index history over
 * the network when those points are missing or end too early. buildChartData aligns, accumulates
 * and reorders both series into the entry lists that drawChart renders. Those cached lists let a
 * later visible pass redraw without fetching again.
 */
package com.evlavo.fund.monthkeyrecommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.chart.IndexChartRequester;
import com.evlavo.fund.chart.common.ChartEntry;
import com.evlavo.fund.chart.common.ChartPoint;
import com.evlavo.fund.chart.common.ChartQuery;
import com.evlavo.fund.chart.mpchart.DecimalAxisFormatter;
import com.evlavo.fund.chart.mpchart.LineChartHelper;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.chart.proto.HistoryZshbProto;
import com.evlavo.fund.entity.RecommendZshbEntity;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.MathUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 推荐产品收益走势与沪深300对比图（竖屏）
 */
public class FragMonthKeyChartPort extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle types: requestData switches on them, and onReqNetFinished compares each reply's
     * handle type with them to pick its branch; TYPE_INDEX is also passed with the index history
     * request.
     */
    public final static int TYPE_INDEX = 2;
    public final static int TYPE_FUND = 3;

    //产品曲线颜色
    private static final int COLOR_LINE_MAIN = 0xFFFF5736;
    //沪深300曲线颜色
    private static final int COLOR_LINE_SECOND= 0xFFBBBDCB;
    /**
     * Ascending candidate tick intervals for the right axis; setAxisRange takes the one just above
     * a fifth of the value span.
     */
    private static final float[] AXIS_STEPS = {0.01f, 0.02f,0.05f,0.1f, 0.2f,0.5f,1, 2, 5, 10, 20, 30, 50, 100, 200, 300,500, 1000, 2000,3000,5000,10000,20000,30000,50000};

    @BindView(R.id.lay_chart_tab)
    LinearLayout mLayChartTab;
    @BindView(R.id.bjj_view)
    View mBjjView;
    @BindView(R.id.tv_bjj_title)
    TextView mTvBjjTitle;
    @BindView(R.id.tv_bjj_value)
    TextView mTvBjjValue;
    @BindView(R.id.hs_view)
    View mHsView;
    @BindView(R.id.tv_hs_value)
    TextView mTvHsValue;
    @BindView(R.id.tv_zdhc_value)
    TextView mTvZdhcValue;

    /**
     * Set by setUserVisibleHint; together with mViewReady and mArguments it gates loadData, so
     * whichever of visibility or view setup happens last triggers the request.
     */
    protected boolean mUserVisible;

    private View mProgressView;

    private HbFundLineChart mChart;
    private RecommendZshbEntity mEntity;
    private List<ChartPoint> mIndexList =new ArrayList<>();
    /**
     * Index into mRangeLabels, read from the bundle key IT_VALUE_1; values outside 0..4 send no
     * request.
     */
    private int mRangeIndex;
    private String mRangeCode;
    /**
     * First and last dates of the fund data list, used as the window for the index query and the
     * index request.
     */
    private String mStartDate;
    private String mEndDate;
    /**
     * Range codes sent with the fund request, selected by mRangeIndex.
     */
    private String[] mRangeLabels = new String[]{"1Y", "3Y", "1N","JN", "CJ"};
    private boolean mViewReady;
    /**
     * True once drawChart has run; loadData then redraws from the cached entry lists instead of
     * fetching again, unless those lists are empty.
     */
    private boolean mChartDrawn;
    private Bundle mArguments;

    //图表数据相关
    private String mIndexLabel = "";
    private String mFundLabel = "";
    /**
     * Product line points, with x counting up from 0, rebuilt by buildChartData.
     */
    private List<Entry> mFundValues = new ArrayList<>();
    /**
     * Points inside the maximum-drawdown interval, drawn as a filled area; only setRetraceData
     * fills it, clearing it first.
     */
    private List<Entry> mBjjValues = new ArrayList<>();
    /**
     * Index line points, built at the same x positions as mFundValues.
     */
    private List<Entry> mRetraceValues = new ArrayList<>();
    /**
     * Distinct raw yyyyMMdd dates sorted ascending; the x-axis formatter and setRetraceData look
     * positions up in it.
     */
    private List<String> mXLabels = new ArrayList<>();

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Found by id rather than through @BindView, and released again in clearFields.
        mProgressView = contentView.findViewById(R.id.pb_chart);
        mChart = (HbFundLineChart) contentView.findViewById(R.id.chartView);
        // Rounded colour swatches for the legend, matching COLOR_LINE_MAIN and COLOR_LINE_SECOND.
        mBjjView.setBackgroundDrawable(new ShapeCreator().setCornerRadius(5f).setColor(Color.parseColor("#ff5736")).create());
        mHsView.setBackgroundDrawable(new ShapeCreator().setCornerRadius(5f).setColor(Color.parseColor("#bbbdcb")).create());

        //设置Y轴
        LineChartHelper.initChart(mChart);
        mChart.setDrawBorders(false);
        mChart.setHideYAxisTopLine(true);
        //设置提示线
        mChart.setHighLightLineDash(false);

        // Every data set depends on the right axis, so the left one is hidden.
        mChart.getAxisLeft().setEnabled(false);
        //设置右侧收益文字
        mChart.getAxisRight().setTextColor(Color.parseColor("#6d7384"));
        mChart.getAxisRight().enableGridDashedLine(5, 5, 0);
        //画线
        mChart.getAxisRight().setGridLineWidth(0.5f);
        mChart.getAxisRight().setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        mChart.getAxisRight().setAxisLineWidth(1f);
        mChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));

        mChart.getXAxis().setDrawAxisLine(true);
        mChart.getXAxis().setAxisLineWidth(1f);
        mChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        mChart.getXAxis().setTextColor(Color.parseColor("#6d7384"));
        // A forced count of two labels puts ticks only at the ends; the formatter below gives text
        // for the first and last x positions and blanks for anything else.
        mChart.getXAxis().setLabelCount(2, true);
        // Reads mXLabels at draw time, so it shows whatever formatXLabels wrote into the first and
        // last slots.
        mChart.getXAxis().setValueFormatter((value, axis) -> {
            if (value == 0) {
                return mXLabels.get(0);
            } else if (value == mXLabels.size() - 1) {
                return mXLabels.get(mXLabels.size() - 1);
            }
            return "";
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lay_page_configurate_recomment_chart_port;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Marks the view ready and keeps the bundle from which the no-argument loadData reads the
        // range index.
        mViewReady = true;
        mArguments = savedInstanceState;
        if (mChart != null) {
            // An empty no-data text keeps the chart blank while the progress view shows.
            mChart.setNoDataText("");
        }
        loadData();
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible retries loading; hiding only clears the flag, so a request already sent
        // still completes.
        if (getUserVisibleHint()) {
            mUserVisible = true;
            initJoinPoints();
        } else {
            mUserVisible = false;
        }
    }

    protected void initJoinPoints() {
        loadData();
    }

    private void loadData() {
        if (mViewReady && mUserVisible && mArguments!=null) {
            mRangeIndex = mArguments.getInt("IT_VALUE_1");
            if (mChartDrawn) {
                // Cached data counts as usable when there are x labels and at least one of the
                // product or index lists is non-empty (&& binds before ||); otherwise the flag is
                // reset and data is fetched again.
                if (mXLabels == null || mXLabels.size() <= 0 || (mFundValues == null || mFundValues.size() <= 0) && (mRetraceValues == null || mRetraceValues.size() <= 0)) {
                    mChartDrawn = false;
                } else {
                    drawChart();
                    return;
                }
            }
            // An index outside mRangeLabels leaves the page without a request.
            if (mRangeIndex >= 0 && mRangeIndex < mRangeLabels.length) {
                mRangeCode = mRangeLabels[mRangeIndex];
                requestData(TYPE_FUND);
            }
        }
    }

    private void requestData(int which) {
        // Shows the progress view; onReqNetFinished hides it when any reply arrives.
        getExceptionLayout(true);
        switch (which) {
            case TYPE_FUND:
                FundApi.requestRecommendChart(UserCache.getCurrentUser().getHboneNo(), mRangeCode,3, new NetCallback(this,this));
                break;
            case TYPE_INDEX:
                // Index history for 000300 over the fund's date window; the reply returns to
                // onReqNetFinished tagged TYPE_INDEX.
                IndexChartRequester.requestHistory("000300", mStartDate, mEndDate, TYPE_INDEX, this);
                break;
        }
    }

    private void getExceptionLayout(boolean showLoading) {
        if (showLoading) {
            ViewUtils.setVisibility(mProgressView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mProgressView, View.GONE);
        }
    }

    private void drawChart() {
        mChartDrawn = true;
        if (mChart != null) {
            int size = mFundValues == null ? 0 : mFundValues.size();
            int sizeRetrace = mRetraceValues==null?0:mRetraceValues.size();
            getExceptionLayout(false);
            List<ILineDataSet> dataSetList = new ArrayList<>();
            // Both bounds start at 0 and each line's Y range can only widen them, so zero always
            // lies inside the axis range.
            float maxValue = 0, minValue = 0;
            if (size != 0) {
               // Product line from mFundValues in the main colour; of the two lines, only this one
               // shows the vertical highlight line.
               LineDataSet lineDataSet = new LineDataSet(mFundValues, mIndexLabel);
                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                lineDataSet.setLineWidth(1.0f);
                lineDataSet.setFillAlpha(0);//填充色：不填充
                lineDataSet.setColor(COLOR_LINE_MAIN);
                lineDataSet.setDrawCircles(false);//圆点：不顯示
                lineDataSet.setLineWidth(1.0f);
                lineDataSet.setDrawValues(false);
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setDrawVerticalHighlightIndicator(true);
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setHighlightLineWidth(0.5f);
                lineDataSet.setHighLightColor(getResources().getColor(R.color.fd_text_subtitle));

                maxValue = 0f > lineDataSet.getYMax() ? 0f : lineDataSet.getYMax();
                minValue = 0f < lineDataSet.getYMin() ? 0f : lineDataSet.getYMin();
                dataSetList.add(lineDataSet);
            }
            if(sizeRetrace!=0){
                // Index line from mRetraceValues in the secondary colour.
                LineDataSet lineDataSet = new LineDataSet(mRetraceValues, mFundLabel);
                lineDataSet.setMode(LineDataSet.Mode.LINEAR);
                lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                lineDataSet.setLineWidth(1.0f);
                lineDataSet.setFillAlpha(0);//填充色：不填充
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setColor(COLOR_LINE_SECOND);
                lineDataSet.setDrawCircles(false);//圆点：不顯示
                lineDataSet.setLineWidth(1.0f);
                lineDataSet.setDrawValues(false);
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setDrawVerticalHighlightIndicator(false);
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
               maxValue = maxValue > lineDataSet.getYMax() ? maxValue : lineDataSet.getYMax();
                minValue = minValue < lineDataSet.getYMin() ? minValue : lineDataSet.getYMin();
                dataSetList.add(lineDataSet);
            }

           // Only the two lines set the axis bounds; the drawdown fill below is not counted.
           setAxisRange(minValue,maxValue);
            // 最大回撤区间的背景填充，无数据时不绘制
            if (mBjjValues != null && mBjjValues.size()>0) {
                LineDataSet lineDataSet = new LineDataSet(mBjjValues, "");
                lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                lineDataSet.setLineWidth(1f);
                // 0xffffff has zero alpha, so this set's own line is invisible and only its area
                // in 0x33ff5736 shows.
                lineDataSet.setColor(0xffffff);
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setDrawVerticalHighlightIndicator(false);
                lineDataSet.setDrawHorizontalHighlightIndicator(false);
                lineDataSet.setDrawValues(false);
                lineDataSet.setDrawCircles(false);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillColor(0x33ff5736);
                // The fill runs down to the axis minimum, which setAxisRange has set to a multiple
                // of the step at or below zero.
                lineDataSet.setFillFormatter((dataSet, dataProvider) ->
                        mChart.getAxisRight().getAxisMinimum());//填充到图的最小值
                dataSetList.add(lineDataSet);
            }

            // Replaces all earlier data sets.
            mChart.setData(new LineData(dataSetList));
            mChart.invalidate();
        }
    }

    private void setAxisRange(float min, float max) {
        // Clamping keeps zero inside the range even when every value has the same sign.
        min = min > 0 ? 0 : min;
        max = max < 0 ? 0 : max;
        // Aims at five intervals; the step is the candidate just above the bracket that holds avg.
        // Example: min -3.2 and max 12.5 give avg 3.14, which lies in [2,5), so the step is 5.
        float avg = (max - min) / 5;
        float step = AXIS_STEPS[AXIS_STEPS.length - 1];
        for (int i = 0; i < AXIS_STEPS.length - 1; i++) {
            if (avg >= AXIS_STEPS[i] && avg < AXIS_STEPS[i + 1]) {
                step = AXIS_STEPS[i + 1];
                break;
            }
        }
        // Both bounds snap outward to multiples of the step. Example: -3.2/5 truncates to 0 and
        // the remainder is non-zero, so 1 is taken off, giving -5; 12.5/5 truncates to 2, plus 1
        // gives 15.
        float aMin;
        if(min>=0) {
            aMin = ((int) (min / step)) * step;
        }else{
            aMin = ((int) (min / step) - (min % step == 0 ? 0 : 1)) * step;
        }
        float aMax ;
        if(max>=0){
            aMax = ((int) (max / step) +(max % step == 0 ? 0 : 1)) * step;
        }else{
            aMax = ((int) (max / step)) * step;
        }


        mChart.getAxisRight().setAxisMaximum(aMax);
        mChart.getAxisRight().setAxisMinimum(aMin);
        // One label per step, both ends included: (15 - (-5)) / 5 + 1 = 5 labels.
        mChart.getAxisRight().setLabelCount((int) ((aMax - aMin) / step + 1), true);

        // Decimal places come from the step's text: 0.05f prints as 0.05, giving 2 places, while
        // 5f prints as 5.0, whose fraction parses to 0, giving none.
        String stepStr = String.valueOf(step);
        int index = stepStr.indexOf(".");
        int maxPoint = 0;
        if (index != -1 && NumberUtils.parseInt(stepStr.substring(index + 1), 0) > 0 ) {
            maxPoint = stepStr.length() - index - 1;
        }
        mChart.getAxisRight().setValueFormatter(new DecimalAxisFormatter(maxPoint, true));

    }

    /**
     * 组装产品与沪深300的曲线数据并绘制
     */
    private void buildChartData() {
        // Hides the progress view and shows the legend and summary row before assembly.
        getExceptionLayout(false);
        mLayChartTab.setVisibility(View.VISIBLE);
        // Fresh lists on each call, so entries from an earlier range do not carry over.
        mFundValues = new ArrayList<>();
        mRetraceValues = new ArrayList<>();
        //对返回的数据按照时间顺序重新排列
        List<ChartPoint> resortZs = new ArrayList<>();
        List<RecommendZshbEntity.DataEntity> resort = new ArrayList<>();
        // Index points are copied in their existing order; only the fund list is reversed.
        if(mIndexList !=null){
            for(int i = 0; i< mIndexList.size(); i++){
                resortZs.add(mIndexList.get(i));
            }
        }
        if(mEntity!=null&& mEntity.getChartData()!=null && mEntity.getChartData().getDataList()!=null){
            List<RecommendZshbEntity.DataEntity> oritlList = mEntity.getChartData().getDataList();
            // resort holds the server list in reverse; the loop further down reverses it again, so
            // x position i ends up as row i of the server list.
            for(int i = 0; i<oritlList.size(); i++){
                resort.add(oritlList.get(oritlList.size()-i-1));
            }
        }
        List<ChartPoint> mDataList = new ArrayList<ChartPoint>();
        for (int i = 0; i < resort.size(); i++) {
            //hbrq  字段指日期，hbdr 字段不要格式化为百分比
            RecommendZshbEntity.DataEntity point = resort.get(i);
            mDataList.add( new ChartPoint("",point.getHbdr(),point.getHbrq(),1));
        }
        List<ChartEntry> mFundChartDays = new ArrayList<>();
        fillChartEntries(mFundChartDays,mDataList);
        List<ChartEntry> hschartEntries = new ArrayList<>();
        // Matches an index entry to every fund date and accumulates them, so both lists have the
        // same length and order and can be read by the same position below.
        alignToIndex(hschartEntries,mFundChartDays,resortZs, 1f);

       // Runs after alignment, so the index summary reads the accumulated value.
       updateSummary(hschartEntries);
        buildXLabels(resort);

        // Walks both lists from the end to restore server order for the x positions; each Entry,
        // product and index alike, carries the fund ChartEntry as its data.
        int sizeList = mFundChartDays.size();
        for (int i = 0; i < sizeList; i++) {
            ChartEntry mFundEntry= mFundChartDays.get(sizeList-i-1);
            ChartEntry mHsEntry= hschartEntries.get(sizeList-i-1);

            float fundCf = mFundEntry.getValue(3);
            float hsCf = mHsEntry.getValue(0);

            mFundValues.add(new Entry(i, fundCf, mFundEntry));
            mRetraceValues.add(new Entry(i, hsCf, mFundEntry));
        }
        // Must run before formatXLabels: setRetraceData looks dates up in mXLabels by their raw
        // yyyyMMdd text, and formatXLabels rewrites the first and last labels, after which indexOf
        // would give -1 for those dates.
        if(mEntity!=null&& mEntity.getChartData()!=null) {
            setRetraceData(mEntity.getChartData().getDataList(), mEntity.getChartData().getMaxhcStartDate(), mEntity.getChartData().getMaxhcEndDate());
        }
        formatXLabels();
        drawChart();
    }

    /**
     * Shows the maximum drawdown, product return and title from the entity, and the index return
     * from the first aligned entry. After accumulateReturns, that entry holds the compounded rates
     * of entries 0 to size-2.
     */
    private void updateSummary(List<ChartEntry> hschartEntries) {
        if (mEntity != null && mEntity.getChartData() != null) {
            FormatUtils.setRateText(mTvZdhcValue,mEntity.getChartData().getMaxhc());
            FormatUtils.setRateText(mTvBjjValue ,mEntity.getChartData().getHb());
            mTvBjjTitle.setText(mEntity.getChartData().getTitle());
            if (hschartEntries != null && hschartEntries.size() != 0) {
                FormatUtils.setRateText(mTvHsValue ,hschartEntries.get(0).getValue(0) +"");
            }
        }
    }

    /**
     * 产品的日期（去重）按时间排序
     */
    private void buildXLabels(List<RecommendZshbEntity.DataEntity> dataList) {
        mXLabels = new ArrayList<>();
        int size = dataList == null ? 0 : dataList.size();
        for (int i = 0; i < size; i++) {
            if(!mXLabels.contains(dataList.get(i).getHbrq())) {
                mXLabels.add(dataList.get(i).getHbrq());
            }
        }
        // Sorts by parsed yyyyMMdd time rather than by text; equal times compare as 0.
        Collections.sort(mXLabels, new Comparator() {
            @Override
            public int compare(Object arg0, Object arg1) {
                return compareDates((String) arg0, (String) arg1);
            }

            public int compareDates(String firstDate, String secDate) {
                long firstTime = DateUtils.parseTime(firstDate, "yyyyMMdd");
                long secTime = DateUtils.parseTime(secDate, "yyyyMMdd");
                if (firstTime > secTime) {
                    return 1;
                } else if (firstTime < secTime) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Needs at least two labels, each longer than four characters, before rewriting the ends;
     * otherwise the raw dates stay.
     */
    private void formatXLabels() {
        if (mXLabels == null || mXLabels.size() <= 1)
            return;
        String start = mXLabels.get(0);
        String end = mXLabels.get(mXLabels.size() - 1);
        if (start.length() <= 4 || end.length() <= 4) {
            return;
        }
        String s = start.substring(0, 4);
        String e = end.substring(0, 4);
        // When the first four characters (the year) match, the year is dropped: 20230105 and
        // 20231229 become 01-05 and 12-29; across years both ends keep yyyy-MM-dd.
        if (StringUtils.isEqual(s, e)) {
            mXLabels.set(0, DateUtils.formatDate(start, "yyyyMMdd", "MM-dd"));
            mXLabels.set(mXLabels.size() - 1, DateUtils.formatDate(end, "yyyyMMdd", "MM-dd"));
        } else {
            mXLabels.set(0, DateUtils.formatDate(start, "yyyyMMdd", "yyyy-MM-dd"));
            mXLabels.set(mXLabels.size() - 1, DateUtils.formatDate(end, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops view references and resets the flags, so a recreated view waits for
        // loadData(Bundle) and visibility again, then fetches data rather than redrawing.
        clearFields();
        super.onDestroyView();
    }

    private void clearFields() {
        mProgressView = null;
        mChart = null;
        mFundValues = null;
        mRetraceValues = null;
        mXLabels = null;
        mArguments =null;
        mViewReady = false;
        mUserVisible = false;
        mChartDrawn = false;
    }

    // 取最大回撤区间内的数据，用于绘制背景填充
    @ExceptionAnnotation
    private void setRetraceData(List<RecommendZshbEntity.DataEntity> mBjjEntry,String startDate,String endDate) {
        // mBjjValues is left untouched when the list or either date is empty.
        if (mBjjEntry == null || mBjjEntry.size() ==0) {
            return;
        }
        if(StringUtils.isEmpty(startDate)||StringUtils.isEmpty(endDate)){
            return;
        }
       mBjjValues.clear();
        Long startDate1=  DateUtils.parseTime(startDate,"yyyyMMdd");
        Long endDate1=  DateUtils.parseTime(endDate,"yyyyMMdd");
        boolean start = false;
        boolean end = false;
        // Walks rows in server order. Collection starts at the first row dated on or after
        // startDate and stops after the first row dated on or after endDate, which is included.
        // Each point's x is the row date's position in mXLabels, and its y is hbdr, with 0f as the
        // parse fallback.
        for(RecommendZshbEntity.DataEntity entity:mBjjEntry){
           Long date= DateUtils.parseTime(entity.getHbrq(),"yyyyMMdd");
            if(!start&&date>= startDate1){
                start = true;
            }
            if(!end&&date>=endDate1){
                end = true;
            }

            if(start) {
               mBjjValues.add(new Entry(mXLabels.indexOf(entity.getHbrq()), MathUtils.parseFloat(entity.getHbdr(), 0f), entity));
                if(end){
                    break;
                }
            }
        }

    }

    /**
     * 按产品数据的日期对齐大盘数据，缺少当天大盘数据时补0
     */
    public void alignToIndex(List<ChartEntry> rChartEntries,List<ChartEntry> mChartEntries,List<ChartPoint> mIndexPoints, float nMoney) {
        // A zero amount becomes 1 before it is passed to every ChartEntry.
        if (nMoney == 0) {
            nMoney = 1;
        }
        int size = mChartEntries.size();
        rChartEntries.clear();
        int indexCount = mIndexPoints == null ? 0 : mIndexPoints.size();
        for (int i = 0; i < size; i++) {
            ChartEntry chartEntry = mChartEntries.get(i);
            if(chartEntry==null){
                continue;
            }
            String mDate = chartEntry.getPoint().date;
            int index = 0;
            boolean find = false;
            // Linear scan for the first index point with the same date string; later points with
            // that date are ignored.
            while (index < indexCount) {
                ChartPoint tmpPoint = mIndexPoints.get(index);
                if (tmpPoint != null && StringUtils.isEqual(mDate, tmpPoint.date)) {
                    rChartEntries.add(new ChartEntry(tmpPoint,false,nMoney));
                    find = true;
                    break;
                }
                index++;
            }
            if (!find) {
                //未找到同一天的大盘数据，补位0
                rChartEntries.add(new ChartEntry(new ChartPoint("0","0", mDate,8),false,nMoney));
            }
        }
        // Compounds the aligned index rates in place; see accumulateReturns.
        accumulateReturns(rChartEntries,rChartEntries.size());
    }

    /**
     * 填充概览净值，
     *
     * @return 0 成功 ；1 传递的point为null；2 传递的point为空
     */
    public int fillChartEntries(List<ChartEntry> entries,List<ChartPoint> mChartPoints) {
        // entries is cleared and refilled only when points exist; for null (1) or empty (2) input
        // it is left unchanged. buildChartData ignores the return value.
        int result = 0;
        if (mChartPoints == null) {
            result = 1;
        } else {
            int size = mChartPoints.size();
            if (size > 0) {
                entries.clear();
                for (int i = 0; i < size; i++) {
                    entries.add(new ChartEntry(mChartPoints.get(i),false,1f));
                }
            }else{
                result = 2;
            }
        }
        return result;
    }


    /**
     * Compounds percentage rates from the back of the list toward the front. Entry i gets
     * ((1+r[i]/100)·…·(1+r[size-2]/100) - 1)·100. Example: rate 1 at i=1 and rate 2 at i=0 give
     * 1.01, then 1.0302, so the entries become 1.0 and about 3.02. The loop starts at size-2, so
     * the last entry's rate is not rewritten.
     */
    private void accumulateReturns(List<ChartEntry> mChartEntries,int size) {
        if (size > 0) {
            float totalRate = 1f;
            for (int i = size - 2; i >= 0; i--) {
                ChartEntry entry = mChartEntries.get(i);
                float rate;
                try {
                    // An unparsable rate counts as 1, leaving the running product unchanged.
                    rate = Float.parseFloat(entry.getPoint().rate) / 100 + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    rate = 1f;
                }
                totalRate = rate * totalRate;
                entry.setRate((totalRate - 1) * 100f);
            }
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> rsp) {
        // Drops replies that arrive after the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        // Hides the progress view for every reply, successful or not.
        getExceptionLayout(false);
        if (rsp.isSuccess() && rsp.mData != null && rsp.mReqOpt != null) {
            if (rsp.mReqOpt.getHandleType() == TYPE_FUND) {
                mEntity = (RecommendZshbEntity) rsp.mData;

                // An empty chart list ends here, with no drawing and no index request.
                if(mEntity.getChartData() ==null || mEntity.getChartData().getDataList() ==null || mEntity.getChartData().getDataList().size()==0){
                    return;
                }
                // The window is taken from the first and last rows in server order.
                mStartDate =mEntity.getChartData().getDataList().get(0).getHbrq();
                mEndDate =  mEntity.getChartData().getDataList().get(mEntity.getChartData().getDataList().size()-1).getHbrq();

                ChartQuery mChartQuery = new ChartQuery(0, mStartDate, mEndDate);
                // If the query throws, mIndexList keeps its previous value.
                try {
                    mIndexList = ChartPoint.queryPoints(mChartQuery,"000300","HSZQ");
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(mIndexList ==null || mIndexList.size()==0){
                   requestData(TYPE_INDEX);
                }else{
                    // Cached index data is used only when its last date reaches mEndDate;
                    // otherwise fresh history is requested. Both dates are parsed as yyyyMMdd.
                    Long indexTime =  DateUtils.parseTime(mIndexList.get(mIndexList.size()-1).date,"yyyyMMdd");
                    Long startTime =  DateUtils.parseTime(mEndDate,"yyyyMMdd");
                    if(indexTime<startTime){
                        requestData(TYPE_INDEX);
                    }else{
                        buildChartData();
                    }
                }
            }else if(rsp.mReqOpt.getHandleType() == TYPE_INDEX){
                HistoryZshbProto.HistoryZshb zshb = (HistoryZshbProto.HistoryZshb) rsp.mData;
                // With no index rows, mIndexList is left as it was and the chart is still built;
                // alignToIndex fills zero placeholders for unmatched dates.
                if(zshb.getZsArrayList()==null || zshb.getZsArrayList().size() ==0){
                    buildChartData();
                    return;
                }else{
                    mIndexList = new ArrayList<>();
                    for(HistoryZshbProto.ZsHbInfo info:zshb.getZsArrayList()){
                        if(info !=null){
                            // zdfd takes the place that hbdr has in fund points, and jyrq is the
                            // date.
                            mIndexList.add(new ChartPoint("", info.getZdfd(), info.getJyrq(), 1));
                        }
                    }
                    buildChartData();
                }
            }
        } else if (rsp.mReqOpt != null && rsp.mReqOpt.getHandleType() == TYPE_FUND) {
        } else if (rsp.mReqOpt != null && rsp.mReqOpt.getHandleType() == TYPE_INDEX && mEntity != null) {
            // A failed fund reply draws nothing further, but a failed index reply still draws once
            // fund data exists, using whatever mIndexList holds.
            buildChartData();
        }
    }

}
