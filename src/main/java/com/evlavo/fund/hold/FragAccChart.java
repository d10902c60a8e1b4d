/*
 * Shows a line chart of a fund's cumulative profit and a text line for the date and amount under
 * the finger. parseArguments reads the fund code and asks for the data, and onReqNetFinished only
 * handles replies of requestType. On success, renderAccInfo has the hold repository fill
 * accEntries and xLabels and then draws the chart. On failure, the empty state is shown. Selecting
 * a point updates the text and swaps in a renderer that draws that point. Finger-touch changes
 * post to a shared scroll-enabled flag, so the page stops scrolling while the chart is being
 * touched.
 */
package com.evlavo.fund.hold;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.chart.AxisLabelCalc;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.DecimalValueFormatter;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.chart.mpchart.line.LineChartRenderer2;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.DailyAccInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragAccChart extends AbsHbFrag implements IReqNetFinished {
    @BindView(R.id.chartView)
    HbFundLineChart mLineChart;
    @BindView(R.id.pb)
    ProgressBar mProgress;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.lay_acc_detail)
    LinearLayout mLayAccDetail;

    /**
     * Sent with the request and compared with the reply's handle type, so replies for other
     * request types are ignored.
     */
    private final int requestType = 3;
    private List<String> xLabels = new ArrayList<>();

    private List<Entry> accEntries = new ArrayList<>();
    /**
     * Makes the first-tap analytics event fire at most once per fragment instance.
     */
    boolean hasLoggedClick = false;

    /**
     * Reused for each highlight, so it holds only the latest selected entry.
     */
    private List<Entry> selectedEntries = new ArrayList<>();

    public FragAccChart() {
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.lay_accumulated_line_chart;
    }

    @Override
    protected void initViews(View rootView, Bundle sis) {
        initChartStyle();
        mLineChart.setHighLightLineDash(false);

        mLineChart.setCustomGestureSingleTap(true);
        // Clears any existing highlight before the chart is used.
        mLineChart.highlightValue(null, true);
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Posts true to the shared scroll flag, undoing the disable set during touch.
                RepositoryProvider.getHoldRepository().getScrollEnabled().postValue(true);
                highlightEntry(e);
            }
            @Override
            public void onNothingSelected() {
            }
        });
        mLineChart.setCustomFingerTouchEnable(true, false);
        mLineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(int indexTop, int indexBottom) {
            }

            @Override
            public void onTwoFingerHighlight(int index1, int index2) {
            }

            @Override
            public void onTouchActiveChanged(boolean active) {
                // Scrolling is disabled while a finger is active on the chart and enabled again
                // when it lifts.
                RepositoryProvider.getHoldRepository().getScrollEnabled().postValue(!active);
            }
        });
    }

    @Override
    protected void parseArguments(Bundle arguments) {
        //设置代码、获取数据
        if (null != arguments) {
            String fundCode = arguments.getString("IT_VALUE_2");
            // Data is only requested when arguments exist, using IT_VALUE_2 as the fund code and
            // "2" as the range.
            requestAccData(fundCode, "2");
        }
    }

    private void requestAccData(String fundCode, String ranges) {
        FundTradeApi.requestSingleDailyAccumuProfit(UserCache.getCurrentUser().getHboneNo(),
                fundCode, ranges, requestType, this);
    }

    private void renderAccInfo(DailyAccInfo dailyAccInfo) {
        // Both lists are cleared because convertAccData fills the same list objects that the
        // formatter and updateDateText read later.
        xLabels.clear();
        accEntries.clear();
        RepositoryProvider.getHoldRepository().convertAccData(dailyAccInfo, accEntries, xLabels) 
                .compose(bindLifecycle()).subscribe(new PrintErrorObserver() {
            @Override
            public void onNext(Object obj) {
                updateChart((Boolean) obj);
            }

            public void updateChart(Boolean hasData) {
                // Because resetDefaultValue is true, only the hint text is shown and the index is
                // not used. The hasData value is also not used.
                updateDateText(accEntries.size() - 1, true);
                drawAccChart(accEntries, xLabels);
            }
        });
    }

    /**
     * 绘制累计收益折线图
     *
     * @param smDailyChartEntries x轴：日期，y轴：累计收益数据
     * @param smDailyChartXLabels x轴标签
     */
    public void drawAccChart(List<Entry> smDailyChartEntries, List<String> smDailyChartXLabels) {

        mProgress.setVisibility(View.GONE);
        if (mLineChart == null) return;
        mLineChart.setVisibility(View.VISIBLE);

        // Null and empty lists both take the empty-state path.
        int emptyMonthSize = smDailyChartEntries == null ? 0 : smDailyChartEntries.size();
        if (emptyMonthSize == 0) {
            showEmptyChart();
            return;
        }

        LineDataSet mLineDataSet = new LineDataSet(smDailyChartEntries, "累计收益");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(1.5f);
        mLineDataSet.setCircleRadius(2.5f);
        mLineDataSet.setCircleColor(Color.parseColor("#7487c5"));
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setHighlightEnabled(true);
        mLineDataSet.setDrawHorizontalHighlightIndicator(false);
        mLineDataSet.setHighLightColor(Color.parseColor("#4b4e61"));
        mLineDataSet.setColor(Color.parseColor("#7487c5"));
        mLineDataSet.setDrawValues(false);
        mLineDataSet.setMode(LineDataSet.Mode.LINEAR);

        //只有一个点，需要绘制出圆点
        if (smDailyChartEntries.size() == 1) {
            mLineDataSet.setDrawCircles(true);
        } else {
            mLineDataSet.setDrawCircles(false);
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(mLineDataSet);
        LineData data = new LineData(dataSets);

        // The loop stops at the first nonzero y. BigDecimal comparison treats 0.0 and -0.0 as
        // equal.
        boolean isAllZeros = true;
        for (Entry item : smDailyChartEntries) {
            if (BigDecimal.ZERO.compareTo(new BigDecimal(item.getY())) != 0) {
                isAllZeros = false;
                break;
            }
        }

        //如果全为0固定Y轴区间
        if (isAllZeros) {
            // An all-zero series would give min equal to max, so a fixed -1 to 1 range is used
            // instead.
            setZeroAxisRange(mLineChart);
        } else {
            float min = (float) mLineDataSet.getYMin();
            float max = (float) mLineDataSet.getYMax();
            Log.i("FragAccChart", "drawAccmulatedLineChart， min: " + min
                    + ", max: " + max);
            drawAxisRange(min, max);
        }
        mLineChart.setData(data);
        mLineChart.setBackgroundColor(Color.parseColor("#ffffff"));
        // Only the first and last x positions get labels. With 30 entries, x = 0 shows xLabels[0],
        // x = 29 shows xLabels[1], and the rest are blank. With a single entry, x = 0 takes the
        // first branch.
        mLineChart.getXAxis().setValueFormatter((value, axis) -> {
            if (value == 0 && smDailyChartXLabels.size() > 0) {
                //第一个点
                return smDailyChartXLabels.get(0);
            } else if (value == smDailyChartEntries.size() - 1 && smDailyChartXLabels.size() > 1) {
                return smDailyChartXLabels.get(1);
            }
            return "";
        });
        //刷新图表
        mLineChart.invalidate();
        mLineChart.setVisibility(View.VISIBLE);
    }

    //Y轴全为0 固定Y轴坐标区间 -1 ~ 1
    private void setZeroAxisRange(final HbFundLineChart lineChatView) {
        lineChatView.getAxisLeft().setAxisMinimum(-1.0f);
        lineChatView.getAxisLeft().setAxisMaximum(1.0f);
        //Y轴标签个数
        lineChatView.getAxisLeft().setLabelCount(5, true);
        //十进制Y轴标签格式化
        lineChatView.getAxisLeft().setValueFormatter(new DecimalValueFormatter(2, false));
    }

    /**
     * 显示空图表
     */
    public void showEmptyChart() {
        mProgress.setVisibility(View.GONE);

        if (mLineChart != null) {
            mLineChart.setVisibility(View.VISIBLE);
            ChartStyler.showEmptyState(mLineChart);
        }

        //隐藏日期收益面板
        mLayAccDetail.setVisibility(View.GONE);
    }

    /**
     * With resetDefaultValue true, it shows the hint. With a valid index, it shows that entry's
     * date and signed profit, colored red, green or neutral by sign. With an index out of range,
     * it hides the chart.
     */
    private void updateDateText(int index, Boolean resetDefaultValue) {
        if (resetDefaultValue) {
            mTvDate.setText("点击可查看任意日期累计收益");
        } else if (accEntries.size() > 0 && accEntries.size() > index) {
            DailyAccBean bean = (DailyAccBean) accEntries.get(index).getData();
            String dailyDate = bean.getDate();
            String dailyProfit = bean.getProfit();
            String strAmount = FormatUtils.formatSigned(dailyProfit, null, "0", false);
            //累计收益
            String mNameDate = String.format("%1s累计收益(元) %2s", DateUtils.formatDate(dailyDate, "yyyyMMdd", "yyyy-M-d"), strAmount);

            SpanBuilder spanBuilder = new SpanBuilder(mNameDate);

            final int dailyProfitZeroComp = (NumberUtils.parseBigDecimal(dailyProfit)).compareTo(BigDecimal.ZERO);
            int color;
            if (dailyProfitZeroComp == 0) {
                color = mTvDate.getContext().getResources().getColor(com.evlavo.lib.utils.R.color.fd_unbiased_black);
            } else {
                color = dailyProfitZeroComp > 0 ? mTvDate.getContext().getResources().getColor(com.evlavo.lib.utils.R.color.fd_rise_red) :
                        mTvDate.getContext().getResources().getColor(com.evlavo.lib.utils.R.color.fd_fall_green);
            }

            // Only the trailing amount is colored. A 30-character text ending in a 6-character
            // amount gets the span from 24 to 30.
            spanBuilder.setColorSpan(mNameDate.length() - strAmount.length(), mNameDate.length(), color, false);
            spanBuilder.applyTo(mTvDate);
        } else {
            mLineChart.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies whose handle type differs from requestType are ignored.
        if (result.mReqOpt.getHandleType() == requestType) {
            if (result.isSuccess()) {
                renderAccInfo(((DailyAccInfo) result.mData));
            } else { //无数据
                showEmptyChart();
            }
        }
    }

    private void initChartStyle() {
        ChartStyler.styleLineChart(mLineChart);
        mLineChart.getAxisLeft().setSpaceTop(20.0f);
        mLineChart.getAxisLeft().setSpaceBottom(20f);
        mLineChart.setDrawTopBorder(false);
        //隐藏chart描述
        mLineChart.getDescription().setEnabled(false);
        //不绘制默认背景网格
        mLineChart.setCustomGridBgStyle(true);
        mLineChart.getAxisLeft().setDrawGridLines(true);
        mLineChart.getAxisLeft().enableGridDashedLine(5, 5, 0);
        //Y轴标签格式化
        mLineChart.getAxisLeft().setValueFormatter(new DecimalValueFormatter(2, false));
        mLineChart.getAxisRight().setEnabled(false); // 隐藏右Y轴
        //标签颜色，中灰色
        mLineChart.getXAxis().setTextColor(0xFFBBBDCB);
        //X轴2个标签 折线图上下边界标签
        mLineChart.getXAxis().setLabelCount(2, true);
    }

    public void highlightEntry(Entry entry) {
        if (!hasLoggedClick) {
            AnalyticsHelper.trackEventVarargs(getContext(), "77230", new String[0]);
            hasLoggedClick = true;
        }
        // The entry's x is used as its index in accEntries, so entries must have x values equal to
        // their positions.
        int index = (int) entry.getX();
        updateDateText(index, false);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();

        // 高亮数据点--对应于原始数据entries的位置索引
        selectedEntries.clear();
        selectedEntries.add(entry);

        LineDataSet mLineDataSet = new LineDataSet(selectedEntries, "");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setDrawCircles(true);
        mLineDataSet.setDrawCircleHole(false);
        mLineDataSet.setCircleColor(0xFFFF5736);
        mLineDataSet.setCircleRadius(3.0f);

        dataSets.add(mLineDataSet);
        //自定义渲染高亮点--折线点的渲染
        mLineChart.setRenderer(new LineChartRenderer2(mLineChart, mLineChart.getAnimator(), mLineChart.getViewPortHandler(), dataSets));
        mLineChart.invalidate();
    }

    private void drawAxisRange(float min, float max) {
        // calcLabels returns, in this order, the axis minimum, axis maximum, label count and
        // number of decimal places for the labels.
        float[] axis = AxisLabelCalc.calcLabels(min, max);
        Log.i("FragAccChart", "drawAxisRight， labels: " + Arrays.toString(axis));
        mLineChart.getAxisLeft().setAxisMinimum(axis[0]);
        mLineChart.getAxisLeft().setAxisMaximum(axis[1]);
        mLineChart.getAxisLeft().setLabelCount((int) axis[2], true);
        mLineChart.getAxisLeft().setValueFormatter(new DecimalValueFormatter((int) axis[3], false));
    }

}
