/*
 * Drives a landscape cumulative-income chart screen. attach() looks up the activity's views,
 * styles them and wires the chart's finger-touch callbacks; refreshChart() either reuses the view
 * model's cached rate model or requests a new one through FundTradeApi and observes the LiveData
 * result. A usable model is stored in incomeRateModel and passed through applyResult into
 * updateStyleVisibility, updateSummaryTexts and updateChart, while a null or all-empty model shows
 * the empty view instead. The touch callbacks read the stored model: one finger shows the values
 * at a point, two fingers compute income and rates over a range, and a touch-state change restores
 * the latest values. attach() has to run first, because every other method uses the views it
 * finds.
 */
package com.evlavo.fund.profitreport.modules.profit.land;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.modules.profit.AccumuProfitChartRenderer;
import com.evlavo.fund.profitreport.modules.profit.ProfitChartRenderer;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

/**
 * description：累计收益图表 <br>
 */

public class ModuleLandProfitChart extends ContractLandAssetProfit.Module {

    private HbFundLineChart incomeChart;
    private TextView dateText;
    private TextView touchTwoDateText;
    private TextView accumulateIncomeValueText;
    private TextView accumulateIncomeRateText;
    private TextView hsValueText;
    private TextView targetIncomeRateText;
    private View progressLayout;

    private CommonExceptionEmptyView emptyView;
    /**
     * Last model accepted by applyResult, meaning it is non-null and has at least one non-empty
     * list. The touch handlers index into its lists by chart position, and showPointAt and
     * updateSummaryTexts return early while it is null.
     */
    private AccumuIncomeRateModel incomeRateModel;

    /**
     * Renderer used by updateChart to load the model, style the three axes and bind line data to
     * the chart.
     */
    ProfitChartRenderer chartDrawer = new AccumuProfitChartRenderer();
    /**
     * The axes are fetched once in attach and reused on every updateChart call.
     */
    private XAxis xAxis;
    private YAxis rightAxis;
    private YAxis leftAxis;

    @Override
    public void attach(ContractLandAssetProfit.LandProfitView view) {
        // The base attach runs first; every later method guards on the inherited view field before
        // touching the activity.
        super.attach(view);
        Activity activity = view.getActivity();
        // The view with id rootView serves as the empty view: showEmptyState makes it visible and
        // applyResult hides it again.
        emptyView = activity.findViewById(R.id.rootView);
        progressLayout = activity.findViewById(R.id.lay_progress);

        dateText = activity.findViewById(R.id.tv_date);
        touchTwoDateText = activity.findViewById(R.id.tv_touch_two_date);
        accumulateIncomeValueText = activity.findViewById(R.id.accumulate_income_value);
        accumulateIncomeRateText = activity.findViewById(R.id.accumulate_income_rate_value);
        hsValueText = activity.findViewById(R.id.hs_value);
        targetIncomeRateText = activity.findViewById(R.id.target_income_rate_value);
        incomeChart = activity.findViewById(R.id.accumulate_income_chart);

        FrameLayout mScreenChange = activity.findViewById(R.id.screen_change);
        View hsIcon = activity.findViewById(R.id.hs_icon);
        View accumulateIncomeRateIcon = activity.findViewById(R.id.accumulate_income_rate_icon);

        // Both date labels get the same rounded grey pill background, and the two legend icons get
        // small-radius tinted backgrounds.
        dateText.setBackground(new ShapeCreator().setCornerRadius(20).setColor(ContextCompat.getColor(activity, R.color.cl_9fa2b4)).build());
        touchTwoDateText.setBackground(new ShapeCreator().setCornerRadius(20).setColor(ContextCompat.getColor(activity, R.color.cl_9fa2b4)).build());
        hsIcon.setBackground(new ShapeCreator().setCornerRadius(3).setColor(ContextCompat.getColor(activity, R.color.cl_6482af)).build());
        accumulateIncomeRateIcon.setBackground(new ShapeCreator().setCornerRadius(3).setColor(ContextCompat.getColor(activity, R.color.cl_e8434c)).build());

        // Scaling and dragging are disabled, and the empty no-data text leaves the chart blank
        // until data is bound.
        incomeChart.setScaleEnabled(false);
        incomeChart.getDescription().setEnabled(false);
        incomeChart.setNoDataText("");
        incomeChart.setDrawGridBackground(false);      // 设置表格内部绘制背景颜色
        incomeChart.setDragEnabled(false);
        incomeChart.setDrawBorders(false);

        incomeChart.getLegend().setEnabled(false);

        xAxis = incomeChart.getXAxis();
        rightAxis = incomeChart.getAxisRight();
        leftAxis = incomeChart.getAxisLeft();

        // Turns on custom finger touch; the listener below routes each touch mode to one of this
        // class's display methods.
        incomeChart.setCustomFingerTouchEnable(true, true);
        incomeChart.setFingerTouchListener(new FingerTouchListener<String>() {
            @Override
            public void onTouchActiveChanged(boolean isNoTouchScreen) {
                // Only a false flag resets the display: the highlight is cleared and the summary
                // texts return to the last entry of each list.
                if (!isNoTouchScreen) {
                    incomeChart.clearHighlight();
                    updateSummaryTexts();
                }
            }

            @Override
            public void onSingleFingerHighlight(int position, int preMoveX) {
                // position is the highlighted entry index, which showPointAt uses to index
                // accumeRates, zsRates and targetIncomeRates.
                showPointAt(position);
            }

            @Override
            public void onTwoFingerHighlight(int startPoint, int endPoint) {
                // The two indices bound a range, and showRangeRates computes income and rates
                // between them.
                showRangeRates(startPoint, endPoint);
            }
        });
        // The screen-change button triggers the activity's back handling.
        mScreenChange.setOnClickListener(v -> view.getActivity().onBackPressed());
    }

    /**
     * With isShowProgress false, redraws from the view model's cached accumuIncomeRateModel
     * without a request. With true, it checks the selected tabs and fetches fresh data while the
     * progress layout is shown. In both cases the model ends in applyResult, or in showEmptyState
     * when nothing usable is available.
     */
    public void refreshChart(boolean isShowProgress) {
        if (view == null) {
            return;
        }
        AccumuIncomeRateModel incomeRateModel = view.getViewModel().accumuIncomeRateModel;
        if (!isShowProgress) {
            applyResult(null, incomeRateModel);
            return;
        }
        TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab = view.getViewModel().incomeTypeTab;
        TotalAccumulateIncomeTab.IncomeRangeTypeTab conditionRangeTypeTab = view.getViewModel().conditionRangeTypeTab;
        TotalAccumulateIncomeTab.YearIncomes yearIncomes = view.getViewModel().yearIncomes;
        // Without an income-type tab no request can be built, so the empty view is shown.
        if (incomeTypeTab == null) {
            showEmptyState(null);
            return;
        }
        // A request needs either a range tab or a year; if both are missing, the empty state is
        // shown and the API is not called.
        if (conditionRangeTypeTab == null && yearIncomes == null) {
            AppLog.logTagged("Rico", "conditionIncomeRangeTypeTab or conditionYearIncomes maybe exception");
            showEmptyState(null);
            return;
        }
        logTabInfo();
        AppLog.logTagged("Rico", "fetchChart");
        progressLayout.setVisibility(View.VISIBLE);
        // A missing range or year is sent as an empty string, so a range-only or year-only query
        // can be made. The observer is bound to the activity's lifecycle.
        FundTradeApi.observeAccumuIncomeRate(UserCache.getInstance().getHboneNo(),
                incomeTypeTab.tabValue,
                conditionRangeTypeTab == null ? "" : conditionRangeTypeTab.rangTypeValue,
                yearIncomes != null ? yearIncomes.year : ""
        ).observe(view.getActivity(), result -> {
            // The progress layout is hidden before branching, so it is cleared on both the empty
            // and the success path.
            progressLayout.setVisibility(View.GONE);
            // A null result or null payload goes to showEmptyState, which reports result.mErr only
            // when result itself is non-null.
            if (result == null || result.mData == null) {
                showEmptyState(result);
            } else {
                applyResult(result, (AccumuIncomeRateModel) result.mData);
            }
        });
    }

    /**
     * Rejects a null model, and a model whose three lists are all empty, by showing the empty
     * state. On the cached path result is null, so no error is reported.
     */
    private void applyResult(ReqResult<ReqNetOpt> result, AccumuIncomeRateModel incomeRateModel) {
        if (view == null) {
            return;
        }
        if (incomeRateModel == null) {
            showEmptyState(result);
            return;
        }
        if (CollectionUtils.isEmpty(incomeRateModel.accumeRates) && CollectionUtils.isEmpty(incomeRateModel.zsRates)
                && CollectionUtils.isEmpty(incomeRateModel.targetIncomeRates)) {
            showEmptyState(result);
            return;
        }
        // The model is stored before the texts are refreshed, because updateSummaryTexts and the
        // touch handlers read this field rather than the argument.
        this.incomeRateModel = incomeRateModel;
        emptyView.setVisibility(View.GONE);
        // The model's flag picks the layout here, and updateChart passes the same flag to the axis
        // styling.
        updateStyleVisibility(incomeRateModel.isHasAccumeRateFlag());
        updateSummaryTexts();
        updateChart(incomeRateModel);
    }

    /**
     * Switches between two summary layouts. For example, isNewStyle=false shows
     * lay_accumulate_income_style1, sets the rate, index and target blocks to GONE, and sets the
     * income block to INVISIBLE so that it still occupies its space.
     */
    private void updateStyleVisibility(boolean isNewStyle) {
        if (view == null) {
            return;
        }

        View style1Layout = view.getActivity().findViewById(R.id.lay_accumulate_income_style1);
        ConstraintLayout accumuIncomeConstraintLayout = view.getActivity().findViewById(R.id.constraint_accumu_income);
        ConstraintLayout accumuIncomeRateConstraintLayout = view.getActivity().findViewById(R.id.constraint_accumu_income_rate);
        ConstraintLayout hsConstraintLayout = view.getActivity().findViewById(R.id.constraint_hs);
        ConstraintLayout targetIncomeRateConstraintLayout = view.getActivity().findViewById(R.id.constraint_target_income_rate);
        style1Layout.setVisibility(isNewStyle ? View.GONE : View.VISIBLE);
        accumuIncomeConstraintLayout.setVisibility(isNewStyle ? View.VISIBLE : View.INVISIBLE);
        accumuIncomeRateConstraintLayout.setVisibility(isNewStyle ? View.VISIBLE : View.GONE);
        hsConstraintLayout.setVisibility(isNewStyle ? View.VISIBLE : View.GONE);
        targetIncomeRateConstraintLayout.setVisibility(isNewStyle ? View.VISIBLE : View.GONE);
    }

    /**
     * Reports the request error through HandleErrorMgr when a result exists, then shows the empty
     * view with a white background, an icon and fixed no-asset text. A null argument only shows
     * the empty view.
     */
    private void showEmptyState(ReqResult<ReqNetOpt> result) {
        if (view == null) {
            return;
        }
        if (result != null) {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(ContextCompat.getColor(view.getActivity(), R.color.white));
        emptyView.getmEmptyIcon().setImageResource(R.drawable.gm_zanwu);
        emptyView.getmContent().setTextColor(ContextCompat.getColor(view.getActivity(), R.color.cl_4b4e61));
        emptyView.setEmptyText("", "无该类资产");
        emptyView.showParts(true, false, true, false);
    }

    /**
     * Shows the newest values, taken from the last entry of each list. An empty list gives "--"
     * for the amount and empty rate text. It also brings back the range tabs and hides both date
     * labels, undoing what the touch handlers changed.
     */
    private void updateSummaryTexts() {
        if (view == null) {
            return;
        }
        if (incomeRateModel == null) {
            return;
        }
        TextView hsLabelText = view.getActivity().findViewById(R.id.hs_label);
        hsLabelText.setText(TextUtils.isEmpty(incomeRateModel.zsName) ? "--" : incomeRateModel.zsName);
        view.getModule(ModuleLandIncomeRangeTypeTabs.class).show();
        touchTwoDateText.setVisibility(View.INVISIBLE);
        dateText.setVisibility(View.INVISIBLE);
        String accumulatedIncome = "";
        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates)) {
            // The last entry sits at index size-1; for example, 30 entries give index 29.
            accumulatedIncome = incomeRateModel.accumeRates.get(incomeRateModel.accumeRates.size() - 1).accumuIncome;
        }
        // Both income texts receive the same formatted amount, whichever of the two layouts is
        // currently visible.
        accumulateIncomeValueText.setText(TextUtils.isEmpty(accumulatedIncome) ? "--" : ProfitDetailMapper.formatAmount(accumulatedIncome, false));
        TextView accumulateIncomeStyleTwoValueText = view.getActivity().findViewById(R.id.accumulate_income_value_style);
        accumulateIncomeStyleTwoValueText.setText(TextUtils.isEmpty(accumulatedIncome) ? "--" : ProfitDetailMapper.formatAmount(accumulatedIncome, false));
        // Colour follows the sign of the same amount string; see setIncomeTextColor.
        setIncomeTextColor(accumulatedIncome, accumulateIncomeValueText);
        setIncomeTextColor(accumulatedIncome, accumulateIncomeStyleTwoValueText);

        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates)) {
            FormatUtils.setRateText(accumulateIncomeRateText, incomeRateModel.accumeRates.get(incomeRateModel.accumeRates.size() - 1).accumuIncomeRate);
        } else {
            FormatUtils.setRateText(accumulateIncomeRateText, "");
        }
        if (!CollectionUtils.isEmpty(incomeRateModel.zsRates)) {
            FormatUtils.setRateText(hsValueText, incomeRateModel.zsRates.get(incomeRateModel.zsRates.size() - 1).zsAccumuRate);
        } else {
            FormatUtils.setRateText(hsValueText, "");
        }
        if (!CollectionUtils.isEmpty(incomeRateModel.targetIncomeRates)) {
            FormatUtils.setRateText(targetIncomeRateText, incomeRateModel.targetIncomeRates.get(incomeRateModel.targetIncomeRates.size() - 1).targetIncomeRate);
        } else {
            FormatUtils.setRateText(targetIncomeRateText, "");
        }
    }

    /**
     * Shows the values at one chart index. It hides the range tabs and the two-finger label,
     * places the date pill over the highlighted x pixel, and fills each text from the entry at
     * position. A list shorter than position+1 falls back to "--" or empty rate text.
     */
    private void showPointAt(int position) {
        if (view == null) {
            return;
        }
        if (incomeRateModel == null) {
            return;
        }
        view.getModule(ModuleLandIncomeRangeTypeTabs.class).hide();
        touchTwoDateText.setVisibility(View.INVISIBLE);
        float clLen = incomeChart.getViewPortHandler().getChartWidth();
        float cLeft = incomeChart.getViewPortHandler().offsetLeft();
        float cRight = incomeChart.getViewPortHandler().offsetRight();
        // The date pill sits 25dp below the chart's top content offset.
        float topGap = incomeChart.getViewPortHandler().offsetTop() + DensityUtils.dp2px(25);
        if (incomeChart.getHighlighted() != null && incomeChart.getHighlighted().length > 0) {
            float sXPx = incomeChart.getHighlighted()[0].getXPx();
            //左右不完美的地方，如果超过左右边界，不应再向左或向右
            ConstraintLayout.LayoutParams mTvDateLl = (ConstraintLayout.LayoutParams) dateText.getLayoutParams();
            // The pill is treated as 86dp wide and centred on the highlight by subtracting 43dp,
            // then shifted by 10dp; near either edge it is clamped instead. Example at density 3:
            // cLeft=40 and sXPx=100 is below 40+129, so leftMargin = 40+30 = 70.
            if (sXPx < cLeft + DensityUtils.dp2px(43)) {
                mTvDateLl.leftMargin = (int) (cLeft) + DensityUtils.dp2px(10);
            } else if (clLen - sXPx < cRight + DensityUtils.dp2px(43)) {
                // Right clamp: the left edge is placed 86dp before the right content edge, then
                // shifted by the same 10dp as in the other cases.
                mTvDateLl.leftMargin = (int) (clLen - cRight - DensityUtils.dp2px(86)) + DensityUtils.dp2px(10);
            } else {
                mTvDateLl.leftMargin = (int) (sXPx - DensityUtils.dp2px(43)) + DensityUtils.dp2px(10);
            }
            mTvDateLl.topMargin = (int) (topGap);
            dateText.setLayoutParams(mTvDateLl);
            dateText.setVisibility(View.VISIBLE);
            // The date comes from accumeRates when the highlighted position is within it.
            dateText.setText(!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > position)
                    ? DateUtils.formatDate(incomeRateModel.accumeRates.get(position).incomeDt, "yyyyMMdd", "yyyy-MM-dd") : "");
        }
        String accumulatedIncome = "";
        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > position)) {
            // Like the rate lookups below, this checks position < size.
            accumulatedIncome = incomeRateModel.accumeRates.get(position).accumuIncome;
        }
        accumulateIncomeValueText.setText(TextUtils.isEmpty(accumulatedIncome) ? "--" : ProfitDetailMapper.formatAmount(accumulatedIncome, false));
        TextView accumulateIncomeStyleTwoValueText = view.getActivity().findViewById(R.id.accumulate_income_value_style);
        accumulateIncomeStyleTwoValueText.setText(TextUtils.isEmpty(accumulatedIncome) ? "--" : ProfitDetailMapper.formatAmount(accumulatedIncome, false));
        setIncomeTextColor(accumulatedIncome, accumulateIncomeValueText);
        setIncomeTextColor(accumulatedIncome, accumulateIncomeStyleTwoValueText);

        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > position)) {
            FormatUtils.setRateText(accumulateIncomeRateText, incomeRateModel.accumeRates.get(position).accumuIncomeRate);
        } else {
            FormatUtils.setRateText(accumulateIncomeRateText, "");
        }
        // Each list is bounds-checked on its own, since the three lists can differ in length.
        if (!CollectionUtils.isEmpty(incomeRateModel.zsRates) && (incomeRateModel.zsRates.size() > position)) {
            FormatUtils.setRateText(hsValueText, incomeRateModel.zsRates.get(position).zsAccumuRate);
        } else {
            FormatUtils.setRateText(hsValueText, "");
        }

        if (!CollectionUtils.isEmpty(incomeRateModel.targetIncomeRates) && (incomeRateModel.targetIncomeRates.size() > position)) {
            FormatUtils.setRateText(targetIncomeRateText, incomeRateModel.targetIncomeRates.get(position).targetIncomeRate);
        } else {
            FormatUtils.setRateText(targetIncomeRateText, "");
        }

    }

    /**
     * Computes values for the range between two highlighted indices. Income is end accumuIncome
     * minus start accumuIncome, and the rate divides that difference by a capital cost chosen by
     * dataType. The index rate compounds the two cumulative percentages, and the target rate
     * scales targetIncomeRate to the day count. Each part falls back on its own when its list is
     * too short.
     */
    private void showRangeRates(int startPoint, int endPoint) {
        if (view == null) {
            return;
        }
        // The dates are shown only when both indices fit in accumeRates; otherwise the labels keep
        // their previous state.
        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > startPoint) && (incomeRateModel.accumeRates.size() > endPoint)) {
            view.getModule(ModuleLandIncomeRangeTypeTabs.class).hide();
            dateText.setVisibility(View.INVISIBLE);
            touchTwoDateText.setVisibility(View.VISIBLE);
            touchTwoDateText.setText(String.format("%1s至%2s", DateUtils.formatDate(incomeRateModel.accumeRates.get(startPoint).incomeDt, "yyyyMMdd", "yyyy-MM-dd"),
                    DateUtils.formatDate(incomeRateModel.accumeRates.get(endPoint).incomeDt, "yyyyMMdd", "yyyy-MM-dd")));
        }
        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > startPoint) && (incomeRateModel.accumeRates.size() > endPoint)) {
            String startAccumuIncome = incomeRateModel.accumeRates.get(startPoint).accumuIncome;
            String endAccumuIncome = incomeRateModel.accumeRates.get(endPoint).accumuIncome;
            // Null or unparsable amounts count as 0. Example: a start of "100.50" and an end of
            // "130.25" give range 29.75.
            float startValue = ParseUtils.parseFloatOr(startAccumuIncome, 0);
            float endValue = ParseUtils.parseFloatOr(endAccumuIncome, 0);
            float range = NumberUtils.subtract2(endValue, startValue);
            accumulateIncomeValueText.setText(TextUtils.isEmpty("" + range) ? "--" : ProfitDetailMapper.formatAmount("" + range, false));
            TextView accumulateIncomeStyleTwoValueText = view.getActivity().findViewById(R.id.accumulate_income_value_style);
            accumulateIncomeStyleTwoValueText.setText(TextUtils.isEmpty("" + range) ? "--" : ProfitDetailMapper.formatAmount("" + range, false));
            setIncomeTextColor("" + range, accumulateIncomeValueText);
            setIncomeTextColor("" + range, accumulateIncomeStyleTwoValueText);

            // The fund-only income difference is computed as well, and isTabValueEmpty decides
            // which of the two differences becomes the numerator.
            String startAccumuIncomeOfFund = incomeRateModel.accumeRates.get(startPoint).accumuIncomeOfFund;
            String endAccumuIncomeOfFund = incomeRateModel.accumeRates.get(endPoint).accumuIncomeOfFund;
            float startValueOfFund = ParseUtils.parseFloatOr(startAccumuIncomeOfFund, 0);
            float endValueOfFund = ParseUtils.parseFloatOr(endAccumuIncomeOfFund, 0);
            float rangeOfFund = NumberUtils.subtract2(endValueOfFund, startValueOfFund);
            // dataType "2" divides by an average daily cost; any other value divides by the
            // maximum daily cost.
            if (StringUtils.isEqual((Object) view.getViewModel().dataType, (Object) "2")) {
                // days starts as the calendar days between the two dates. Each entry after the
                // start with a zero balanceCost removes one day, and non-zero costs are summed;
                // the start entry itself is skipped.
                long days = DateUtils.daysBetween(incomeRateModel.accumeRates.get(startPoint).incomeDt, incomeRateModel.accumeRates.get(endPoint).incomeDt, "yyyyMMdd");
                float countDenominator = 0;
                for (int i = startPoint; i <= endPoint; i++) {
                    if (i == startPoint) {
                        continue;
                    }
                    float currentBalance = ParseUtils.parseFloatOr(incomeRateModel.accumeRates.get(i).balanceCost, 0);
                    if (currentBalance == 0) {
                        days = days - 1;
                    } else {
                        countDenominator += ParseUtils.parseFloatOr(incomeRateModel.accumeRates.get(i).balanceCost, 0);
                    }
                }
                // Example: dates from the 1st to the 4th give days=3, and costs 1000, 0 and 2000
                // give days=2 and an average of 3000/2 = 1500. A range of 30 then gives 0.02,
                // shown as 2.
                if (days != 0) {
                    countDenominator = NumberUtils.divide2(countDenominator, (float) days);
                    // When the average is 0, no rate text is set in this branch.
                    if (countDenominator != 0) {
                    /*  累计收益率
                        基金累计收益率 = 基金区间收益/区间资金成本 (基金区间收益 = 基金区间末日沉淀收益－基金区间初日沉淀收益)
                        组合累计收益率 = 组合区间收益/区间资金成本 (组合区间收益 = 组合区间末日沉淀收益－组合区间初日沉淀收益)
                        区间资金成本 = sum(区间每日资金成本)/区间日期天数
                        */
                        if (isTabValueEmpty()) {
                            float rate = NumberUtils.divide2(rangeOfFund, countDenominator);
                            float t = NumberUtils.multiply2(rate, 100f);
                            FormatUtils.setRateText(accumulateIncomeRateText, String.valueOf(t));
                        } else {
                            float rate = NumberUtils.divide2(range, countDenominator);
                            float t = NumberUtils.multiply2(rate, 100f);
                            FormatUtils.setRateText(accumulateIncomeRateText, String.valueOf(t));
                        }
                    }
                } else {
                    // With no counted days left, the rate shows 0.
                    FormatUtils.setRateText(accumulateIncomeRateText, "0");
                }
            } else {
                // 区间资金成本取区间内每日资金成本的最大值
                float maxDenominator = 0;
                // Example: costs 1000, 0 and 2000 after the start entry give a maximum of 2000, so
                // a range of 30 shows 1.5.
                for (int i = startPoint; i <= endPoint; i++) {
                    if (i == startPoint) {
                        continue;
                    }
                    float currentBalance = ParseUtils.parseFloatOr(incomeRateModel.accumeRates.get(i).balanceCost, 0);

                    if (currentBalance > maxDenominator) {
                        maxDenominator = currentBalance;
                    }
                }
                // All-zero or unparsable costs leave the maximum at 0, so the rate shows 0.
                if (maxDenominator != 0) {
                    if (isTabValueEmpty()) {
                        float rate = NumberUtils.divide2(rangeOfFund, maxDenominator);
                        float t = NumberUtils.multiply2(rate, 100f);
                        FormatUtils.setRateText(accumulateIncomeRateText, String.valueOf(t));
                    } else {
                        float rate = NumberUtils.divide2(range, maxDenominator);
                        float t = NumberUtils.multiply2(rate, 100f);
                        FormatUtils.setRateText(accumulateIncomeRateText, String.valueOf(t));
                    }
                } else {
                    FormatUtils.setRateText(accumulateIncomeRateText, "0");
                }
            }
        } else {
            // If either index falls outside accumeRates, income shows "--" and the rate text is
            // cleared.
            accumulateIncomeValueText.setText("--");
            FormatUtils.setRateText(accumulateIncomeRateText, "");
        }
        if (!CollectionUtils.isEmpty(incomeRateModel.zsRates) && (incomeRateModel.zsRates.size() > startPoint) && (incomeRateModel.zsRates.size() > endPoint)) {
            String startZsAccumuRate = incomeRateModel.zsRates.get(startPoint).zsAccumuRate;
            String endZsAccumuRate = incomeRateModel.zsRates.get(endPoint).zsAccumuRate;
            //注意%转化为小数
            //1 + 起始点指标累计值（%） ÷ 100
            float startValue = NumberUtils.divide2(ParseUtils.parseFloatOr(startZsAccumuRate, 0f), 100f);
            // Example: a start of 10 and an end of 21 give (1.21 / 1.10 - 1) × 100 = 10.
            float startValue2 = startValue + 1;
            //1 + 结束点指标累计值（%） ÷ 100
            float endValue = NumberUtils.divide2(ParseUtils.parseFloatOr(endZsAccumuRate, 0f), 100f);
            float endValue2 = endValue + 1;
            // startValue2 is 0 only for a start value of -100, in which case the index text is not
            // set here.
            if (startValue2 != 0) {
                /*
                 区间收益率（%） = (1 + 结束点指标累计值（%） ÷ 100)÷ (1 + 起始点指标累计值（%） ÷ 100) - 1
                 */
                float result = NumberUtils.multiply2(Float.valueOf(NumberUtils.subtract2(NumberUtils.divide2(endValue2, startValue2), 1.0F)), 100f);
                FormatUtils.setRateText(hsValueText, String.valueOf(result));
            }

        } else {
            FormatUtils.setRateText(hsValueText, "");
        }
        // Requires both indices in accumeRates, a non-empty targetIncomeRates list and a non-empty
        // targetIncomeRate string; the list's entries themselves are not read here.
        if (!CollectionUtils.isEmpty(incomeRateModel.accumeRates) && (incomeRateModel.accumeRates.size() > startPoint) && (incomeRateModel.accumeRates.size() > endPoint) && (!CollectionUtils.isEmpty(incomeRateModel.targetIncomeRates) && (!TextUtils.isEmpty(incomeRateModel.targetIncomeRate)))) {
            String targetIncomeRateStrTemp = incomeRateModel.targetIncomeRate;
            // Percent signs are stripped, so "5%" parses as 5.
            String targetIncomeRateStr = targetIncomeRateStrTemp.replaceAll("%", "");
            //1+ 目标收益率
            float target = NumberUtils.add2(1.0F, NumberUtils.divide2(ParseUtils.parseFloatOr(targetIncomeRateStr, 0f), 100f));
            long day = DateUtils.daysBetween(incomeRateModel.accumeRates.get(startPoint).incomeDt,
                    incomeRateModel.accumeRates.get(endPoint).incomeDt, "yyyyMMdd");
            if (day != 0) {
                // Example: a target of 5 gives 1.05, and 73 days give 0.2; 1.05^0.2 - 1 is about
                // 0.0098, shown as about 0.98.
                float divValue = NumberUtils.divide2((float) day, 365.0F);
                /*目标收益率 = pow（1+ 目标收益率， 区间天数 ÷ 365）－ 1*/
                float result = NumberUtils.multiply2(Float.valueOf(NumberUtils.subtract2((float) Math.pow(new BigDecimal(target).doubleValue(), new BigDecimal(divValue).doubleValue()), 1.0F)), 100f);
                FormatUtils.setRateText(targetIncomeRateText, String.valueOf(result));
            } else {
                // The same start and end date shows a target of 0.
                FormatUtils.setRateText(targetIncomeRateText, "0");
            }
        } else {
            FormatUtils.setRateText(targetIncomeRateText, "");
        }
    }

    /**
     * Colours by sign: empty text or zero (including unparsable text, which parses to 0) uses
     * fd_unbiased, positive uses fd_rise and negative uses fd_fall.
     */
    private void setIncomeTextColor(String income, TextView textView) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(income)) {
            textView.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.fd_unbiased));
            return;
        }
        if (ParseUtils.parseFloatOr(income, 0) == 0) {
            textView.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.fd_unbiased));
        } else if (ParseUtils.parseFloatOr(income, 0) > 0) {
            textView.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.fd_rise));
        } else {
            textView.setTextColor(ContextCompat.getColor(view.getActivity(), R.color.fd_fall));
        }
    }

    /**
     * The model is loaded into the renderer first; then the three axes are styled and the line
     * data is bound using the right axis. The same layout flag is passed to each of the axis and
     * binding steps.
     */
    private void updateChart(AccumuIncomeRateModel finalRst) {
        if (view == null) {
            return;
        }
        AppLog.logTagged("Rico", "updateChart");
        chartDrawer.loadModel(finalRst);
        chartDrawer.styleXAxis(xAxis, view.getActivity());
        chartDrawer.styleYAxis(leftAxis, view.getActivity(), finalRst.isHasAccumeRateFlag());
        chartDrawer.styleIncomeAxis(rightAxis, view.getActivity(), finalRst.isHasAccumeRateFlag());
        chartDrawer.bindLineData(incomeChart, rightAxis, view.getActivity(), finalRst.isHasAccumeRateFlag());
    }

    /**
     * Logs the selected tab names and values before a fetch, skipping any selection that is null.
     */
    private void logTabInfo() {
        if (view == null) {
            return;
        }
        TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab = view.getViewModel().incomeTypeTab;
        TotalAccumulateIncomeTab.IncomeRangeTypeTab conditionRangeTypeTab = view.getViewModel().conditionRangeTypeTab;
        TotalAccumulateIncomeTab.YearIncomes yearIncomes = view.getViewModel().yearIncomes;
        if (incomeTypeTab != null) {
            AppLog.logTagged("Rico", "topTabNameAndValue:" + incomeTypeTab.tabName + "," + incomeTypeTab.tabValue);
        }
        if (conditionRangeTypeTab != null) {
            AppLog.logTagged("Rico", "bottomTabNameAndValue:" + conditionRangeTypeTab.rangTypeName + "," + conditionRangeTypeTab.rangTypeValue);
        }
        if (yearIncomes != null) {
            AppLog.logTagged("Rico", "yearIncomes:" + yearIncomes.year + "," + yearIncomes.accumuIncome + "," + yearIncomes.accumuIncomeRate);
        }
    }

    /**
     * True only when an income-type tab is selected and its tabValue is empty; it is false when
     * there is no view or no tab. When true, showRangeRates uses the fund-only income as its
     * numerator.
     */
    public boolean isTabValueEmpty() {
        if (view == null) {
            return false;
        }
        TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab = view.getViewModel().incomeTypeTab;
        if (incomeTypeTab != null) {
            if (TextUtils.isEmpty(incomeTypeTab.tabValue)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds nothing beyond the base cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();
    }
}
