/*
 * This fragment shows a user's income as a total, four product-group amounts and a line chart of
 * daily accumulated profit that can be tapped to inspect one day. loadData sends three
 * asynchronous requests (hold summary, range income, daily income), each tagged with a handle
 * type. onReqNetFinished reads that tag and either toggles the simulation-actions text, fills the
 * amount views, or rebuilds the chart through reloadData. Years read from the daily dates drive
 * the period tab menu and a four-column year grid, which are rebuilt only once. accumulatedMode is
 * set when a range request is sent and read by updateIncomeViews and onClick.
 */
package com.evlavo.fund.property;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.component.widgets.VerticalScrollView;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.chart.mpchart.AxisValueFormatter;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.chart.mpchart.line.HbLineChartRenderer;
import com.evlavo.fund.entity.DailyAccBean;
import com.evlavo.fund.entity.HoldAssetInfo;
import com.evlavo.fund.entity.RangeAccBean;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.widgets.PropertyItemLayout;
import com.evlavo.lib.utils.ColorSpanBuilder;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.Logger;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TextViewUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The fragment is its own click listener, network callback for all three requests and tab listener
 * for the period menu; only the public fund row is registered for clicks.
 */
public class FragAccumulatedIncome extends AbsHbFrag implements View.OnClickListener, IReqNetFinished, TipsGroupView.OnTabSelectListener {

    /**
     * Holds either a hint or the selected day's date and profit. When empty it is made INVISIBLE
     * rather than GONE, so the layout keeps its space.
     */
    @BindView(R.id.tv_date_select) TextView tvDateSelect;

    /**
     * Tabs 0 to 2 send query types "1" to "3". Index 3 opens the year grid or queries the only
     * known year.
     */
    @BindView(R.id.incomeSlt) TipsGroupView   mTimeSectionSlt;
    @BindView(R.id.mScrollView) VerticalScrollView mScrollView;
    @BindView(R.id.tvAccTips) TextView mTvAccTips;
    @BindView(R.id.tvTotalIncome) TextView mTvTotalIncome;
    @BindView(R.id.tvSimuActions) TextView mTvSimuActions;
    //产品分组布局
    @BindView(R.id.pil_piggy) PropertyItemLayout mItemPiggyLayout;
    @BindView(R.id.pil_huoqi_plus) PropertyItemLayout mItemHuoQiPlusLayout;
    @BindView(R.id.pil_dingqi) PropertyItemLayout mItemDingQiLayout;
    @BindView(R.id.pil_gm_fund) PropertyItemLayout mItemFundLayout;

    @BindView(R.id.chartView) HbFundLineChart mLineChart;
    @BindView(R.id.pb) ProgressBar mProgressBar;
    /**
     * Year picker grid. It is shown only while tab 3 is selected and more than one year is known.
     */
    @BindView(R.id.gv) CustGridView mGv;
    /**
     * Latest range-income reply. It is null before the first reply and after a failed one, and
     * then every amount view shows "--".
     */
    RangeAccBean             rangeAcc;
    /**
     * These handle types go out with each request and come back in onReqNetFinished to tell
     * replies apart. requestHoldAsset passes the literal 2, so its reply matches typeHoldAsset
     * only while the two values agree.
     */
    private final int          typeDaily   = 0;
    private final int          typeRange   = 1;
    private final int          typeHoldAsset = 2;
    /**
     * Last daily list received. It is the source for chart entries, axis labels and the year list.
     */
    private List<DailyAccBean> dailyAccList;

    /**
     * Chart points whose x is the item's index in dailyAccList. reloadData clears them before each
     * rebuild because buildEntries only appends.
     */
    private List<Entry> incomeEntries = new ArrayList<>();
    private String      chartTitle    = "累计收益";

    /**
     * Holds zero to two labels: the dates of the first and the last daily item, when those items
     * have a date. The x-axis formatter reads them by position.
     */
    private List<String> dateLabels = new ArrayList<>();

    /**
     * Distinct years taken from the first four characters of daily dates. The list is never
     * cleared here, so years from later replies are appended after the one-time descending sort.
     */
    private ArrayList<String> yearList       = new ArrayList<>();
    /**
     * Makes the sort and the menu rebuild in handleDailyList happen only once.
     */
    private boolean           yearListSorted = false;

    /**
     * 标识当前为累计收益(true)还是区间收益(false)
     */
    private boolean accumulatedMode = true;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_accumulated_income;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The group rows start out not clickable. Only the fund row gets a listener, and
        // updateIncomeViews decides whether it may be tapped.
        mItemPiggyLayout.setTitle("活期");
        mItemHuoQiPlusLayout.setTitle("活期+");
        mItemDingQiLayout.setTitle("定期");
        mItemFundLayout.setTitle("公募基金");
        mItemPiggyLayout.setClickable(false);
        mItemHuoQiPlusLayout.setClickable(false);
        mItemDingQiLayout.setClickable(false);
        mItemFundLayout.setClickable(false);

        // setOnClickListener makes the view clickable again. The row stays clickable until
        // updateIncomeViews runs, which is why onClick rechecks its conditions.
        mItemFundLayout.setOnClickListener(this);


        ChartStyler.styleLineChart(mLineChart);

        mLineChart.setDrawTopBorder(false);
        // 开启背景
        mLineChart.setCustomGridBgStyle(true);

        mLineChart.getAxisLeft().setDrawGridLines(true);
        // A dashed grid line of 5 drawn and 5 blank units, with phase 0.
        mLineChart.getAxisLeft().enableGridDashedLine(5, 5, 0);
        mLineChart.getAxisLeft().setValueFormatter(new AxisValueFormatter(2, false));
        // hide the right axis
        mLineChart.getAxisRight().setEnabled(false);


        // Forcing exactly two labels places them at the chart's minimum and maximum x. The
        // formatter below turns those two ends into the stored date labels.
        mLineChart.getXAxis().setLabelCount(2, true);

        // x = 0 gives the first label and x = incomeEntries.size() - 1 gives the second, while any
        // other value is blank. For example, with 30 entries, x = 0 shows the first date and x =
        // 29 shows the last. With a single entry, size - 1 is also 0, so the first branch wins.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 0 && dateLabels.size() > 0) {
                    return dateLabels.get(0);
                }
                if (value == incomeEntries.size() - 1 && dateLabels.size() > 1) {
                    return dateLabels.get(1);
                }
                return "";
            }
        });

        // The date line starts hidden until a chart is drawn.
        setDateText("");
    }


    /**
     * Logs the text, shows it, and hides the view whenever the text is empty.
     */
    private void setDateText(CharSequence text){
        Logger.debug("DateIncomeSelect", "dateAndIncome: " + text);
        tvDateSelect.setText(text);
        if (StringUtils.isEmpty(text.toString())){
            tvDateSelect.setVisibility(View.INVISIBLE);
        } else {
            tvDateSelect.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws one marker at the selected entry by installing a new renderer built on a one-point
     * dataset, which replaces any earlier marker. A null entry installs an empty dataset, which
     * clears the marker but leaves the date text for the caller to reset. It then shows the date
     * and profit, with the profit coloured by sign.
     */
    @SelfCalled
    @TraceDebug
    private void drawSelect(Entry selectEntry){
        // Skips drawing and resource lookups once the host activity is gone or closing.
        if (getActivity() == null || getActivity().isFinishing()){
            return;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> selectEntries = new ArrayList<>();

        selectEntries.clear();
        if (selectEntry != null){
            selectEntries.add(selectEntry);
        }
        LineDataSet selectDataSet = new LineDataSet(selectEntries, "");
        selectDataSet.setDrawCircles(true);
        selectDataSet.setDrawCircleHole(false);
        selectDataSet.setCircleColor(0xFFFF5736);
        selectDataSet.setCircleRadius(3.0f);
        dataSets.add(selectDataSet);

        mLineChart.setRenderer(new HbLineChartRenderer(mLineChart, mLineChart.getAnimator(),
                mLineChart.getViewPortHandler(), dataSets));
        mLineChart.invalidate();

        if (selectEntry != null && selectEntry.getData() instanceof DailyAccBean){
            DailyAccBean selectData = (DailyAccBean) selectEntry.getData();
            // Reformats the bean's yyyyMMdd date into yyyy-M-d, dropping leading zeros on month
            // and day.
            String dateStr = DateUtils.formatDate(selectData.getDate(), "yyyyMMdd", "yyyy-M-d");
            // A null or non-numeric profit string falls back to zero, as in chart building.
            BigDecimal profitBig = NumberUtils.parseBigDecimal(selectData.getProfit());
            String profitStr = ProfitDetailMapper.formatAmount(profitBig, false);
            String dateAndIncome = dateStr + "累计收益(元) " + profitStr;

            CharSequence finalShow = dateAndIncome;

            // The profit is the suffix of the string, so its span runs from the length difference
            // to the end. For example, a 25-character string ending in a 5-character amount is
            // coloured from 20 to 25.
            int startIndex = dateAndIncome.length() - profitStr.length();
            ColorSpanBuilder profitBuilder = new ColorSpanBuilder(finalShow);
            // A positive profit gets the rise colour and a negative one the fall colour. Exactly
            // zero leaves finalShow as the plain, uncoloured string.
            if (profitBig.doubleValue() > BigDecimal.ZERO.doubleValue()){
                int color =  getResources().getColor(com.evlavo.lib.utils.R.color.fd_rise_red);
                profitBuilder.addColorSpan(startIndex, dateAndIncome.length(), color, false);
                finalShow = profitBuilder.build();
            } else if (profitBig.doubleValue() < BigDecimal.ZERO.doubleValue()){
                int color =  getResources().getColor(com.evlavo.lib.utils.R.color.fd_fall_green);
                profitBuilder.addColorSpan(startIndex, dateAndIncome.length(), color, false);
                finalShow = profitBuilder.build();
            }

            setDateText(finalShow);
        }

    }

    /**
     * Both this hook and setUserVisibleHint report the page view, so it is tracked by whichever
     * visibility path the host fragment uses.
     */
    protected void onVisible() {
        reportPageView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            reportPageView();
        }
    }

    private void reportPageView() {
        AnalyticsHelper.trackPage(getActivity(), "FragAccumulatedIncome");
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // Tabs are built before the requests are sent. Until the replies arrive, the grid is
        // hidden, the view is scrolled to the top and, with rangeAcc still null, the amounts show
        // "--".
        setupTimeMenu(true);
        requestData();
        mGv.setVisibility(View.GONE);
        mScrollView.scrollTo(0, 0);
        updateIncomeViews();
    }

    /**
     * All three requests run at the same time. Replies can arrive in any order and each one
     * updates only its own views.
     */
    private void requestData() {
        requestHoldAsset();

        // Query type "1" is the accumulated view, with no path, fund type or year filter.
        requestRangeIncome("", "", "1", "");
        requestDailyIncome("", "", "1", "");
    }

    private void requestHoldAsset() {
        FundTradeApi.requestHoldSummary645(UserCache.getCurrentUser().getHboneNo(), 2, this);
    }

    private void requestDailyIncome(String path, String fundType, String queryType, String year) {
        // The progress bar is hidden only when the daily reply arrives, whether it succeeds or
        // fails.
        mProgressBar.setVisibility(View.VISIBLE);
        FundTradeApi.requestDailyAccumuProfit(UserCache.getCurrentUser().getHboneNo(), path, fundType, queryType,
            year, typeDaily, this);
    }

    private void requestRangeIncome(String path, String fundType, String queryType, String year) {
        // The mode is fixed when the request is sent, not when the reply arrives, so the labels
        // follow the last mode requested.
        if (StringUtils.isEqual((Object) "1", (Object) queryType)){
            //查询类型为1时为累计收益，否则为区间收益
            accumulatedMode = true;
        } else {
            accumulatedMode = false;
        }
        FundTradeApi.requestRangeAccumuProfit(UserCache.getCurrentUser().getHboneNo(), path, fundType, queryType,
            year, typeRange, this);
    }

    private void updateIncomeViews(){
        if (accumulatedMode){
            mTvAccTips.setText("累计收益（元）");
        } else {
            mTvAccTips.setText("区间收益（元）");
        }

        // An empty string with the "--" placeholder covers a missing rangeAcc.
        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getTotal() : "", mTvTotalIncome, "--", false);

        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getPiggy() : "", mItemPiggyLayout.getItemTotalAmtView(),
                "--", false);
        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getPiggy() : "", mItemPiggyLayout.getItemTotalAmtView(),
                "--", false);
        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getInsur() : "", mItemHuoQiPlusLayout.getItemTotalAmtView(),
                "--", false);
        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getFixed() : "", mItemDingQiLayout.getItemTotalAmtView(),
                "--", false);
        TextViewUtils.setAmountText(rangeAcc != null ? rangeAcc.getPubFund() : "", mItemFundLayout.getItemTotalAmtView(),
                "--", false);

        // The fund row becomes tappable only when the public fund amount is nonzero and the mode
        // is accumulated. An unparsable amount counts as 0 here.
        if (rangeAcc != null && NumberUtils.parseFloat(rangeAcc.getPubFund(), 0) != 0 && accumulatedMode){
            mItemFundLayout.setMoreArrowVisibility(View.VISIBLE);
            mItemFundLayout.setClickable(true);
        } else {
            mItemFundLayout.setMoreArrowVisibility(View.GONE);
            mItemFundLayout.setClickable(false);
        }
    }

    private void updateSimuActions(HoldAssetInfo holdAssetInfo){
        // Shown only when the hold info has a non-empty simulation fund count greater than zero. A
        // null reply hides the view.
        boolean simuVisible = holdAssetInfo != null
                && !StringUtils.isEmpty(holdAssetInfo.getSimuFundCount()) && Integer.parseInt(holdAssetInfo.getSimuFundCount()) > 0;
        if (simuVisible){
            mTvSimuActions.setVisibility(View.VISIBLE);
        } else {
            mTvSimuActions.setVisibility(View.GONE);
        }
    }

    /**
     * Turns yyyyMMdd labels into yyyy-M-d form. With two labels, both are reformatted only when
     * each is longer than four characters. A single label is always reformatted.
     */
    private void handleDateList(){
        Logger.debug("AccIncome", "handleDateList");
        if (dateLabels != null && dateLabels.size() > 1) {

            final String firstDate = dateLabels.get(0);
            final String lastDate = dateLabels.get(dateLabels.size() - 1);
            if (firstDate.length() > 4 && lastDate.length() > 4) {
                dateLabels.set(0, DateUtils.formatDate(firstDate, "yyyyMMdd", "yyyy-M-d"));
                dateLabels.set(dateLabels.size() - 1, DateUtils.formatDate(lastDate, "yyyyMMdd", "yyyy-M-d"));
            }
        } else if (dateLabels != null && dateLabels.size() == 1){
            final String firstDate = dateLabels.get(0);
            dateLabels.set(0, DateUtils.formatDate(firstDate, "yyyyMMdd", "yyyy-M-d"));
        }
    }

    /**
     * Renders the line from incomeEntries and installs the custom touch handling that drives
     * drawSelect.
     */
    private void drawChart() {
        Logger.debug("AccIncome", "drawChart");
        if (mLineChart == null){
            Logger.debug("AccIncome", "drawChart, return since mLineChart is null");
            setDateText("");
            return;
        }

        // An empty entry list clears the date text and switches the chart to its no-data look.
        if ((incomeEntries == null ? 0 : incomeEntries.size()) == 0){
            Logger.debug("AccIncome", "drawChart, return since size of mIncomeDateList is 0");
            setDateText("");
            showNoDataChart();
            return;
        }

        setDateText("点击可查看任意日期累计收益");
        //折线样式设置
        LineDataSet lineDataSet = new LineDataSet(incomeEntries, chartTitle);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1.5f);
        lineDataSet.setCircleRadius(2.5f);
        //拐点内部带圆孔
        lineDataSet.setCircleColor(Color.parseColor("#7487c5"));
        lineDataSet.setDrawCircleHole(true);
        //支持选中高亮
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(Color.parseColor("#7487c5"));
        lineDataSet.setColor(Color.parseColor("#7487c5"));
        //不绘制值
        lineDataSet.setDrawValues(false);
        // 折线模式
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);


        //只有一个点时画出拐点
        if (incomeEntries != null && incomeEntries.size() == 1){
            lineDataSet.setDrawCircles(true);
        } else {
            lineDataSet.setDrawCircles(false);
        }


        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);

        LineData data = new LineData(dataSets);
        mLineChart.setData(data);

        mLineChart.setTouchImmediate(false);
        //开启自定义手指触摸
        mLineChart.setCustomFingerTouchEnable(true, false);
        mLineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean scrollLocked) {
                //触摸图表时禁止外层滚动
                if (scrollLocked){
                    mScrollView.setCanHScroll(false);
                } else {
                    mScrollView.setCanHScroll(true);
                }
            }

            @Override
            public void onSingleFingerHighlight(int fitIndex, int xPOs) {
                Logger.debug("CustomTouch", String.format("onFitSingleTouchIndex, index: %d, xPOs: %d",
                    fitIndex, xPOs));
                // The bound comes from dailyAccList, but the entry is read from incomeEntries. The
                // two sizes match only when every daily item has a date.
                if (fitIndex >= 0 && fitIndex < dailyAccList.size()){
                    Entry selectEntry = incomeEntries.get(fitIndex);
                    if (selectEntry == null){
                        Logger.debug("CustomTouch", "selectEntry is null");
                        return;
                    }
                    drawSelect( selectEntry);
                } else {
                    Logger.debug("CustomTouch", "mIncomeDateList is empty");
                }
            }

            @Override
            public void onTwoFingerHighlight(int preIndex, int sufIndex) {
                Logger.debug("CustomTouch", String.format("onFitDoubleTouchIndexs, preIndex: %d, sufIndex: %d", preIndex,
                    sufIndex));
            }
        });

        mLineChart.invalidate();
    }

    /**
     * Clears the chart data and sets the paint, text and background used for the empty state. It
     * does nothing if the chart view is missing.
     */
    private void showNoDataChart() {
        if (mLineChart != null){
            mLineChart.clear();

            //设置无数据画笔样式
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(Color.parseColor("#E1E1E1"));
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize( Utils.convertDpToPixel(30));
            mLineChart.setPaint(p, 7);
            mLineChart.setNoDataText("暂无数据");
            mLineChart.setBackgroundColor(Color.parseColor("#F6F6F6"));
            mLineChart.invalidate();

        }
    }

    /**
     * Profits that cannot be parsed become 0. Items with an empty date are skipped, but x stays
     * the list index, so a skipped item leaves a gap. For example, if item 1 of 3 has no date, the
     * entries have x = 0 and x = 2.
     */
    private void buildEntries() {
        if (dailyAccList != null) {
            int size = (dailyAccList == null ? 0 : dailyAccList.size());
            for (int i = 0; i < size; i++) {
                DailyAccBean holdBean = dailyAccList.get(i);
                float value = NumberUtils.parseFloat(holdBean.getProfit(), 0);

                if (StringUtils.isEmpty(holdBean.getDate())) {
                    continue;
                }
                incomeEntries.add(new Entry(i, value, holdBean));
            }
        }
    }


    /**
     * With isInit, tabs come from income__menu and tab 0 is selected. Otherwise the tabs are
     * rebuilt once the years are known: with more than one year they use the drawer setting and
     * the year grid, and with one year or none they use income__menu1.
     */
    private void setupTimeMenu(boolean isInit) {
        if (isInit){
            mTimeSectionSlt.initTabs(getResources().getStringArray(R.array.income__menu), this);
            mTimeSectionSlt.selectTab(0);
        } else {
            mTimeSectionSlt.removeAllViews();
            if (yearList.size() > 1) {
                mTimeSectionSlt.setDrawer(3);
                mTimeSectionSlt.initTabs(getResources().getStringArray(R.array.income__menu), this);
                mTimeSectionSlt.selectTab(0);

                YearGridAdapter mAdapter = new YearGridAdapter();
                mGv.setAdapter(mAdapter);
                mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A picked year queries type "4" with that year, relabels tab 3 with the
                        // year plus the suffix, and hides the grid.
                        requestRangeIncome(  "", "", "4",  yearList.get(position));
                        requestDailyIncome(  "", "", "4",  yearList.get(position));
                        mTimeSectionSlt.updateTab(3, yearList.get(position) + "年度");
                        mGv.setVisibility(View.GONE);

                    }
                });
            } else {
                mTimeSectionSlt.initTabs(getResources().getStringArray(R.array.income__menu1), this);
                mTimeSectionSlt.selectTab(0);
            }
        }
    }

    /**
     * Clears the old points and labels, then rebuilds them from dailyAccList. handleDateList needs
     * the labels that handleDailyList collects, and drawChart needs the entries from buildEntries.
     */
    private void reloadData(){
        dateLabels.clear();
        incomeEntries.clear();

        handleDailyList(dailyAccList);
        buildEntries();
        handleDateList();
        drawChart();
    }


    /**
     * Labels are added only for index 0 and size - 1 when those items have a date. If the first
     * item has no date, the last date sits at index 0 and the formatter shows it at x = 0. With
     * one item, the single index matches both conditions but is added only once.
     */
    private void handleDailyList(List<DailyAccBean> holdList){
        int size = holdList == null ? 0 : holdList.size();
        dateLabels = new ArrayList<>();

        for (int i = 0; i < size; i++){
            // The year is cut from the date before the empty-date check below. A date that is null
            // or shorter than four characters yields no year.
            String date = holdList.get(i).getDate();
            // A date that is null or shorter than four characters gives no year, but that item can
            // still receive a label or an entry below.
            String year = (date != null && date.length() >= 4) ? date.substring(0, 4) : null;
            if (year != null && !yearList.contains(year)) {
                yearList.add(year);
            }

            if (!StringUtils.isEmpty(holdList.get(i).getDate())){
                if (i == 0 || i == size - 1){
                    dateLabels.add(holdList.get(i).getDate());
                }
            }
        }

        // Sorting reverses a numeric comparator. For example, compare(10, 12) returns -2, so after
        // reversal 12 comes before 10. The menu is rebuilt right after the first reply that yields
        // any year.
        if (!yearListSorted && yearList.size() > 0) {
            YearComparator comp = new YearComparator();
            Comparator<Object> descComparator = Collections.reverseOrder(comp);
            Collections.sort(yearList, descComparator);
            setupTimeMenu(false);
            yearListSorted = true;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the fragment has lost its activity are dropped.
        if (getActivity() == null){
            return;
        }

        int type = result.mReqOpt.getHandleType();
        if (type == typeDaily) {//累计收益
            mProgressBar.setVisibility(View.GONE);
            // On failure, the no-data chart is shown, but dailyAccList and the entries from the
            // previous reply are kept.
            if (!result.isSuccess() || result.mData == null) {
                showNoDataChart();
            } else {
                dailyAccList = (List<DailyAccBean>) result.mData;
                reloadData();
            }
        } else if (type == typeRange) {// 区间收益
            if (result.isSuccess()){
                rangeAcc = (RangeAccBean) result.mData;
                updateIncomeViews();
            } else {
                // A failed reply clears the stored range data, so the amounts fall back to "--".
                rangeAcc = null;
                updateIncomeViews();
            }
        }  else if (type == typeHoldAsset) {//持仓资产
            // The hold reply is used without a success check, and a null payload hides the
            // simulation actions.
            updateSimuActions((HoldAssetInfo) result.mData);
        }
    }

    public boolean shouldCache() {
        return false;
    }

    /**
     * The comparator is typed on Object so that Collections.reverseOrder can wrap it into a
     * Comparator<Object>. It parses each string as an int and subtracts, which stays far from int
     * overflow for four-digit values.
     */
    class YearComparator implements java.util.Comparator<Object> {
        @Override
        public int compare(Object first, Object second) {
            return compareYears((String) first, (String) second);
        }

        public int compareYears(String first, String second) {
            int min = Integer.parseInt(first);
            int max = Integer.parseInt(second);
            return min - max;
        }
    }

    @Override
    public void onClick(View v) {
        // These are the same conditions that updateIncomeViews uses to make the row clickable, so
        // a tap on a zero amount or in range mode does nothing.
        if (v.getId() == R.id.pil_gm_fund && rangeAcc != null && accumulatedMode && NumberUtils.parseFloat(rangeAcc.getPubFund(), 0) != 0){
            ActivityLauncher.startFragment(this, AtyEmpty.class, FragGmIncomList.class.getName(), BundleBuilder.create("基金累计收益"), 0);
        }
    }

    @Override
    public void onTabSelect(int index) {
        Logger.debug("AccIncome", "itemOnClick, position: " + index);

        setDateText("");
        drawSelect((Entry)null);
        mLineChart.clearTouchState();
        if (index < 3) {
            // Tab index 0, 1 or 2 becomes query type "1", "2" or "3". Tab 3 is reset to its
            // default label when the year grid exists, so an earlier year choice is no longer
            // shown.
            requestRangeIncome(  "", "", String.valueOf(index + 1), "");
            requestDailyIncome(  "", "", String.valueOf(index + 1), "");
            if (yearList != null && yearList.size() > 1) {
                mTimeSectionSlt.updateTab(3, "选择区间");
            }
            mGv.setVisibility(View.GONE);
        } else {
            if (yearList != null && yearList.size() > 1) {
                Logger.debug("AccIncome", "itemOnClick, mYearList size big than 1");
                mGv.setVisibility(View.VISIBLE);
                // Posting the scroll lets it run after the now-visible grid has been laid out, so
                // scrolling to the bottom reaches it. No request is sent until a year is picked.
                mScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScrollView.fullScroll(VerticalScrollView.FOCUS_DOWN);
                    }
                });
                setDateText("点击可查看任意日期累计收益");


            } else if (yearList != null && yearList.size() == 1) {
                Logger.debug("AccIncome", "itemOnClick, mYearList size is 1");
                // With exactly one known year, tab 3 sends query type "4" for that year at once,
                // without showing the grid.
                requestRangeIncome(  "", "", String.valueOf(index + 1), yearList.get(0));
                requestDailyIncome(  "", "", String.valueOf(index + 1), yearList.get(0));
            } else{
                Logger.debug("AccIncome", "itemOnClick, mYearList is null, or size less than 1");
            }
        }
    }

    /**
     * Chooses each cell's border drawable so that the four-column grid shows inner dividers but no
     * outer edge on the right or bottom.
     */
    private class YearGridAdapter extends BaseAdapter {
        int pageCount; //行数，每行4个
        boolean singleRow;

        public YearGridAdapter(){
            // Rows are found by rounding up. For example, 10 years need 3 rows and 8 years need 2.
            // The count is taken once, when the adapter is built.
            pageCount = (yearList.size() % 4 == 0) ? (yearList.size() / 4) : (yearList.size() / 4 + 1);
            singleRow = hasFewYears();
        }


        @Override
        public int getCount() {
            return yearList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv1;

            if (convertView == null) {
                tv1 = new TextView(getActivity());
                // setHeight takes pixels, so the cell height does not scale with screen density.
                tv1.setHeight(100);
                tv1.setGravity(Gravity.CENTER);
            } else {
                tv1 = (TextView) convertView;
            }

            if (singleRow){
                //特殊处理单行
                if (position == yearList.size() - 1){
                    tv1.setBackgroundResource(R.drawable.fd_bg_item_no_frame);
                } else {
                    tv1.setBackgroundResource(R.drawable.fd_bg_item_right);
                }
            } else {
                // address is the 1-based position, mod is its column (0 for the rightmost) and
                // page is its row, rounded up. For example, with 10 years, position 7 gives
                // address 8, mod 0 and row 2, which is not the last row, so the cell gets a
                // bottom-only border. Position 9 gives address 10, mod 2 and row 3, the last row,
                // so it gets a right border.
                int address = position + 1;
                int mod = address % 4;
                int page = (mod == 0) ? (address / 4) : (address / 4 + 1);

                //非最后一行带底边框
                if (page < pageCount) {
                    if (mod == 0) { //最右一列只有底边框
                        tv1.setBackgroundResource(R.drawable.fd_bg_item_bottom);

                    } else {
                        tv1.setBackgroundResource(R.drawable.fd_bg_item_right_bottom);
                    }

                    //最后一行没有底边框
                } else {

                    if (mod == 0) {//底下没框，最右边也没框
                        tv1.setBackgroundResource(R.drawable.fd_bg_item_no_frame);
                    } else {
                        tv1.setBackgroundResource(R.drawable.fd_bg_item_right);
                    }
                }
            }
            tv1.setText(yearList.get(position) + "年度");
            return tv1;
        }

        private boolean hasFewYears() {
            return yearList != null && yearList.size() < 4;
        }
    }
}
