/*
 * Draws a drawdown line chart for a fund and its benchmark, with overlay views that mark the
 * maximum drawdown. showHistory is the entry point: it resets the detail title, then either shows
 * a no-data message or copies the drawdown value, range dates and label date into fields.
 * fillChartData then turns the items into two entry lists whose shared x values are the item
 * indexes. updateChart builds the datasets, taking fill and draw order from static tab and toggle
 * flags on FragSmQjfx that the legend clicks flip. After a short delay, refreshLimitFlags converts
 * limit-line positions to pixels to place the overlays, while touching the chart highlights a
 * point, fills the detail title and stops a parent VerticalScrollView from scrolling sideways.
 */
package com.evlavo.fund.simu.archive.sdjd;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.evlavo.fund.simu.entity.SimuDTHCItem;
import com.evlavo.fund.simu.entity.SimuQjfxHistory;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 回撤走势图形Frag
 */
public class FragSmQjfxRetrace extends AbsHbFrag implements View.OnClickListener {

    /**
     * Line chart holding the fund series and the benchmark series; its axes carry the dashed limit
     * lines that the overlay views are positioned against.
     */
    @BindView(R.id.lineChart)
    HbFundLineChart lineChart;

    /**
     * Default title row, hidden while a touched point's values are shown in mLayTitleClick.
     */
    @BindView(R.id.ll_title)
    View mLayTitle;
    /**
     * Fund value at the touched point, formatted by FormatUtils.
     */
    @BindView(R.id.tv_zt)
    TextView mTvZdhc;
    /**
     * Benchmark value at the touched point.
     */
    @BindView(R.id.tv_ldx)
    TextView mTvBjzdhc;
    /**
     * Date of the touched point.
     */
    @BindView(R.id.tv_user_date)
    TextView mTvZdhcDate;
    /**
     * Floating label placed through its FrameLayout margins: it shows the maximum drawdown under
     * the horizontal line, or the label date beside a range too narrow for mTvRetraceNestFlag.
     */
    @BindView(R.id.tv_retrace_flag)
    TextView mTvRetraceFlag;
    /**
     * Date text inside the range overlay, used only when the range is wider than 40dp; each
     * refresh resets it to INVISIBLE rather than GONE.
     */
    @BindView(R.id.tv_retrace_nest_flag)
    TextView mTvRetraceNestFlag;


    /**
     * Detail title shown while a point is highlighted; tapping it calls showDetail with show
     * false, which restores mLayTitle and clears the highlight.
     */
    @BindView(R.id.ll_title_click)
    View mLayTitleClick;

    /**
     * Legend entry for the fund series; clicking it toggles the fund fill and makes tab 1 current.
     */
    @BindView(R.id.tv_current_fund)
    TextView mTvCurrentFund;
    @BindView(R.id.tv_current_fund_click)
    TextView mTvCurrentFundClick;

    /**
     * Legend entry for the benchmark, with text from getBjjz; clicking it toggles the benchmark
     * fill and makes tab 2 current.
     */
    @BindView(R.id.tv_bjzdhc_name)
    TextView mTvBjzdhcName;
    /**
     * Benchmark name followed by a full-width colon, shown in the detail title.
     */
    @BindView(R.id.tv_bjzdhc_name_click)
    TextView mTvBjzdhcNameClick;
    /**
     * Single bar shown instead of the range overlay when the two vertical lines are 9dp apart or
     * closer.
     */
    @BindView(R.id.line_limit)
    View mLineLimit;
    /**
     * Overlay spanning the maximum drawdown range between the two vertical limit lines.
     */
    @BindView(R.id.ll_retrace_flag)
    View mLayRetraceFlag;

    /**
     * Maximum drawdown of the whole history as given by the result; it is matched as text against
     * each item's zdhc to find selectedIndex, and parsed for the horizontal limit line.
     */
    private String selectedZdhc;

    /**
     * Text shown by the range label; it comes from getZdhchfsj.
     */
    private String selectedDate;

    /**
     * Bounds of the maximum drawdown range; when both are non-empty the chart marks the range with
     * vertical lines instead of a horizontal line.
     */
    private String startDate, endDate;

    /**
     * Index of the first item whose zdhc equals selectedZdhc, or -1 when none matches or there is
     * no data; it is a float because it is used as a chart x value.
     */
    private float selectedIndex = -1;

    //chart 数据源
    private List<Entry> entries = new ArrayList<>();
    /**
     * Benchmark series, built in the same loop as entries, so both lists use the same x indexes
     * and carry the same item as data.
     */
    private List<Entry> bjEntries = new ArrayList<>();
    //x轴坐标
    private List<String> xLabels = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_qjfx_retrace;
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // Tapping the detail title returns to the default title.
        mLayTitleClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDetail(null, null, null, false);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base class's network-error state is shown first, and showHistory calls
        // dismissException once a result arrives. Chart styling is done here once, so later loads
        // only change the data, the axis bounds and the limit lines.
        showNetError();
        initChart();
    }


    /**
     * Resets the detail title first, so a highlight from earlier data is not left on screen.
     */
    void showHistory(SimuQjfxHistory result) {
        dismissException();
        showDetail(null, null, null, false);
        // A null result only replaces the chart data with the no-data message; unlike the
        // empty-array case in bindHistory, the entry lists and limit lines are left as they were.
        if (result == null) {
            // Paint for the no-data text: light grey, centered, 60dp.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffeeeeee);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(60f));
            lineChart.setData(null);
            lineChart.setPaint(paint, Chart.PAINT_INFO);
            lineChart.setNoDataText("暂无数据");
            lineChart.invalidate();

        } else {
            bindHistory(result);
        }

    }

    /**
     * Binds a non-null result: the legends get click listeners and fonts, then the chart is filled
     * or cleared depending on whether getDataArray has items.
     */
    private void bindHistory(SimuQjfxHistory result) {
        mTvCurrentFund.setOnClickListener(this);
        mTvBjzdhcName.setOnClickListener(this);
        updateTypefaces();
        mTvBjzdhcName.setText(result.getBjjz());
        mTvBjzdhcNameClick.setText(String.valueOf(result.getBjjz() + "："));
        if (result.getDataArray() != null && result.getDataArray().size() > 0) {

            // These fields must be set before bindChartData, because fillChartData matches items
            // against selectedZdhc, startDate and endDate, and drawLimitLines chooses its line
            // style from them.
            selectedZdhc = result.getZdhc();
            startDate = result.getZdhcStartDate();
            endDate = result.getZdhcEndDate();
            selectedDate = result.getZdhchfsj();
            bindChartData(result);
        } else {
            // With empty data, every piece of chart state is reset, including limit lines from an
            // earlier load, before the no-data message is shown.
            selectedIndex = -1;
            entries.clear();
            bjEntries.clear();
            xLabels.clear();
            lineChart.getAxisLeft().removeAllLimitLines();
            lineChart.getXAxis().removeAllLimitLines();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xffeeeeee);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Utils.convertDpToPixel(60f));
            lineChart.setData(null);
            lineChart.setPaint(paint, Chart.PAINT_INFO);
            lineChart.setNoDataText("暂无数据");
            lineChart.invalidate();
        }


    }

    /**
     * The entry lists and axis bounds are filled first, since refreshChart builds its datasets
     * from those lists.
     */
    private void bindChartData(SimuQjfxHistory result) {
        fillChartData(result.getDataArray());
        refreshChart();
    }

    /**
     * 初始化折线图
     */
    private void initChart() {
        ChartStyler.styleLineChart(lineChart);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawBorders(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setNeedDot(false);
        lineChart.setHighLightLineDash(false);
        lineChart.setNeedHighLightDot(true);
        lineChart.setHighLightDotColor(AppConstants.themeColors2[0]);
        lineChart.setHighLightDotRadius(7f);
        lineChart.setHighLightDotHoleColor(ContextCompat.getColor(getActivity(), R.color.white));
        lineChart.setHighLightDotHoleRadius(8f);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        leftAxis.setYOffset(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(0.5f);
        leftAxis.setGridColor(getResources().getColor(R.color.fd_horizontal_line));
        leftAxis.setAxisLineWidth(0.5f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));

        // Drawdowns are zero or negative, so the top of the left axis is fixed at 0; the fill
        // formatters in updateChart also use this maximum as the fill base. fillChartData sets the
        // bottom on each load.
        leftAxis.setAxisMaximum(0);
        leftAxis.setValueFormatter(new DecimalValueFormatter(0, true));
        // fillChartData replaces this count with one chosen from the axis minimum.
        leftAxis.setLabelCount(4, true);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineWidth(0.5f);
        xAxis.setAxisLineColor(getResources().getColor(R.color.fd_horizontal_line));
        xAxis.setTextColor(getResources().getColor(R.color.fd_text_3));
        // Exactly two labels are forced at the ends of the x axis; the formatter maps x 0 to the
        // first date and any other value to the last date.
        xAxis.setLabelCount(2, true);
        xAxis.setValueFormatter((value, axis) -> {
            // With no data, xLabels is empty, get throws, and the label falls back to an empty
            // string.
            try {
                if (value == 0) {
                    return xLabels.get(0);
                } else {
                    return xLabels.get(xLabels.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        });

        lineChart.setTouchImmediate(true);
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {

            // While a finger is on the chart, the enclosing VerticalScrollView is told not to
            // scroll sideways, so horizontal drags move the highlight instead.
            @Override
            public void onTouchActiveChanged(boolean hasActiveTouch) {
                setHorizontalScrollEnabled(!hasActiveTouch);
            }

            // index is used as a position in entries, which matches the x values because
            // fillChartData sets each entry's x to its list index. All three values come from the
            // item attached as entry data, so the fund and benchmark values shown belong to the
            // same item.
            @Override
            public void onSingleFingerHighlight(int eventButtonState, int index) {
                Entry e = entries.get(index);
                String zdhc = ((SimuDTHCItem) e.getData()).getZdhc();
                String bjzdhc = ((SimuDTHCItem) e.getData()).getBjzdhc();
                String zdhcDate = ((SimuDTHCItem) e.getData()).getZdhcDate();
                showDetail(zdhc, bjzdhc, zdhcDate, true);
            }

            // Two-finger highlight is not handled.
            @Override
            public void onTwoFingerHighlight(int eventButtonState, int valuePerWidth) {
            }
        });


    }

    /**
     * 设置 chart 原始数据
     *
     * @param list
     */
    private void fillChartData(List<SimuDTHCItem> list) {
        // All derived state is reset before the loop, so a load with fewer items or no matching
        // range keeps nothing from the earlier load.
        selectedIndex = -1;
        entries.clear();
        bjEntries.clear();
        xLabels.clear();
        // A null list counts as empty: the loop is skipped, min stays 0 and the axis minimum
        // becomes 0.
        int size = list == null ? 0 : list.size();
        SimuDTHCItem item;
        // min starts at 0 and only decreases, so the axis minimum is never above 0, even when
        // every value is positive.
        float min = 0, index, selectedStart = 0, selectedEnd = 0;
        for (int i = 0; i < size; i++) {
            item = list.get(i);
            try {
                // Only the first and last dates are kept, to match the two forced x-axis labels; a
                // single item adds one label, which the formatter then uses for both ends.
                if (i == 0 || i == (size - 1)) {
                    xLabels.add(item.getZdhcDate());
                }
                //最大回撤
                float val = NumberUtils.parseGroupedFloat(item.getZdhc(), 0);
                index = i;
                entries.add(new Entry(index, val, item));
                //比较基准
                float val2 = NumberUtils.parseGroupedFloat(item.getBjzdhc(), 0);
                bjEntries.add(new Entry(index, val2, item));
                if (min > val) {
                    min = val;
                }
                if (min > val2) {
                    min = val2;
                }

                //选中位置
                if (selectedIndex == -1 && StringUtils.isEqual((Object) selectedZdhc, (Object) item.getZdhc())) {
                    selectedIndex = index;

                }
                // Start and end take the last item with a matching date; if a date matches
                // nothing, its index stays 0.
                if (!StringUtils.isEmpty(startDate) && !StringUtils.isEmpty(endDate)) {
                    if (StringUtils.isEqual((Object) startDate, (Object) item.getZdhcDate())) {
                        selectedStart = index;

                    }
                    if (StringUtils.isEqual((Object) endDate, (Object) item.getZdhcDate())) {
                        selectedEnd = index;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //最小值放大 1.1 倍后向下取整到 10 的倍数
        float leftMin = min * 1.1f;
        // Example: min -23.5 gives leftMin -25.85; (int)(-2.585) truncates toward zero to -2,
        // minus 1 gives -3, so leftMin becomes -30. A value already on a multiple of 10, including
        // 0, is kept as is.
        if (leftMin % 10 != 0) {
            leftMin = ((int) (leftMin / 10) - 1) * 10;
        }
        lineChart.getAxisLeft().setAxisMinimum(leftMin);
        // The count spaces the labels evenly from leftMin to 0. -30 is divisible by 3 and gets 4
        // labels (0, -10, -20, -30). -40 fails the 3 test but is divisible by 4, so it gets 5
        // labels every 10. -50 fails both and gets 6 labels every 10.
        int count = 6;
        if (leftMin % 3 == 0) {
            count = 4;
        } else if (leftMin % 4 == 0) {
            count = 5;
        }
        lineChart.getAxisLeft().setLabelCount(count, true);

        // Passes the indexes of the range dates; drawLimitLines reads selectedZdhc, startDate and
        // endDate from the fields.
        drawLimitLines(selectedStart, selectedEnd);
    }

    /**
     * 绘制 虚线
     *
     * @param selectedIndex
     * @param selectedEnd
     */
    private void drawLimitLines(float selectedIndex, float selectedEnd) {
        LimitLine llHorizontal;
        int dashLine = DensityUtils.dp2px(2);
        // Limit lines from an earlier load are cleared on both axes, so only one marking style
        // remains; refreshLimitFlags picks its branch by which axis has lines.
        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.getXAxis().removeAllLimitLines();

        //无回撤区间日期且有最大回撤时画水平线，否则画区间竖线
        if ((StringUtils.isEmpty(startDate) || StringUtils.isEmpty(endDate)) && !StringUtils.isEmpty(selectedZdhc)) {
            // Horizontal line on the left axis at the parsed maximum drawdown; unparsable text
            // places it at 0.
            float val = NumberUtils.parseGroupedFloat(selectedZdhc, 0f);
            llHorizontal = new LimitLine(val, "");
            llHorizontal.setLineColor(getResources().getColor(R.color.cl_f55f65));
            llHorizontal.setLineWidth(0.8f);
            llHorizontal.enableDashedLine(dashLine, dashLine, 0f);
            lineChart.getAxisLeft().addLimitLine(llHorizontal);
        } else {
            // When both indexes are 0, no range date matched (or both matched the first item), and
            // no vertical line is drawn; the parameter selectedIndex here is the range start, not
            // the field.
            if (selectedIndex != 0 || selectedEnd != 0) {
                llHorizontal = new LimitLine(selectedIndex, "");
                llHorizontal.setLineColor(getResources().getColor(R.color.cl_f55f65));
                llHorizontal.setLineWidth(0.8f);
                llHorizontal.enableDashedLine(dashLine, dashLine, 0f);
                lineChart.getXAxis().addLimitLine(llHorizontal);

                llHorizontal = new LimitLine(selectedEnd, "");
                llHorizontal.setLineColor(getResources().getColor(R.color.cl_f55f65));
                llHorizontal.setLineWidth(0.8f);
                llHorizontal.enableDashedLine(dashLine, dashLine, 0f);
                lineChart.getXAxis().addLimitLine(llHorizontal);
            }
        }

    }

    /**
     * 刷新划线标记
     */
    private void refreshLimitFlags() {
        // This runs after a delay, so the activity may be gone or finishing by then.
        if(getActivity() == null || getActivity().isFinishing()){
            return;
        }
        // Every overlay is hidden first; each branch below shows only what applies.
        mLineLimit.setVisibility(View.GONE);
        mLayRetraceFlag.setVisibility(View.GONE);
        mTvRetraceFlag.setVisibility(View.GONE);
        mTvRetraceNestFlag.setText("");
        mTvRetraceNestFlag.setVisibility(View.INVISIBLE);

        // The dataset at index 0 is the benchmark unless the benchmark list is empty or tab 2 is
        // current. Only pixel x positions are taken from its entries, and both series share x
        // indexes, so either series serves.
        LineDataSet dataSetChart = (LineDataSet) lineChart.getLineData().getDataSetByIndex(0);

        // Left-axis limit lines mean the horizontal style; its label is shown only when
        // selectedIndex is not -1, that is, when some item's zdhc equals selectedZdhc.
        if ((null != lineChart.getAxisLeft().getLimitLines()) && (lineChart.getAxisLeft().getLimitLines().size() > 0)) {
            //最大回撤水平线标签
            if (selectedIndex != -1) {
                List<LimitLine> limitLines = lineChart.getAxisLeft().getLimitLines();
                MPPointD pixels0 = lineChart.getTransformer(dataSetChart.getAxisDependency()).getPixelForValues(selectedIndex, limitLines.get(0).getLimit());
                mTvRetraceFlag.setVisibility(View.VISIBLE);
                mTvRetraceFlag.setText(String.valueOf("最大回撤：" + selectedZdhc + "%"));
                // pixels and pixels2 are the pixel x positions of the first and last points, the
                // left and right edges of the plotted range.
                MPPointD pixels = lineChart.getPixelForValues(0, 0, dataSetChart.getAxisDependency());
                MPPointD pixels2 = lineChart.getPixelForValues(dataSetChart.getEntryCount() - 1, 0, dataSetChart.getAxisDependency());
                AppLog.logTagged("pixelsRight", pixels2.x + "-" + pixels.x + "=" + (pixels2.x - pixels.x));
                int tvWidth = ViewUtils.getMeasuredSize(mTvRetraceFlag)[0];

                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTvRetraceFlag.getLayoutParams();
                // The label sits 3dp below the horizontal line's pixel y.
                params.topMargin = (int) (pixels0.y + DensityUtils.dp2px(3f));
                // Keeps the label inside the plot. Example with a 120px label and the first point
                // at x 40: a target at x 80 is within 60 of the left edge, so the label starts at
                // 40. Near the right edge the label ends at the last point; otherwise it is
                // centred on the target x.
                if (pixels0.x - pixels.x <= tvWidth / 2) {
                    params.leftMargin = (int) (pixels.x);
                } else if (pixels2.x - pixels0.x <= tvWidth / 2) {
                    params.leftMargin = (int) (pixels2.x - tvWidth);
                } else {
                    params.leftMargin = (int) (pixels0.x - tvWidth / 2);
                }
                mTvRetraceFlag.setLayoutParams(params);
            }


        } else {
            // Exactly two vertical lines means drawLimitLines marked a range.
            if (lineChart.getXAxis().getLimitLines() != null && lineChart.getXAxis().getLimitLines().size() == 2) {
                //最大回撤区间范围画线
                List<LimitLine> limitLines = lineChart.getXAxis().getLimitLines();
                // Entries are looked up by the lines' x values to get their pixel x; only x is
                // used below.
                Entry start = dataSetChart.getEntryForXValue(limitLines.get(0).getLimit(), 0f);
                MPPointD pixels = lineChart.getTransformer(dataSetChart.getAxisDependency()).getPixelForValues(start.getX(), start.getY());
                Entry end = dataSetChart.getEntryForXValue(limitLines.get(1).getLimit(), 0f);
                MPPointD pixels1 = lineChart.getTransformer(dataSetChart.getAxisDependency()).getPixelForValues(end.getX(), end.getY());
                AppLog.logTagged("pixels", pixels1.x + "-" + pixels.x + "=" + (pixels1.x - pixels.x));
                // Wider than 9dp: the range overlay is inset 1px from each line. Otherwise, a bar
                // of the exact width is shown instead.
                if (pixels1.x - pixels.x > DensityUtils.dp2px(9f)) {
                    //画两条线和花范围
                    mLayRetraceFlag.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayRetraceFlag.getLayoutParams();
                    params.width = (int) (pixels1.x - pixels.x - 2);
                    params.leftMargin = (int) (pixels.x + 1);
                    mLayRetraceFlag.setLayoutParams(params);
                } else {
                    //画一条线
                    mLineLimit.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLineLimit.getLayoutParams();
                    params.width = (int) (pixels1.x - pixels.x);
                    params.leftMargin = (int) (pixels.x);
                    mLineLimit.setLayoutParams(params);
                }

                //回撤标签
                if (pixels1.x - pixels.x > DensityUtils.dp2px(40f)) {
                    // Wider than 40dp: the date fits inside the overlay.
                    mTvRetraceNestFlag.setVisibility(View.VISIBLE);
                    mTvRetraceNestFlag.setText(String.valueOf(selectedDate));
                } else {
                    mTvRetraceFlag.setVisibility(View.VISIBLE);
                    mTvRetraceFlag.setText(String.valueOf(selectedDate));
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTvRetraceFlag.getLayoutParams();
                    // The outside label goes 5dp right of the range when the range starts in the
                    // left half of the screen width less 20dp, and otherwise 5dp left of it.
                    if (pixels.x < (SysUtils.getWidth(getActivity()) - DensityUtils.dp2px(20f)) / 2) {
                        params.leftMargin = (int) (pixels1.x + DensityUtils.dp2px(5f));
                    } else {
                        params.leftMargin = (int) (pixels.x - ViewUtils.getMeasuredSize(mTvRetraceFlag)[0] - DensityUtils.dp2px(5f));
                    }

                }
            }

        }


    }

    /**
     * 更新图形
     */
    private void updateChart(boolean isChanged) {
        // Returns when the fragment is not attached, since colours and drawables come from the
        // activity.
        if (!isAdded()) return;

        // The order of dataSets decides drawing order, with later sets drawn over earlier ones.
        // The fund set is added first either way. The benchmark is then appended when tab 2 is
        // current and put in front otherwise, giving [fund, benchmark] for tab 2 and [benchmark,
        // fund] for any other tab.
        List<ILineDataSet> dataSets = new ArrayList<>();
        LineDataSet dataSet;
        if (entries != null && entries.size() > 0) {
            // create a dataset and give it a type
            dataSet = new LineDataSet(entries, "");

            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setLineWidth(1f);

            dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.fd_f92d2d));
            //highlight
            dataSet.setHighlightEnabled(true);
            dataSet.setHighlightLineWidth(1f);
            dataSet.setHighLightColor(ContextCompat.getColor(getActivity(), R.color.fd_f92d2d));
            dataSet.setDrawVerticalHighlightIndicator(true);
            dataSet.setDrawHorizontalHighlightIndicator(false);
            dataSet.setDrawCircles(false);
            dataSet.setDrawValues(false);
            // The fill reaches up to the axis maximum, 0, so the shaded area lies between the line
            // and the zero level.
            dataSet.setFillFormatter((dataSetLineDataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());

            // The fund line is filled and thickened when its toggle is on with tab 1 current, or
            // when the caller passes isChanged true, which refreshChart does when neither toggle
            // is on.
            if ((1 == FragSmQjfx.sCurrentTab && FragSmQjfx.sIncomeChanged) || isChanged) {
                dataSet.setLineWidth(1.3f);
                dataSet.setDrawFilled(true);
                dataSet.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_chart_fill_red_1));
            } else {
                dataSet.setDrawFilled(false);
            }
            if (FragSmQjfx.sCurrentTab == 1) {
                dataSets.add(dataSet);
            } else {
                dataSets.add(0, dataSet);
            }
        }

        if (bjEntries != null && bjEntries.size() > 0) {
            // create a dataset and give it a type
            dataSet = new LineDataSet(bjEntries, "");
            dataSet.setMode(LineDataSet.Mode.LINEAR);
            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet.setHighlightEnabled(false);
            dataSet.setColor(ContextCompat.getColor(getActivity(), R.color.fd_9e9e9e));
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(1f);
            dataSet.setDrawCircles(false);
            dataSet.setFillFormatter((dataSetLineDataSet, dataProvider) -> lineChart.getAxisLeft().getAxisMaximum());
            // The benchmark is filled only when its toggle is on with tab 2 current.
            if (FragSmQjfx.sCurrentTab == 2 && FragSmQjfx.sRetraceChanged) {
                dataSet.setLineWidth(1.3f);
                dataSet.setDrawFilled(true);
                dataSet.setFillDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_sm_chart_fill_7d7f87_1));
            } else {
                dataSet.setDrawFilled(false);
            }
            if (FragSmQjfx.sCurrentTab == 2) {
                dataSets.add(dataSet);
            } else {
                dataSets.add(0, dataSet);
            }


        }


        // With both lists empty, the chart gets LineData with no datasets.
        LineData lineData = new LineData(dataSets);
        lineChart.setData(lineData);
        lineChart.invalidate();


        //延迟 100ms 再画线和放标签
        lineChart.postDelayed(() -> refreshLimitFlags(), 100);

    }


    /**
     * 显示底线详情
     *
     * @param zdhc
     * @param bjzdhc
     * @param zdhcDate
     * @param show     是否现实详情页 否则显示默认值
     */
    public void showDetail(String zdhc, String bjzdhc, String zdhcDate, boolean show) {
        // mLayTitle is null before the views are bound, so calls made before then do nothing.
        if (mLayTitle == null) {
            return;
        }
        // show true fills the detail title with the touched point; false restores the default
        // title and removes the chart highlight.
        if (show) {
            mLayTitle.setVisibility(View.GONE);
            mLayTitleClick.setVisibility(View.VISIBLE);
            mTvZdhc.setText(String.valueOf(FormatUtils.formatValue(null, zdhc)));
            mTvBjzdhc.setText(String.valueOf(FormatUtils.formatValue(null, bjzdhc)));
            mTvZdhcDate.setText(zdhcDate);
        } else {
            mLayTitle.setVisibility(View.VISIBLE);
            mLayTitleClick.setVisibility(View.GONE);
            lineChart.hideHighlight();
        }
    }

    private void setHorizontalScrollEnabled(boolean enabled) {
        // Walks up from the fragment's root view to the nearest VerticalScrollView; if there is
        // none, nothing changes.
        ViewParent parent = rootLayout == null?null: rootLayout.getParent();
        while (parent != null && (!(parent instanceof VerticalScrollView))) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((VerticalScrollView) parent).setCanHScroll(enabled);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicking a legend flips its own toggle, clears the other toggle and sets the current
        // tab; the flags are static on FragSmQjfx, so every instance shares them. Example: with
        // both toggles off, clicking the fund sets sIncomeChanged true and tab 1, so the fund is
        // filled and its legend bold; clicking it again turns both toggles off.
        if (id == R.id.tv_current_fund) {
            FragSmQjfx.sIncomeChanged = !FragSmQjfx.sIncomeChanged;
            FragSmQjfx.sRetraceChanged = false;
            FragSmQjfx.sCurrentTab = 1;
            // Passing false lets the flags alone decide which series is filled.
            updateChart(false);
            updateTypefaces();
        } else if (id == R.id.tv_bjzdhc_name) {
            FragSmQjfx.sIncomeChanged = false;
            FragSmQjfx.sRetraceChanged = !FragSmQjfx.sRetraceChanged;
            FragSmQjfx.sCurrentTab = 2;
            updateChart(false);
            updateTypefaces();
        }
    }

    /**
     * The bold legend marks which toggle is on; with both off both legends are normal, even though
     * refreshChart then fills the fund series.
     */
    private void updateTypefaces() {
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
     * Returns before the views are bound. With either toggle on, fill follows the flags; with both
     * off, the fund series is filled.
     */
    public void refreshChart() {
        if (lineChart == null) {
            return;
        }
        if (FragSmQjfx.sIncomeChanged) {
            updateChart(false);
        } else if (FragSmQjfx.sRetraceChanged) {
            updateChart(false);
        } else {
            updateChart(true);
        }
        updateTypefaces();
    }

}
