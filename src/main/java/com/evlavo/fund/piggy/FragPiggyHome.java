/*
 * Shows the piggy-bank home screen: loading fires up to four tagged requests, and onReqNetFinished
 * routes each result by its handle type to a handler that stores the entity and refreshes the
 * views. Property results fill the balance, in-transit, frozen and settled amounts and the
 * available-balance flag; product info fills the yield texts and the save/draw flags; income
 * results build a seven-bar chart whose listeners update the latest-income labels and swipe line.
 * Activity results and page events re-request only the affected data. Click handling reads flags
 * and entities that stay at their defaults until the matching request succeeds.
 */
package com.evlavo.fund.piggy;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.chart.mpchart.bar.OnHighlightPositionListener;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.CurrentPlanSummary;
import com.evlavo.fund.entity.EstimatesIncomeItem;
import com.evlavo.fund.entity.EstimatesIncomes;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.entity.PiggyProperty;
import com.evlavo.fund.widgets.PiggyHomeSwipeForChart;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 零钱罐首页
 *
 */
public class FragPiggyHome extends AbsHbFrag implements IReqNetFinished {

    /**
     * These constants are the tags passed to each API call and matched against
     * result.mReqOpt.getHandleType() in onReqNetFinished, so each value must stay distinct and
     * match its case in both switches.
     */
    private final static int TYPE_PROPERTY = 1;
    private final static int TYPE_PRODUCT_INFO = 2;
    private static final int TYPE_PLAN_SUMMARY = 3;// 金零钱余额+我的收益
    private static final int TYPE_INCOME = 4;    // 预估收益


    /**
     * Views bound by ButterKnife from the layout named in getLayoutId.
     */
    @BindView(R.id.layout_property)
    LinearLayout layoutProperty;
    @BindView(R.id.tv_piggy_total_amt)
    TextView mTvPiggyTotalAmt;
    @BindView(R.id.tv_piggy_on_way)
    TextView mTvPiggyOnway;
    /**
     * Displays the reserved frozen amount through CustCardAdapter.showFrozenAmount in
     * updatePropertyView.
     */
    @BindView(R.id.tv_poundage_free)
    TextView tvAmtFrozen;
    @BindView(R.id.tv_settle_amt)
    TextView mTvSettleAmt;
    @BindView(R.id.tv_guide_tips_t0)
    TextView tvGuideTipsT0;
    /**
     * Made visible in initViews and hidden once the income result arrives or showNoData runs.
     */
    @BindView(R.id.pb)
    ProgressBar mPb;

    @BindView(R.id.tv_save_money)
    TextView mTvSaveMoney;
    @BindView(R.id.tv_piggy_seven_date)
    TextView mTvPiggySevenDate;
    @BindView(R.id.tv_piggy_seven_income)
    TextView mTvPiggySevenIncome;
    @BindView(R.id.tv_piggy_seven_share)
    TextView mTvPiggySevenShare;
    @BindView(R.id.tv_draw_money)
    TextView mTvDrawMoney;
    @BindView(R.id.tv_day_income_date)
    TextView mTvDayIncomeDate;
    @BindView(R.id.tv_day_income_rate)
    TextView mTvDayIncomeRate;
    @BindView(R.id.chart)
    HbBarChart mHbBarChart;
    @BindView(R.id.swiper_line)
    PiggyHomeSwipeForChart mSwiperLine;


    /**
     * Each entity holds the latest successful result of its request and stays null until then;
     * productInfo is handed to the balance-detail page.
     */
    private PiggyProductInfo productInfo;
    private PiggyProperty piggyProperty;
    private CurrentPlanSummary planSummary;        //金零钱余额+我的收益


    /**
     * canSave and canDraw are true only when the product flags equal 1; hasAvailableBalance is
     * true only when the available amount parses above zero.
     */
    private boolean canSave;
    private boolean hasAvailableBalance = false;
    private boolean canDraw;
    ViewPlanSaveDrawRender planSaveRender;
    /**
     * Formatted sum of the settled and unsettled amounts, passed to the income tab; null until a
     * property result arrives.
     */
    private String totalIncome = null;
    /**
     * Set by load; once true, onReqNetRetry only shows a toast instead of reloading.
     */
    private boolean requested = false;
    //X轴显示的日期
    private ArrayList<String> dates = new ArrayList<>();
    /**
     * barEntries and dates are parallel: entry i sits at x = i and dates.get(i) is its label.
     */
    private ArrayList<BarEntry> barEntries = new ArrayList<>();

    /**
     * Set true once any rendered bar has nonzero income; renderChart uses it to choose the axis
     * maximum.
     */
    boolean hasIncome = false;


    /**
     * Items currently drawn, oldest first, so the last element is the latest income.
     */
    private List<EstimatesIncomeItem> incomeItems = new ArrayList<>();    //预估收益

    private static final int HIGHLIGHT_COLOR = 0xffffaf32;
    private static final int BAR_COLOR = 0xff7487c5;

    /**
     * Last highlight position reported by the chart, used to skip repeated updates for the same
     * bar.
     */
    private float lastBarPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.com_list_piggy_head_dq;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The progress bar stays up until the income result is handled.
        mPb.setVisibility(View.VISIBLE);
        setupChart(mHbBarChart);
        planSaveRender = new ViewPlanSaveDrawRender(this);
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        // With no network, no request is sent and the chart shows the empty state.
        if (FundApp.getApp().netError()) {
            showToast("暂无网络", false);
            showNoData();
        } else {
            load();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used when opening the balance detail, so returning from it
        // refreshes the property; 103 refreshes the plan summary.
        if (requestCode == 102) {   //余额明细返回
            requestData(TYPE_PROPERTY);
        } else if (requestCode == 103) {
            requestData(TYPE_PLAN_SUMMARY);
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_what_help) {
            H5Navigator.startPage(this, "HELP_NEW", null, "我的资产", "2");
        }
        return super.onOptionsItemSelected(item);
    }

    private void load() {
        // Set before requesting so that a later retry callback does not start a second full load.
        requested = true;
        requestAllData();
    }

    public boolean onReqNetRetry(int tag, int curCount) {
        // Reloads only when no load has run, the tag is above 1 and this is the first retry; in
        // every other case a toast is shown. Always returns true.
        if(requested || tag <= 1 || curCount > 1){
            showToast("网络不给力，请检查你的网络", false);
        }else {
            load();
        }
        return true;
    }

    private void requestAllData() {
        // Every result handled in onReqNetFinished calls showLoadingDialog(null, 0) before
        // dispatching.
        showLoadingMsg("正在请求...", false, false);
        requestData(TYPE_PLAN_SUMMARY);
        requestData(TYPE_PROPERTY);
        requestData(TYPE_PRODUCT_INFO);
        requestData(TYPE_INCOME);
    }

    private void requestData(int type) {
        // Without an hbone number nothing is requested, not even product info, whose call does not
        // take it.
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (!StringUtils.isEmpty(hboneNo)) {
            switch (type) {
                case TYPE_PLAN_SUMMARY:
                    FundTradeApi.requestHuoqiNext(hboneNo, type, new NetCallback(this, this));
                    break;
                case TYPE_PROPERTY:
                    AccountApi.queryPiggyProperty(hboneNo, type, new NetCallback(this,this));
                    break;

                case TYPE_PRODUCT_INFO:
                    FundTradeApi.requestPiggyProductInfo(type, new NetCallback(this, this));
                    break;
                case TYPE_INCOME:
                    // The handler draws at most seven items from this response, padding with zero
                    // bars when fewer arrive.
                    FundTradeApi.requestPiggyBankIncome(hboneNo, "30", null, type,new NetCallback(this, this));
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View view) {
        int vid = view.getId();
        if (vid == R.id.lay_dayincome) {
            openIncomeTab(0);
        } else if (vid == R.id.lay_piggy_home_seven) {
            openIncomeTab(1);
        } else if (vid == R.id.lay_piggy_home_share) {
            openIncomeTab(2);
        } else if (vid == R.id.lay_piggy_home_total) {
            if (piggyProperty != null) {
                // Unparseable amounts fall back to 0, so the detail page opens only when the
                // balance or settled amount is nonzero.
                boolean hasBalance = NumberUtils.parseGroupedFloat(piggyProperty.getBalanceAmt(), 0) != 0;
                boolean hasSettled = NumberUtils.parseGroupedFloat(piggyProperty.settledAmt, 0) != 0;

                if (hasSettled || hasBalance) {
                    // Request code 102 makes onActivityResult refresh the property when this page
                    // returns.
                    RouterHelper.launchFrag(this, "/gm/FragCurBankList", BundleBuilder.build("活期资产明细", "IT_ENTITY", productInfo),
 102);
                }
            }
        } else if (vid == R.id.tv_draw_money) {
            // When canDraw is false the click does nothing here; without available balance the
            // click is consumed with a toast and super is skipped.
            if (canDraw) {
                if(!hasAvailableBalance) {
                    showToast("没有可用余额", false);
                    return true;
                }
                H5Navigator.startPage(this, "TI_DRAW_MONEY", null, null);
            }
        } else if (vid == R.id.tv_save_money) {
            if (canSave) {
                H5Navigator.startPage(this, "TI_SAVE_MONEY", null, null);
            }
        }
        return super.onXmlBtClick(view);
    }

    private void openIncomeTab(int calendarType) {
        // calendarType is 0, 1 or 2 depending on which tile was clicked, and is passed as IT_TYPE
        // together with totalIncome.
        RouterHelper.launchFrag(this, "/gm/FragPiggyIncomeTab", BundleBuilder.build(null, "totalIncome", totalIncome, "IT_TYPE", Integer.valueOf(calendarType)));
    }


    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Runs for every result, including one that arrives after the fragment lost its activity;
        // that result is then dropped by the check below.
        showLoadingDialog(null, 0);
        if(getActivity() == null) {
            return;
        }

        int reqType = result.mReqOpt.getHandleType();
        switch (reqType) {
            case TYPE_PLAN_SUMMARY:
                updatePlanSummary(result);
                break;
            case TYPE_PROPERTY:
                handlePropertyResult(result);
                break;


            case TYPE_PRODUCT_INFO:
                handleProductInfoResult(result);
                break;
            case TYPE_INCOME:
                handleIncomeResult(result);
                // Hidden after the income result whether it succeeded or not.
                mPb.setVisibility(View.GONE);
                break;
        }
    }

    private void updatePlanSummary(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            planSummary = (CurrentPlanSummary) result.mData;
            // planSaveRender is created in initViews, so it exists before any result can arrive.
            planSaveRender.bindSummary(planSummary);
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }

    private void handlePropertyResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            piggyProperty = (PiggyProperty) result.mData;
            updatePropertyView(piggyProperty);
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }

    private void handleProductInfoResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            productInfo = (PiggyProductInfo) result.mData;
            updateProductView(productInfo);
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }

    private void handleIncomeResult(ReqResult<ReqNetOpt> result){
        if (result.isSuccess()) {
            EstimatesIncomes estimatesIncomes = (EstimatesIncomes) result.mData;
            if (estimatesIncomes != null) {
                ArrayList<EstimatesIncomeItem> list = estimatesIncomes.getmList();
                // A successful response with a null list leaves the chart unchanged; only a failed
                // request shows the empty state.
                if(list != null) {
                    renderChart(mHbBarChart, list);
                }
            }
        } else {
            // Request failure draws the empty chart and resets the latest-income labels to zero.
            showNoData();
        }
    }

    private void updatePropertyView(PiggyProperty entity) {
        // Results arriving after detach are ignored.
        if (entity == null || isDetached()) {
            return;
        }

        totalIncome = sumAmounts(entity.settledAmt, entity.getUnSettleAmt());
        // The default -9999 makes a missing or unparseable amount count as no available balance;
        // val also drives the guide threshold below.
        float val = NumberUtils.parseGroupedFloat(entity.getAvaliAmt(), -9999);
        hasAvailableBalance = val > 0;
        mTvPiggyTotalAmt.setText(FormatUtils.formatAmount(entity.getBalanceAmt(), null, "--"));

        String onwayVol = entity.depositUnackAmt;
        // Hidden when empty or exactly "0"; any other text, including formatted zeros such as
        // "0.00", is shown.
        if (TextUtils.isEmpty(onwayVol) || "0".equals(onwayVol)) {
            mTvPiggyOnway.setVisibility(View.GONE);
        } else {
            mTvPiggyOnway.setText(FormatUtils.formatAmount(onwayVol, null, "--") + "元在途");

            // Below API 23 the left compound drawable is tinted with white using MULTIPLY.
            if (Build.VERSION.SDK_INT < 23) {
                Drawable[] compoundDrawables = mTvPiggyOnway.getCompoundDrawables();
                if (compoundDrawables[0] != null) {
                    compoundDrawables[0].setColorFilter(ContextCompat.getColor(mTvPiggyOnway.getContext(),
                                    R.color.white),
                            PorterDuff.Mode.MULTIPLY);
                }
            }
            mTvPiggyOnway.setVisibility(View.VISIBLE);
        }
        CustCardAdapter.showFrozenAmount(tvAmtFrozen, entity.reserveFrzVol, "#faff6a");

        String settledAmount = entity.settledAmt;
        if (!TextUtils.isEmpty(settledAmount)) {
            // A present but unformattable amount shows "0.00", while an empty one shows "--".
            mTvSettleAmt.setText(FormatUtils.formatAmount(settledAmount, null, "0.00"));
        } else {
            mTvSettleAmt.setText("--");
        }

        boolean showGuide = false;
        String isGuided = GlobalApp.getApp().getsF().getString("huobiguide", "");
        if (val > 10000 && StringUtils.isEqual("1", isGuided)) {
            showGuide = true;
        }
        // 可用金额大于10000且引导标记为1时显示提示
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.arrow_white_right);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to 8 by
        // 14 dp first.
        drawable.setBounds(0, 0, DensityUtils.dip2px(8), DensityUtils.dip2px(14));
        tvGuideTipsT0.setCompoundDrawables(null, null, drawable, null);
        tvGuideTipsT0.setVisibility(showGuide ? View.VISIBLE : View.GONE);
        // The listener is cleared when the tip is hidden, so a hidden tip never opens the page.
        tvGuideTipsT0.setOnClickListener(showGuide ? v ->
                H5Navigator.startPage(this, "T0_CURRENCY_SPECIAL", null, "储蓄罐活期") : null);
    }

    /**
     * Both present: the values are added exactly with BigDecimal, e.g. "1.20" and "0.35" give
     * "1.55" before formatting, and both strings must parse as plain decimals. One present: that
     * one is formatted alone. Neither: null is formatted.
     */
    private String sumAmounts(String amt1, String amt2) {
        boolean hasAmt1 = !StringUtils.isEmpty(amt1);
        boolean hasAmt2 = !StringUtils.isEmpty(amt2);
        if (hasAmt1 && hasAmt2) {
            BigDecimal bigDecimal = new BigDecimal(amt1).add(new BigDecimal(amt2));
            return FormatUtils.formatAmount(bigDecimal.toString(), null, null);
        } else {
            String amount = hasAmt1 ? amt1 : (hasAmt2 ? amt2 : null);
            return FormatUtils.formatAmount(amount, null, null);
        }
    }

    private void updateProductView(PiggyProductInfo entity) {
        // A null result or a detached fragment shows the network toast and leaves the views
        // unchanged.
        if (entity == null || isDetached()) {
            showToast("网络不给力，请检查你的网络", false);
            return;
        }

        // Formatted to three decimals; "%" is appended only when formatting produced text, so an
        // empty rate still falls back to "--".
        String historyRate = FormatUtils.formatDecimal(null, entity.getQrsy(), null, false, 3);
        if (!StringUtils.isEmpty(historyRate)) {
            historyRate += "%";
        }

        String millYield = FormatUtils.formatDecimal(null, entity.getWfsy(), null, false, 3);
        mTvPiggySevenIncome.setText(FormatUtils.formatWithDefault(historyRate, 0, "--"));
        mTvPiggySevenShare.setText(FormatUtils.formatWithDefault(millYield, 0, "--"));

        // Only the exact value 1 enables the button; any other value leaves it disabled and the
        // click handler ignores it.
        canSave = entity.getSgbz() == 1;
        canDraw = entity.getShbz() == 1;
        mTvSaveMoney.setEnabled(canSave);
        mTvDrawMoney.setEnabled(canDraw);

        String navDate = entity.getNavDate();
        if (!StringUtils.isEmpty(navDate)) {
            // navDate is read as yyyyMMdd and shown as M-d in the label; if conversion fails the
            // label has no date, and an empty navDate leaves the label untouched.
            String convert = DateUtils.convertFormat(navDate, "yyyyMMdd", "M-d");
            if (!StringUtils.isEmpty(convert)) {
                mTvPiggySevenDate.setText("七日年化收益" + "(" + convert + ")");
            } else {
                mTvPiggySevenDate.setText("七日年化收益");
            }
        }
    }

    @Override
    public boolean onPageEvent(int event, Bundle bundle) {
        // Both events re-request only the property; returning false leaves the event unconsumed.
        if (event == 64) {
            requestData(TYPE_PROPERTY);
        } else if (event == 256) {
            requestData(TYPE_PROPERTY);
        }
        return false;
    }

    @Override
    public boolean needsLoginCheck() {
        // The base class checks login for this page.
        return true;
    }


    private void setupChart(HbBarChart mHbBarChart) {
        //设置统一样式
        ChartStyler.styleBarChart(mHbBarChart);
        //设置是否画背景
        mHbBarChart.setCustomGridBgAndHighLightStyle(true, true);
        // Grid background, highlight style and circle drawing are options of HbBarChart itself.
        mHbBarChart.setNeedDrawCicle(true);
        //横向坐标轴
        mHbBarChart.getAxisLeft().setGridColor(Color.GRAY);
        //X轴显示的内容
        XAxis xAxis = mHbBarChart.getXAxis();
        //x轴值的格式化显示
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Only the first and last x positions get a label; with seven bars only x = 0 and
                // x = 6 show text. The catch returns "" when dates does not yet hold that index.
                if (value == 0 || value == dates.size() - 1) {
                    try {
                        return dates.get((int) value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                } else {
                    return "";
                }
            }
        });

        //选中item回调接口
        mHbBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Padding bars carry "" as data, so selecting one leaves the labels showing the
                // previous bar.
                Object data = e.getData();
                if(data instanceof EstimatesIncomeItem) {
                    EstimatesIncomeItem item = (EstimatesIncomeItem) data;
                    mTvDayIncomeDate.setText(String.format("最新收益(%1$s)",
                            DateUtils.convertFormat(item.getDate(), "yyyyMMdd", "M-d")));
                    mTvDayIncomeRate.setText(FormatUtils.formatAmount(e.getY() + "", null, null));
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mHbBarChart.setBarTouchScreenPoint(new OnHighlightPositionListener() {
            @Override
            public void onHighlightPosition(float position) {
                Log.d("AAA", "onTouchPoint: " + position);
                // The swipe line and the chart touch point are moved only when the position
                // changes.
                if (lastBarPosition != position) {
                    mSwiperLine.setPosition(position);
                    mHbBarChart.setTouchPoint(position);
                }
                lastBarPosition = position;
            }
        });
    }

    private void showNoData(){
        // Drawn by the chart when it has no data: light grey centred 30 dp text under the "暂无收益"
        // placeholder.
        Paint painter = new Paint(Paint.ANTI_ALIAS_FLAG);
        painter.setColor(0xffeeeeee);
        painter.setTextAlign(Paint.Align.CENTER);
        painter.setTextSize(Utils.convertDpToPixel(30.0f));
        mHbBarChart.setPaint(painter, 7);
        mHbBarChart.setNoDataText("暂无收益");
        // The empty state also shows the swipe line and zeroes the latest-income labels.
        mSwiperLine.setVisibility(View.VISIBLE);
        mTvDayIncomeDate.setText("最新收益");
        mTvDayIncomeRate.setText("0.00");
        mTvDayIncomeRate.setTextColor(0xff333333);
        mPb.setVisibility(View.GONE);
    }

    private void renderChart(HbBarChart mHbBarChart, ArrayList<EstimatesIncomeItem> mList) {
        List<EstimatesIncomeItem> dayIncomes = mList;
        // Cleared before the empty check, so an empty list also leaves no stale items.
        incomeItems.clear();
        int size = mList.size();
        if(size == 0) {
            showNoData();
            return;
        }
        // Index 0 is treated as the latest day: more than seven items keeps the first seven. Fewer
        // are padded in place on mList, so dayIncomes reaches seven.
        if(size > 7) {
            dayIncomes = mList.subList(0, 7);
        }else { //如果小于7则补齐
            int left = 7 - size;
            for (int i = 0; i < left; i++) {
                Calendar calendar = Calendar.getInstance();
                // The index always lands on the last original item, since mList grows by one per
                // pass: with 3 items and oldest date D, the padding dates are D-1, D-2, D-3 and
                // D-4.
                calendar.setTimeInMillis(DateUtils.parseTime(mList.get(mList.size() - 1 - i).getDate(), "yyyyMMdd"));
                calendar.add(Calendar.DATE, -(i+1));
                EstimatesIncomeItem item = new EstimatesIncomeItem();
                item.setDate(DateUtils.formatTime(calendar.getTimeInMillis(), "yyyyMMdd"));
                item.setIncome("0");
                // Bank code "-9999" marks padding items so their bars carry no selectable data.
                item.setBankCode("-9999");
                mList.add(item);
            }
        }

        if (barEntries != null && barEntries.size() > 0) {
            barEntries.clear();
        }
        if (dates != null && dates.size() > 0) {
            dates.clear();
        }
        ArrayList<Float> valsComp1 = new ArrayList<>();

        size = dayIncomes == null ? 0 : dayIncomes.size();
        for(int i = 0; i < size; i++){
            // Items are read in reverse, so x = 0 is the oldest day and the last bar is the
            // latest.
            EstimatesIncomeItem item = dayIncomes.get(size - 1 - i);
            incomeItems.add(item);
            float rate = NumberUtils.parseGroupedFloat(item.getIncome(), 0);
            if(rate != 0) {
                hasIncome = true;
            }
            BarEntry entry = new BarEntry(i,rate, "-9999".equals(item.getBankCode()) ? "" : item);
            barEntries.add(entry);
            dates.add(item.getDate());
            valsComp1.add(rate);
        }

        mHbBarChart.setCurrentCount(size);
        // The latest item is the last bar; its date and income seed the labels before any
        // selection.
        String time = DateUtils.convertFormat(incomeItems.get(size - 1).getDate(), "yyyyMMdd", "M-d");
        mTvDayIncomeDate.setText(String.format("最新收益(%1$s)", time));
        mTvDayIncomeRate.setText(FormatUtils.formatAmount(incomeItems.get(size - 1).getIncome(), null, null));


        // With no nonzero income the maximum becomes 1, giving an axis top of 1.2; otherwise 20%
        // headroom is added, e.g. a maximum of 5.0 gives 6.0.
        float max = Collections.max(valsComp1);
        if(!hasIncome) {    //图表的高度
            max = 1f;
        }

        mHbBarChart.getAxisLeft().setAxisMaximum(max * 1.2f);

        // Only the first and last labels are reformatted, since the formatter blanks the rest: M-d
        // when both days fall in the same year, yyyy-M-d when the range crosses a year.
        if (dates != null && size > 1) {
            Calendar startDate = Calendar.getInstance();    //开始时间
            Calendar endDate = Calendar.getInstance();      //结束时间
            startDate.setTimeInMillis(DateUtils.parseTime(dates.get(0), "yyyyMMdd"));
            endDate.setTimeInMillis(DateUtils.parseTime(dates.get(size - 1), "yyyyMMdd"));
            if(startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
                String date1 = DateUtils.formatTime(startDate.getTimeInMillis(), "M-d");
                String date2 = DateUtils.formatTime(endDate.getTimeInMillis(), "M-d");
                dates.set(0, date1);
                dates.set(incomeItems.size() - 1, date2);
            }else {
                String date1 = DateUtils.formatTime(startDate.getTimeInMillis(), "yyyy-M-d");
                String date2 = DateUtils.formatTime(endDate.getTimeInMillis(), "yyyy-M-d");
                dates.set(0, date1);
                dates.set(incomeItems.size() - 1, date2);
            }

        } else if(size == 1) {
            dates.set(0, DateUtils.convertFormat(dates.get(0), "yyyyMMdd", "M-d"));
        }

        // create a dataset and give it a type
        BarDataSet set1 = new BarDataSet(barEntries, "");

        // Bars carry no value text; the highlight colour is shared by the selected bar and the
        // swipe line, and alpha 255 makes the highlight fully opaque.
        set1.setDrawValues(false);
        //Bar
        set1.setColor(BAR_COLOR);
        //line
        mSwiperLine.setColor(HIGHLIGHT_COLOR);

        set1.setHighlightEnabled(true);
        set1.setHighLightColor(HIGHLIGHT_COLOR);
        //透明度
        set1.setHighLightAlpha(255);

        BarData data = new BarData(set1);
        // Each bar takes half of the unit spacing between x positions, and invalidate redraws the
        // chart with the new data.
        data.setBarWidth(0.5f);
        mHbBarChart.setData(data);
        mHbBarChart.invalidate();
    }
}
