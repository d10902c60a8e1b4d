/*
 * Shows a fund's drawdown history as a line chart against a benchmark series, along with a summary
 * text, a two-row comparison list and an optional strip of scenario chips. A response arrives
 * through onReqNetFinished and is cached in mSimuDthc. renderDthc then hands it to setChartData,
 * which rebuilds the entry lists, y-axis range and limit lines, and to updateLines, which turns
 * those lists into styled data sets and then positions the marker overlay. Legend clicks change
 * selectedTab, hasData and hasTimeSelect on the parent FragSmDiagnosis and post on the chart-UI
 * bus key, whose observer here redraws from the cached data. Picking a scene sets mStartDate and
 * mEndDate, which every later redraw reuses until a legend click clears them.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.MoreItemLayout;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.adapter.AdpHbAchievement;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.HbAchievement;
import com.evlavo.fund.simu.entity.SceneItem;
import com.evlavo.fund.simu.entity.SimuDTHC;
import com.evlavo.fund.simu.entity.SimuDTHCItem;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回撤图表模块
 */
public class FragSmDthc extends AbsHbFrag implements View.OnClickListener, IReqNetFinished {
    /**
     * Handle type sent with the chart request; onReqNetFinished ignores results that carry any
     * other type.
     */
    private static final int REQ_TYPE_DTHC = 2;
    private CustomViewPager mViewPager;
    private View mRootView;

    private String mPkCode;
    /**
     * True only when the IT_STATUS argument is "1". It picks the "1"/"0" period flag sent with the
     * request and the "近三年" versus "成立以来" wording.
     */
    private boolean mIsThreeYears;
    @BindView(R.id.lineChart)
    HbFundLineChart lineChart;

    @BindView(R.id.tv_lenged_click1)
    TextView mTvLengedClick1;
    @BindView(R.id.tv_lenged_click1_1)
    TextView mTvLengedClick11;
    @BindView(R.id.tv_bjzdhc_name)
    TextView mTvBjzdhcName;
    @BindView(R.id.tv_bjzdhc_name_click)
    TextView mTvBjzdhcNameClick;
    @BindView(R.id.ry_dthc_hmjd)
    View mLayDTHCHmjd;
    //标题布局
    @BindView(R.id.lay_title_click)
    View mLayTitleClick;
    @BindView(R.id.tv_zdhc)
    TextView mTvZdhc;
    @BindView(R.id.tv_bjzdhc)
    TextView mTvBjzdhc;
    @BindView(R.id.tv_zdhc_date)
    TextView mTvZdhcDate;
    @BindView(R.id.lay_title)
    View mLayTitle;
    @BindView(R.id.tv_title_time)
    TextView mTvTitleTime;
    @BindView(R.id.tv_title_bjjz)
    TextView mTvTitleBjjz;
    @BindView(R.id.vs_dthc_sens)
    ViewStub mViewDthcSensStub;

    /**
     * Index of the first point whose drawdown string equals mZdhcValue, or -1 when none matches.
     * It is kept as a float and passed straight to getPixelForValues when the maximum-drawdown
     * label is placed.
     */
    private float mZdhcIndex = -1;
    /**
     * Maximum drawdown value and its start and end dates, copied from the response in renderDthc.
     */
    private String mZdhcValue;
    private String mZdhcStartDate;
    private String mZdhcEndDate;
    /**
     * Fund drawdown points with x equal to the list index and the source SimuDTHCItem as entry
     * data, which the touch listener reads back.
     */
    private List<Entry> mZdhcEntries = new ArrayList<>();
    /**
     * Benchmark points, built in the same loop iteration and with the same x values as the fund
     * points.
     */
    private List<Entry> mBjzdhcEntries = new ArrayList<>();
    /**
     * Fund points between the selected scene's start and end dates, both ends included. When this
     * list is non-empty the chart is in scene mode, which changes the limit lines, fills and
     * legend colors and hides the marker overlay.
     */
    private List<Entry> mRangeEntries = new ArrayList<>();
    @BindView(R.id.tv_max_draw_down)
    TextView mTvMaxDrawDown;
    @BindView(R.id.tv_max_draw_down_desc)
    TextView mTvMaxDrawDownDesc;
    @BindView(R.id.trigon_view)
    View mTrigonView;
    /**
     * One date label per point; the x-axis formatter reads only the first and last entries.
     */
    private List<String> mXLabels = new ArrayList<>();

    /**
     * Date range of the selected scene, or null when none is selected. drawSenceDthcChart sets it
     * and either legend click clears it.
     */
    String mStartDate;
    String mEndDate;
    /**
     * Set when a worst-case scene has no end date, so the range runs to the last point and no end
     * line is drawn. drawSenceDthcChart and a comparison-change event both reset it.
     */
    boolean mUseBestScene = false;
    int mSelectedIndex = -1;

    @BindView(R.id.tv_retrace_flag)
    TextView mTvRetraceFlag;
    @BindView(R.id.tv_retrace_nest)
    TextView mTvRetraceNestFlag;
    @BindView(R.id.lay_retrace_flag)
    View mLayRetraceFlag;
    @BindView(R.id.line_limit)
    View mLineLimit;
    //最大回撤回复时间
    private String mRetraceRecoverTime;
    /**
     * Inflated scene panel; it stays null until the first response that has both scenes and data
     * points.
     */
    private View mSensView;
    /**
     * Page position from IT_VALUE_1. It registers the root view with the pager and is posted on
     * the module bus when a response has no points.
     */
    private int mPageValue;
    boolean mForceLatestEnd;
    /**
     * Replaced on every setDthcSenceDataUI call; legend clicks reset its selected position to -1.
     */
    AdpDthcSens mSensAdapter;

    boolean mLegendCleared;
    @BindView(R.id.mv_achievement)
    MoreItemLayout mLvDTHCAchievement;
    @BindView(R.id.lay_student_achream_title)
    View mLvDTHCAchievementTitle;
    /**
     * Last successful response, reused whenever the chart-UI bus asks for a redraw.
     */
    private SimuDTHC mSimuDthc;

    /**
     * Package-visible static forwarder to the private drawSenceDthcChart, so other classes in the
     * package can redraw a scene on a given fragment.
     */
    static void access$5500(FragSmDthc frag, SimuDTHC simuDTHC, SceneItem item, View layBadSens, TextView tvBadDesc) {
        frag.drawSenceDthcChart(simuDTHC, item, layBadSens, tvBadDesc);
    }

    /**
     * Package-visible static forwarder to the private updateChart.
     */
    static void access$5600(FragSmDthc frag, SimuDTHC simuDTHC, boolean onlyData) {
        frag.updateChart(simuDTHC, onlyData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_dthc;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRootView = view;
        // When the comparison item changes, this drops the best-scene flag and requests again. It
        // passes the item's getBjjzCode and getBjjzName as the request's two optional arguments. A
        // null item is ignored.
        EventBus.getDefault().with("BUS_KEY_SM_SDJD_CHANGE_PK_CODE", SmSdjdBasicDataBody.Item.class).observeEvent(this, new Observer<SmSdjdBasicDataBody.Item>() {
            @Override
            public void onChanged(SmSdjdBasicDataBody.Item o) {
                if (o != null) {
                    mUseBestScene = false;
                    requestData(o.getBjjzCode(), o.getBjjzName());
                }
            }
        });

        // Redraw request posted after legend clicks. It is ignored until a response has been
        // cached. The posted number itself is not read, because updateChart takes the tab from the
        // parent.
        EventBus.getDefault().with("BUS_KEY_SM_SDJD_CHART_UI", Integer.class).observeEvent(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer o) {
                if (o != null && mSimuDthc != null) {
                    updateChart(mSimuDthc,false);
                }
            }
        });

        // Only these two legend views get click handling; onClick tells them apart by id.
        mTvLengedClick1.setOnClickListener(this);
        mTvBjzdhcName.setOnClickListener(this);
        // This needs getParentFragment to be a FragSmDiagnosis, as do all of the tab and flag
        // reads below.
        updateLegendStyle();
    }

    @Override
    protected void initArgs(Bundle bundle) {
        // Without IT_ID nothing is styled or requested, so the chart stays empty.
        mPkCode = bundle.getString("IT_ID", "");
        if (TextUtils.isEmpty(mPkCode)) {
            return;
        }
        mIsThreeYears = StringUtils.isEqual("1", bundle.getString("IT_STATUS","0"));
        mPageValue = bundle.getInt("IT_VALUE_1", 0);
        // Registration happens only if setViewPager was called before the arguments are read.
        if (mViewPager != null) {
            mViewPager.setObjectForPosition(mRootView, mPageValue);
        }
        // Styling is applied before the first request, so the axes and formatters are in place
        // when data arrives.
        initChart();
        requestData(null,null);
    }

    /**
     * Both optional arguments are sent as given, and the period flag follows mIsThreeYears.
     */
    private void requestData(String startDate,String endDate) {
        SimuRequests.getDthcChart(mPkCode,  mIsThreeYears ? "1" : "0",  startDate, endDate, null, null,REQ_TYPE_DTHC, this);
    }

    public void setViewPager(CustomViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Results that arrive after the activity is gone or finishing are dropped before any view
        // is touched.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (result.mReqOpt.getHandleType() == REQ_TYPE_DTHC) {
                // A failed or empty response leaves the previous chart and the cached data as they
                // were.
                if (result.isSuccess() && result.mData != null) {
                    mSimuDthc = (SimuDTHC) result.mData;
                    // Passing onlyData as true makes updateLines treat the series as selected, so
                    // the selected tab's fill can appear on the first draw.
                    renderDthc(mSimuDthc,true);
                }
            }
        }
    }

    private void renderDthc(SimuDTHC dthc,boolean onlyData) {
        // Posts this page's position on the module bus when there are no points; rendering still
        // goes on into the empty branch below.
        if(FormatUtils.isEmpty(dthc.getDataArray())){
            EventBus.getDefault().with("BUS_KEY_SM_SDJD_DTHC_MODULE").postValue(""+mPageValue);
        }
        //name
        mTvBjzdhcName.setText(dthc.getBjjz());
        mTvBjzdhcNameClick.setText(String.valueOf(dthc.getBjjz() + "："));
        if (dthc.getDataArray() != null && dthc.getDataArray().size() > 0) {
            // These fields must be stored before updateChart runs, because setChartData reads them
            // to find mZdhcIndex and the max-drawdown boundary indices.
            mZdhcValue = dthc.getZdhc();
            mZdhcStartDate = dthc.getZdhcStartDate();
            mZdhcEndDate = dthc.getZdhcEndDate();
            mRetraceRecoverTime = dthc.getZdhchfsj();

            //清空原有数据
            lineChart.setData(null);
            updateChart(dthc,onlyData);
            mLvDTHCAchievementTitle.setVisibility(View.VISIBLE);
            mLvDTHCAchievement.setVisibility(View.VISIBLE);
            // The adapter is created once; later responses only replace the measured rows.
            if (mLvDTHCAchievement.getListView() == null) {
                AdpHbAchievement adp = new AdpHbAchievement(getActivity());
                mLvDTHCAchievement.setAdapter(adp);
            }
            mLvDTHCAchievement.setMeasureData(buildAchievements(dthc));
        } else {
            mLvDTHCAchievementTitle.setVisibility(View.GONE);
            mLvDTHCAchievement.setVisibility(View.GONE);

            // Large, light-grey, centered paint used for the chart's "暂无数据" message.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffeeeeee);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(60f));
            lineChart.setData(null);
            lineChart.setPaint(paint, Chart.PAINT_INFO);
            lineChart.setNoDataText("暂无数据");

            lineChart.invalidate();
        }
        // Runs on both branches, but shows something only when there are both scenes and data
        // points.
        setDthcSenceDataUI(dthc);
        //更新最大回撤数据
        mTvTitleTime.setText(mIsThreeYears ? "近三年" : "成立以来");
        mTvTitleBjjz.setText(dthc.getBjjz());

        // When there is no maximum drawdown, the summary block and its pointer are hidden.
        if(StringUtils.isEmpty(dthc.getZdhc())){
            mTrigonView.setVisibility(View.GONE);
            mLayDTHCHmjd.setVisibility(View.GONE);
        }else{
            mTrigonView.setVisibility(View.VISIBLE);
            mLayDTHCHmjd.setVisibility(View.VISIBLE);
            // The drawdown percentage, recovery time and rate are each colored at their first
            // occurrence in the server text; a value that does not appear in the text is skipped.
            // For example, a zdhc of "-12.5" colors the substring "-12.5%", including the percent
            // sign.
            String strText = dthc.getZdhcText();
            if (!StringUtils.isEmpty(strText)) {
                SpanBuilder builder = new SpanBuilder(strText);
                if (!StringUtils.isEmpty(dthc.getZdhc())) {
                    String newValue = dthc.getZdhc()+"%";
                    if(strText.contains(newValue)){
                        builder.setColorSpan(strText.indexOf(newValue), strText.indexOf(newValue) + newValue.length(), getResources().getColor(R.color.fd_rise), false);

                    }
                }

                if (!StringUtils.isEmpty(dthc.getZdhchfsj())) {
                    String newValue = dthc.getZdhchfsj();
                    if(strText.contains(newValue)){
                        // Both branches color the same range, from the value's first index to its
                        // end.
                        if(strText.indexOf(newValue)==0){
                            builder.setColorSpan(0, strText.indexOf(newValue) + newValue.length(), getResources().getColor(R.color.fd_rise), false);

                        }else{
                            builder.setColorSpan(strText.indexOf(newValue), strText.indexOf(newValue) + newValue.length(), getResources().getColor(R.color.fd_rise), false);

                        }
                    }
                }
                if (!StringUtils.isEmpty(dthc.getZdhcRate())) {
                    String newValue = dthc.getZdhcRate();
                    if(strText.contains(newValue)){
                        if(strText.indexOf(newValue)==0){
                            builder.setColorSpan(0, strText.indexOf(newValue) + newValue.length(), getResources().getColor(R.color.fd_rise), false);

                        }else{
                            builder.setColorSpan(strText.indexOf(newValue), strText.indexOf(newValue) + newValue.length(), getResources().getColor(R.color.fd_rise), false);

                        }
                    }
                }
                builder.applyTo(mTvMaxDrawDown);
            }
            ViewUtils.setDrawableText(mTvMaxDrawDownDesc,ContextCompat.getDrawable(getActivity(), R.drawable.icon_tips),"回撤指标通常绝对值越小越好，不同策略产品受策略影响差异较大，需区别看待。");
        }
    }

    /**
     * Redraws with the current scene range. Series count as selected when the caller asks for it
     * or when either legend flag is set on the parent.
     */
    private void updateChart(SimuDTHC dthc,boolean onlyData) {
        setChartData(dthc.getDataArray(), mStartDate, mEndDate);
        updateLines(onlyData||getDiagnosisFrag().hasData||getDiagnosisFrag().hasTimeSelect,getDiagnosisFrag().selectedTab);
    }

    private FragSmDiagnosis getDiagnosisFrag() {
        return (FragSmDiagnosis) getParentFragment();
    }

    /**
     * 回撤场景数据
     */
    @ExceptionAnnotation
    private void drawSenceDthcChart(SimuDTHC simuDTHC, SceneItem item, View layBadSens, TextView tvBadDesc) {
        // Type "1" is the worst-case scene, and it is the only type that shows the explanatory
        // panel.
        if (TextUtils.equals(item.getType(), "1")) {
            layBadSens.setVisibility(View.VISIBLE);
            String period;
            if (mIsThreeYears) {
                period = "近三年";
            } else {
                period = "成立以来";
            }
            // Without a between-time value, the text says the loss has not yet recovered.
            if (TextUtils.isEmpty(simuDTHC.getBetweenTime())) {
                tvBadDesc.setText("最差场景：假设在" + period
                        + "最大回撤发生前的最高点买入该基金，即经历了历史最大亏损，目前尚未恢复。");
            } else {
                // The day count is formatted with no decimals, or as "--" when it is not a number.
                String days = FormatUtils.formatNumber(simuDTHC.getBetweenTime(), 0, "--");
                String text = "最差场景：假设在" + period
                        + "最大回撤发生前的最高点买入该基金，即经历了历史最大亏损后，需要"
                        + days + "天可以恢复。";
                SpanBuilder builder = new SpanBuilder(text);
                // The span runs one character past the number so that the following "天" is colored
                // too. For example, days "30" at index k colors k through k+3, which covers "30天".
                int indexOf = text.indexOf(days);
                builder.setColorSpan(indexOf, days.length() + indexOf + 1,
                        ContextCompat.getColor(getActivity(), R.color.cl_sm_eb4547), false).applyTo(tvBadDesc);
            }
        } else {
            layBadSens.setVisibility(View.GONE);
        }
        // The scene's range becomes the fragment's range, so later legend-free redraws keep it.
        mStartDate = item.getStartDate();
        mEndDate = item.getEndDate();
        mUseBestScene = false;
        //最差场景未给出结束日期时，取最后一个数据点的日期
        if (TextUtils.equals("1", item.getType()) && TextUtils.isEmpty(mEndDate) && !FormatUtils.isEmpty(simuDTHC.getDataArray())) {
            // The last point's date becomes the end. The flag keeps setChartData's range open to
            // the end and stops drawRetraceLimits from drawing an end line.
            int size = simuDTHC.getDataArray().size();
            mEndDate = ((SimuDTHCItem) simuDTHC.getDataArray().get(size - 1)).getZdhcDate();
            mUseBestScene = true;
        }
        // Scene redraws always count as selected, whatever the legend flags are.
        setChartData(simuDTHC.getDataArray(), mStartDate, mEndDate);
        updateLines(true, getDiagnosisFrag().selectedTab);
    }

    /**
     * 回撤场景列表
     */
    @ExceptionAnnotation
    private void setDthcSenceDataUI(final SimuDTHC simuDTHC) {
        List<SceneItem> sceneList = simuDTHC.getSceneList();
        // The scene stub is inflated only once. Each response rebinds the scene list and its
        // listeners to the latest SimuDTHC.
        if (!FormatUtils.isEmpty(sceneList) && !FormatUtils.isEmpty(simuDTHC.getDataArray())) {
            boolean firstInflate = mSensView == null;
            if (firstInflate) {
                mSensView = mViewDthcSensStub.inflate();
            }
            TextView tvExpand = (TextView) mSensView.findViewById(R.id.tv_sdjd_dthc_expand);
            RecyclerView rcvSens = (RecyclerView) mSensView.findViewById(R.id.rcv_sdjd_dthc_sens);
            View layBadSens = mSensView.findViewById(R.id.lay_bad_sens);
            TextView tvBadDesc = (TextView) mSensView.findViewById(R.id.tv_dthc_bad_sens_desc);
            // The layout manager, the decoration and the initial GONE state are set only on first
            // inflate. Later responses therefore neither stack extra decorations nor change the
            // strip's current visibility.
            if (firstInflate) {
                rcvSens.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rcvSens.addItemDecoration(new SpaceItemDecoration());
                rcvSens.setVisibility(View.GONE);
            }
            mSensAdapter = new AdpDthcSens(getActivity(), sceneList);
            mSensAdapter.setOnSceneClickListener(new FragSmDthcClosure3(this, sceneList, simuDTHC, layBadSens, tvBadDesc));
            rcvSens.setAdapter(mSensAdapter);
            tvExpand.setOnClickListener(new FragSmDthcClosure4(this, rcvSens, tvExpand, sceneList, simuDTHC, layBadSens, tvBadDesc));
        }
    }

    /**
     * When dthc is non-null this returns two rows, maximum drawdown and recovery time, each with
     * the fund value then the benchmark value. Missing values read "暂无回撤" or "暂未恢复". A null input
     * gives an empty list.
     */
    private List<HbAchievement> buildAchievements(SimuDTHC dthc) {
        List<HbAchievement> list = new ArrayList<>();
        if (dthc != null) {
            list.add(new HbAchievement("最大回撤"
                    , StringUtils.isEmpty(dthc.getZdhc())?"暂无回撤":FormatUtils.formatPercent(null, dthc.getZdhc())
                    ,!StringUtils.isEmpty(dthc.getBjzdhc())? FormatUtils.formatPercent(null, dthc.getBjzdhc()):"暂无回撤"));
            list.add(new HbAchievement("最大回撤恢复时间"
                    , StringUtils.isEmpty(dthc.getZdhchfsj())?"暂未恢复":dthc.getZdhchfsj()
                    ,!StringUtils.isEmpty(dthc.getBjzdhchfsj())?dthc.getBjzdhchfsj():"暂未恢复"));
        }
        return list;
    }

    private void initChart() {
        // Shared styling is applied first; the calls below override parts of it.
        ChartStyler.styleLineChart(lineChart);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setNeedDot(false);
        lineChart.setHighLightLineDash(false);
        lineChart.setNeedHighLightDot(true);
        lineChart.setHighLightDotColor(AppConstants.themeColors2[0]);
        lineChart.setHighLightDotRadius(7);
        lineChart.setHighLightDotHoleColor(ContextCompat.getColor(getActivity(),R.color.white));
        lineChart.setHighLightDotHoleRadius(8);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        yAxis.setYOffset(0f);
        yAxis.setDrawGridLines(true);
        yAxis.setGridLineWidth(0.5f);
        yAxis.setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        yAxis.setAxisLineWidth(0.5f);   // y轴粗细
        yAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        // The top is fixed at 0 and setChartData sets the bottom for each response. Every fill
        // formatter fills from this maximum down to its line.
        yAxis.setAxisMaximum(0f); // 最大值
        yAxis.setValueFormatter(new DecimalValueFormatter(0, true));
        // Provisional; setChartData replaces the label count on every rebuild.
        yAxis.setLabelCount(4, true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(0.5f);   // x轴粗细
        xAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));

        xAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        // Forcing exactly two labels puts them at the two ends, so the formatter is asked only for
        // the first and last x values.
        xAxis.setLabelCount(2, true);
        // Any value other than 0 maps to the last date. With an empty label list the lookup
        // throws, which is caught, and "" is returned.
        xAxis.setValueFormatter((value, axis) -> {
            try {
                if (value == 0){
                    return mXLabels.get(0);
                }else{
                    return mXLabels.get(mXLabels.size()-1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        });

        lineChart.setTouchImmediate(true);
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean isActive) {
                // While a finger is down, setCanHScroll is turned off on the enclosing
                // VerticalScrollView, so dragging moves the highlight instead of the page.
                setParentScrollEnabled(!isActive);
            }

            @Override
            public void onSingleFingerHighlight(int i, int i1) {
                // The first argument indexes mZdhcEntries. Its entry data is the SimuDTHCItem
                // stored by setChartData, whose values fill the touch title.
                Entry entry = mZdhcEntries.get(i);
                String tvZdhcVal = ((SimuDTHCItem) entry.getData()).getZdhc();
                String tvBjZdhcVal = ((SimuDTHCItem) entry.getData()).getBjzdhc();
                String tvZdhcDateVal = ((SimuDTHCItem) entry.getData()).getZdhcDate();
                setTitleInfo(tvZdhcVal, tvBjZdhcVal, tvZdhcDateVal);
            }

            @Override
            public void onTwoFingerHighlight(int i, int i1) {

            }
        });

    }

    private void setChartData(List<SimuDTHCItem> dataArray, String startDate, String endDate) {
        // Everything is rebuilt from scratch on each call. The method relies on mZdhcValue and the
        // max-drawdown dates already being set for this response.
        mZdhcIndex = -1;
        mZdhcEntries.clear();
        mBjzdhcEntries.clear();
        mRangeEntries.clear();
        mXLabels.clear();
        int size = dataArray == null ? 0 : dataArray.size();
        float min = 0;
        float startX = -1, endX = -1;
        float startX1 = 0, endX1 = 0;
        // Range tracking starts at the first point matching startDate and adds points while
        // inside, including both ends. It leaves at endDate unless mUseBestScene is set. For dates
        // d0..d4 with start d1 and end d3, the range holds x 1 to 3, with startX 1 and endX 3. A
        // null or unmatched startDate leaves the range empty.
        int state = 0;//0：区间外 1：区间内
        for (int i = 0; i < size; i++) {
            SimuDTHCItem item = dataArray.get(i);
            try {
                mXLabels.add(item.getZdhcDate());
                float zdhcValue = NumberUtils.parseGroupedFloat(item.getZdhc(), 0);
                mZdhcEntries.add(new Entry(i, zdhcValue, item));
                float bjzdhcValue = NumberUtils.parseGroupedFloat(item.getBjzdhc(), 0);
                mBjzdhcEntries.add(new Entry(i, bjzdhcValue, item));
                if(state==0&&TextUtils.equals(startDate,item.getZdhcDate())){
                    state = 1;
                    startX = i;
                }
                if(state==1){
                    mRangeEntries.add(new Entry(i, zdhcValue, item));
                }
                if(state==1&&(TextUtils.equals(endDate,item.getZdhcDate())&&!mUseBestScene)){
                    state = 0;
                    endX = i;
                }
                // min starts at 0, so it never goes positive, and it covers both the fund and
                // benchmark series.
                if (min > zdhcValue) {
                    min = zdhcValue;
                }
                if (min > bjzdhcValue) {
                    min = bjzdhcValue;
                }
                if (mZdhcIndex == -1 && StringUtils.isEqual(mZdhcValue, item.getZdhc())) {
                    mZdhcIndex = i;
                }
                // Checked only when both dates are present, and the last matching index wins. A
                // result of 0 for both makes drawRangeLimits draw no vertical lines.
                if(!StringUtils.isEmpty(mZdhcStartDate)&&!StringUtils.isEmpty(mZdhcEndDate)){
                    if (StringUtils.isEqual(mZdhcStartDate, item.getZdhcDate())) {
                        startX1 = i;
                    }
                    if (StringUtils.isEqual(mZdhcEndDate, item.getZdhcDate())) {
                        endX1 = i;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * left的最小值设定为最低值的1.1倍 并按10的倍数取整
         * axisLeft = min * 1.1
         * axisLeft=axisLeft %10==0?axisLeft:((int)(axisLeft/10)-1)*10
         */
        float axisLength = min * 1.1f;
        // Worked example: a lowest value of -23 gives -25.3, which is not a multiple of 10. Then
        // (int)(-2.53) is -2, minus 1 is -3, times 10 gives -30. A lowest value of 0 stays at 0.
        axisLength = axisLength % 10 == 0 ? axisLength : ((int) (axisLength / 10) - 1) * 10;
        lineChart.getAxisLeft().setAxisMinimum(axisLength);
        // With the top at 0, the count gives round steps. For -30, which is divisible by 3, there
        // are 4 labels at -30, -20, -10 and 0. For -20, divisible by 4, there are 5 labels in
        // steps of 5. For -50, divisible by neither, there are 6 labels in steps of 10.
        int labCount = 6;
        if (axisLength % 3 == 0) {
            labCount = 4;
        } else if (axisLength % 4 == 0) {
            labCount = 5;
        }
        lineChart.getAxisLeft().setLabelCount(labCount, true);
        // Without a scene range the maximum drawdown is marked; otherwise the scene boundaries
        // are.
        if(FormatUtils.isEmpty(mRangeEntries)){
            drawRangeLimits(startX1,endX1);
        }else{
            drawRetraceLimits(startX, endX);
        }
    }

    private void drawRetraceLimits(float startX, float endX) {
        // Both axes are cleared, so updateRetraceFlag never finds a stale horizontal line. A
        // boundary of -1 means its date was not found, and that line is skipped.
        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.getXAxis().removeAllLimitLines();
        int px = DensityUtils.dp2px(2f);
//      添加期间滑动条线
        if (startX != -1) {
            LimitLine line = new LimitLine(startX, "");
            line.setLineWidth(0.7f);
            line.enableDashedLine(px, px, 0);
            line.setLineColor(ContextCompat.getColor(getActivity(), R.color.cl_5b70b7));
            lineChart.getXAxis().addLimitLine(line);
        }
        if (endX != -1&&!mUseBestScene) {
            LimitLine line = new LimitLine(endX, "");
            line.setLineWidth(0.7f);
            line.enableDashedLine(px, px, 0);
            line.setLineColor(ContextCompat.getColor(getActivity(), R.color.cl_5b70b7));
            lineChart.getXAxis().addLimitLine(line);
        }
    }

    /**
     * Draws two red vertical lines at the max-drawdown start and end when both dates are known, or
     * when there is no drawdown value; it skips them when both indices are 0. Otherwise it draws
     * one horizontal line at the drawdown value. Which axis ends up holding lines decides the
     * branch that updateRetraceFlag takes.
     */
    private void drawRangeLimits(float startX, float endX) {
        int px = DensityUtils.dp2px(2f);

        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.getXAxis().removeAllLimitLines();
        if((!StringUtils.isEmpty(mZdhcStartDate)&&!StringUtils.isEmpty(mZdhcEndDate))||StringUtils.isEmpty(mZdhcValue)){
            if(startX!=0||endX!=0){
                LimitLine line = new LimitLine(startX, "");
                line.setLineColor(getResources().getColor(R.color.cl_f55f65));
                line.setLineWidth(0.8f);
                line.enableDashedLine(px, px, 0);
                lineChart.getXAxis().addLimitLine(line);
                LimitLine line1 = new LimitLine(endX, "");
                line1.setLineColor(getResources().getColor(R.color.cl_f55f65));
                line1.setLineWidth(0.8f);
                line1.enableDashedLine(px, px, 0);
                lineChart.getXAxis().addLimitLine(line1);
            }
        }else{
            LimitLine line = new LimitLine(NumberUtils.parseGroupedFloat(mZdhcValue,0), "");
            line.setLineColor(getResources().getColor(R.color.cl_f55f65));
            line.setLineWidth(0.8f);
            line.enableDashedLine(px, px, 0);
            lineChart.getAxisLeft().addLimitLine(line);
        }
    }

    /**
     * 画最大回撤位置的标记
     */
    private void updateRetraceFlag() {
        // This runs from a delayed post, so the activity may already be gone.
        if (getActivity() == null || getActivity().isFinishing()) return;
        // All sets use the left axis and both full series have the same length, so the transformer
        // and entry count are the same whichever set is at index 0.
        LineDataSet dataSet = (LineDataSet) lineChart.getLineData().getDataSetByIndex(0);
        if (lineChart.getAxisLeft().getLimitLines() != null && lineChart.getAxisLeft().getLimitLines().size() > 0) {
            if (mZdhcIndex != -1) {
                List<LimitLine> limitLines = lineChart.getAxisLeft().getLimitLines();
                //获取画标线位置的像素坐标
                Transformer transformer = lineChart.getTransformer(dataSet.getAxisDependency());
                // Pixel of the drawdown point on the horizontal limit line; the label's top goes
                // 3dp below it.
                MPPointD point5 = transformer.getPixelForValues(mZdhcIndex, limitLines.get(0).getLimit());
                mTvRetraceFlag.setVisibility(View.VISIBLE);
                mTvRetraceFlag.setText(String.valueOf("最大回撤：" + mZdhcValue + "%"));
                // Pixel x of the first and last points; the label is kept between them.
                MPPointD pixelRight = lineChart.getPixelForValues(0, 0, dataSet.getAxisDependency());
                MPPointD pixelsRight = lineChart.getPixelForValues(dataSet.getEntryCount() - 1, 0, dataSet.getAxisDependency());
                AppLog.logTagged("pixelsRight", pixelsRight.x + "-" + pixelRight.x + "=" + (pixelsRight.x - pixelRight.x));
                int[] iSize = ViewUtils.getMeasuredSize(mTvRetraceFlag);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvRetraceFlag.getLayoutParams();

                // Clamping example: for a label 100px wide whose point is 30px from the left edge,
                // 30 <= 50, so the label aligns to the left edge. Within 50px of the right edge it
                // right-aligns at the last point. Otherwise it is centered on the point.
                layoutParams.topMargin = (int) (point5.y + DensityUtils.dp2px(3f));
                //距左边不足标识宽度的一半
                if (point5.x - pixelRight.x <= iSize[0] / 2) {
                    layoutParams.leftMargin = (int) pixelRight.x;
                } else if (pixelsRight.x - point5.x <= iSize[0] / 2) {
                    //距右边不足标识宽度的一半
                    layoutParams.leftMargin = (int) (pixelsRight.x - iSize[0]);
                } else {
                    layoutParams.leftMargin = (int) (point5.x - (iSize[0] / 2));
                }

                mTvRetraceFlag.setLayoutParams(layoutParams);
            }
        } else if (lineChart.getXAxis().getLimitLines() != null && lineChart.getXAxis().getLimitLines().size() == 2) {
            // Exactly two vertical lines can only come from drawRangeLimits, because scene mode
            // never posts this method.
            List<LimitLine> limitLines = lineChart.getXAxis().getLimitLines();
            //获取画标线位置的像素坐标

            Entry e = dataSet.getEntryForXValue(limitLines.get(0).getLimit(), 0f);
            Transformer trans = lineChart.getTransformer(dataSet.getAxisDependency());
            // Only the x pixel of each boundary point is used below.
            MPPointD pixel = trans.getPixelForValues(e.getX(), e.getY());//标线对应点的像素坐标

            Entry e1 = dataSet.getEntryForXValue(limitLines.get(1).getLimit(), 0f);
            Transformer trans1 = lineChart.getTransformer(dataSet.getAxisDependency());
            MPPointD pixel1 = trans1.getPixelForValues(e1.getX(), e1.getY());//标线对应点的像素坐标
            AppLog.logTagged("pixels", pixel1.x + "-" + pixel.x + "=" + (pixel1.x - pixel.x));
            // A gap wider than 9dp gets the bracket layout, inset 1px on each side; a narrower gap
            // gets the plain line spanning it.
            if (pixel1.x - pixel.x > DensityUtils.dp2px(9f)) {
                mLayRetraceFlag.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams flayParam = (FrameLayout.LayoutParams) mLayRetraceFlag.getLayoutParams();
                flayParam.width = (int) (pixel1.x - pixel.x - 2);
                flayParam.leftMargin = (int) (pixel.x + 1);
                mLayRetraceFlag.setLayoutParams(flayParam);
            } else {
                mLineLimit.setVisibility(View.VISIBLE);
                FrameLayout.LayoutParams flayParam = (FrameLayout.LayoutParams) mLineLimit.getLayoutParams();
                flayParam.width = (int) (pixel1.x - pixel.x);
                flayParam.leftMargin = (int) pixel.x;
                mLineLimit.setLayoutParams(flayParam);
            }
            // Above 40dp the recovery time fits inside the bracket. Otherwise the outer label goes
            // 5dp right of the end point if the start lies in the left half of the screen width
            // minus 20dp, and 5dp left of the start otherwise.
            if (pixel1.x - pixel.x > DensityUtils.dp2px(40f)) {
                mTvRetraceNestFlag.setVisibility(View.VISIBLE);
                mTvRetraceNestFlag.setText(String.valueOf(mRetraceRecoverTime));
            } else {
                mTvRetraceFlag.setVisibility(View.VISIBLE);
                mTvRetraceFlag.setText(String.valueOf(mRetraceRecoverTime));

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvRetraceFlag.getLayoutParams();
                if (pixel.x < (SysUtils.getWidth(getActivity()) - DensityUtils.dp2px(20f)) / 2) {
                    layoutParams.leftMargin = (int) (pixel1.x + DensityUtils.dp2px(5f));
                } else {
                    layoutParams.leftMargin = (int) (pixel.x - ViewUtils.getMeasuredSize(mTvRetraceFlag)[0] - DensityUtils.dp2px(5f));
                }
            }

        }
    }
    private void updateLines(boolean seldData,int selTab) {
        // Returns when the fragment is detached, because the resource and color lookups below need
        // it attached.
        if (!isAdded()) return;

        // MPAndroidChart draws later sets on top. The selected tab's full series is therefore
        // appended, while the other is inserted at the front.
        List<ILineDataSet> sets = new ArrayList<>();
        if (mBjzdhcEntries != null && mBjzdhcEntries.size() > 0) {
            LineDataSet bSet = new LineDataSet(mBjzdhcEntries, "");
            bSet.setMode(LineDataSet.Mode.LINEAR);
            bSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            bSet.setLineWidth(1f);
            bSet.setCircleRadius(0f);
            bSet.setHighlightEnabled(false);
            bSet.setColor(getResources().getColor(R.color.fd_9e9e9e));
            bSet.setDrawValues(false);
            bSet.setDrawCircles(false);
            // The gray fill appears only outside scene mode, when the series is selected and tab 2
            // is active.
            if(FormatUtils.isEmpty(mRangeEntries)&&seldData&&selTab==2){
                bSet.setLineWidth(1.5f);
                bSet.setDrawFilled(true);
                bSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_sm_chart_fill_gray_1));
                bSet.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());
            }else{
                bSet.setDrawFilled(false);
            }
            if (selTab==2) {
                sets.add(bSet);
            } else {
                sets.add(0, bSet);
            }
        }
        // In scene mode the legend texts are grayed, and the range set fills a blue gradient from
        // the axis maximum.
        if(!FormatUtils.isEmpty(mRangeEntries)){
            //画期间线
            mTvLengedClick1.setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_text_3));
            mTvLengedClick11.setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_text_3));
            //name
            mTvBjzdhcName.setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_text_3));
            mTvBjzdhcNameClick.setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_text_3));
            LineDataSet set1 = new LineDataSet(mRangeEntries, "");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setLineWidth(1f);
            set1.setColor(getResources().getColor(R.color.cl_f5676c));
            set1.setHighlightEnabled(false);
            set1.setDrawCircles(false);
            set1.setDrawValues(false);
            set1.setDrawFilled(true);
            set1.setFillDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.bg_sdjd_fill_8193d0_to_ffffff));
            set1.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());
            sets.add(set1);
        }else{
            // Outside scene mode the bold state is resynced from the parent's flags.
            updateLegendStyle();
        }
        //画回撤曲线
        if (mZdhcEntries != null && mZdhcEntries.size() > 0) {
            LineDataSet bSet = new LineDataSet(mZdhcEntries, "");

            bSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            bSet.setLineWidth(1f);
            bSet.setColor(getResources().getColor(R.color.fd_f92d2d));
            bSet.setHighlightEnabled(true);
            bSet.setHighlightLineWidth(1f);
            bSet.setHighLightColor(getResources().getColor(R.color.fd_f92d2d));
            bSet.setDrawVerticalHighlightIndicator(true);
            bSet.setDrawHorizontalHighlightIndicator(false);
            bSet.setDrawCircles(false);
            bSet.setDrawValues(false);
            // The red fill appears only outside scene mode, on tab 1, when hasData is set or the
            // caller marked the series as selected.
            if(FormatUtils.isEmpty(mRangeEntries)&&((getDiagnosisFrag().hasData||seldData))&&selTab==1){
                bSet.setLineWidth(1.5f);
                bSet.setDrawFilled(true);
                bSet.setFillDrawable(getResources().getDrawable(R.drawable.bg_sm_chart_fill_red_1));
                bSet.setFillFormatter((dataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());
            }else{
                bSet.setDrawFilled(false);
            }
            if (selTab==1) {
                sets.add(bSet);
            } else {
                sets.add(0, bSet);
            }
        }
        LineData data = new LineData(sets);
        lineChart.setData(data);
        lineChart.invalidate();
        if(FormatUtils.isEmpty(mRangeEntries)){
            // The 100ms delay lets the chart finish its pending layout before pixel positions are
            // read. Scene mode hides all three overlays instead.
            lineChart.postDelayed(()-> updateRetraceFlag(), 100);
        }else{
            ViewUtils.setVisibilityIfChanged(mTvRetraceFlag, View.GONE);
            ViewUtils.setVisibilityIfChanged(mLayRetraceFlag, View.GONE);
            ViewUtils.setVisibilityIfChanged(mLineLimit, View.GONE);
        }

    }

    /**
     * Returns early if the views are not bound. If either value is empty it restores the default
     * title and clears the highlight; otherwise it shows the touched point's formatted percentages
     * and date.
     */
    public void setTitleInfo(String tvZdhcVal, String tvBjZdhcVal, String tvZdhcDateVal) {
        if (mLayTitle == null) return;
        if (StringUtils.isEmpty(tvZdhcVal) || StringUtils.isEmpty(tvBjZdhcVal)) {
            mLayTitle.setVisibility(View.VISIBLE);
            mLayTitleClick.setVisibility(View.GONE);
            lineChart.hideHighlight();
        } else {
            mLayTitle.setVisibility(View.GONE);
            mLayTitleClick.setVisibility(View.VISIBLE);
            mTvZdhc.setText(String.valueOf(FormatUtils.formatPercent(null, tvZdhcVal)));
            mTvBjzdhc.setText(String.valueOf(FormatUtils.formatPercent(null, tvBjZdhcVal)));
            mTvZdhcDate.setText(tvZdhcDateVal);
        }
    }

    private void setParentScrollEnabled(boolean enabled) {
        ViewParent p = rootLayout == null ? null : rootLayout.getParent();
        // Walks up from rootLayout to the nearest VerticalScrollView; with no such ancestor,
        // scrolling is left as it is.
        while (p != null && !(p instanceof VerticalScrollView)) {
            p = p.getParent();
        }
        if (p != null) {
            ((VerticalScrollView) p).setCanHScroll(enabled);
        }
    }

    @Override
    public void onClick(View view) {
        // Fund legend: clears the scene selection and range, selects tab 1, toggles hasData and
        // clears hasTimeSelect, so at most one legend flag is set after a click. The bus post then
        // triggers the redraw here through the observer.
        if (view.getId() == R.id.tv_lenged_click1) {
            mLegendCleared = false;
            if (mSensAdapter != null) {
                mSensAdapter.setSelectedPosition(-1);
            }
            mSelectedIndex = -1;
            mStartDate = null;
            mEndDate = null;
            getDiagnosisFrag().selectedTab = 1;
            getDiagnosisFrag().hasData = !getDiagnosisFrag().hasData;
            getDiagnosisFrag().hasTimeSelect = false;
            EventBus.getDefault().with("BUS_KEY_SM_SDJD_CHART_UI").postValue(1);

        } else if (view.getId() == R.id.tv_bjzdhc_name) {
            // Benchmark legend, mirroring the fund legend: selects tab 2, toggles hasTimeSelect
            // and clears hasData.
            mLegendCleared = false;
            if (mSensAdapter != null) {
                mSensAdapter.setSelectedPosition(-1);
            }
            mSelectedIndex = -1;
            mStartDate = null;
            mEndDate = null;
            getDiagnosisFrag().selectedTab = 2;
            getDiagnosisFrag().hasTimeSelect = !getDiagnosisFrag().hasTimeSelect;
            getDiagnosisFrag().hasData = false;
            EventBus.getDefault().with("BUS_KEY_SM_SDJD_CHART_UI").postValue(2);
        }
        // Updates the bold state right away instead of waiting for the bus-driven redraw.
        updateLegendStyle();
    }


    /**
     * Bold marks each legend whose parent flag is set.
     */
    private void updateLegendStyle() {
        if(getDiagnosisFrag().hasData){
            mTvLengedClick1.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            mTvLengedClick1.setTypeface(Typeface.DEFAULT);
        }
        if(getDiagnosisFrag().hasTimeSelect){
            mTvBjzdhcName.setTypeface(Typeface.DEFAULT_BOLD);
        }else{
            mTvBjzdhcName.setTypeface(Typeface.DEFAULT);
        }
    }


    /**
     * Gives the first chip a 15dp left inset and every chip 12dp of right spacing.
     */
    static class SpaceItemDecoration  extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Without a layout manager, no extra offsets are added.
            if(((LinearLayoutManager)parent.getLayoutManager())==null) return;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = DensityUtils.dp2px(15f);
            }
            outRect.right = DensityUtils.dp2px(12f);
        }
    }
}
