package com.evlavo.fund.profitreport.modules.profit;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.evlavo.fund.R;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.accumulate.IncomeCalculateDialog;
import com.evlavo.fund.base.track.AnalyticsHelper;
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
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.dialog.AccumulateTargetRateDialog;
import com.evlavo.fund.profitreport.dialog.CompareBaselineDialog;
import com.evlavo.fund.profitreport.bean.AccumuIncomeRateModel;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.modules.ModuleHead;
import com.evlavo.fund.profitreport.modules.profit.land.AtyLandAccumuProfit;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;

/**
 * Chart module of the profit report: binds the accumulated income chart, its header values and the
 * dialogs that change the query, and shows an empty state when the server returns no series.
 */
public class ModuleProfitChart extends ContractProfit.Module {

    private HbFundLineChart chart;
    private TextView accumulateIncomeValue;
    private TextView accumulateIncomeRateValue;
    private TextView hsLabel;

    private TextView targetIncomeRateLabel;
    private View progressLayout;
    private CommonExceptionEmptyView emptyView;
    private AccumuIncomeRateModel incomeRateModel;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private TextView dateView;
    private ImageView screenChangeImage;
    private View hsIcon;

    /**
     * Turns an AccumuIncomeRateModel into axis styling and line data; updateChart always calls
     * loadModel before the style and bind calls.
     */
    ProfitChartRenderer chartRenderer = new AccumuProfitChartRenderer();

    @Override
    public void attach(ContractAssetProfitOptionsReport.View2 report, ContractProfit presenter) {
        super.attach(report, presenter);
        View contentView = report.getFragment().getView();
        Context context = report.getFragment().getContext();
        // The fragment view or context can be gone when attach runs; every view field then stays
        // null, so later calls that touch them depend on attach having finished.
        if (contentView == null || context == null) {
            return;
        }
        progressLayout = contentView.findViewById(R.id.lay_progress);
        emptyView = contentView.findViewById(R.id.rootView);
        NestedScrollView scroll = (NestedScrollView) contentView.findViewById(R.id.scroll);
        dateView = (TextView) contentView.findViewById(R.id.tv_date);
        TextView accumulateIncomeLabel = contentView.findViewById(R.id.accumulate_income_rate_label);
        accumulateIncomeValue = contentView.findViewById(R.id.accumulate_income_value);
        accumulateIncomeRateValue = contentView.findViewById(R.id.accumulate_income_rate_value);
        chart = contentView.findViewById(R.id.accumulate_income_chart);
        TextView calculateC = contentView.findViewById(R.id.accumulate_income_calculate);
        hsIcon = contentView.findViewById(R.id.hs_icon);
        hsLabel = contentView.findViewById(R.id.hs_label);
        TextView incomeTips = contentView.findViewById(R.id.tv_income_tips);
        targetIncomeRateLabel = contentView.findViewById(R.id.target_income_rate_label);
        FrameLayout layChange = contentView.findViewById(R.id.fay_screen_change);
        screenChangeImage = contentView.findViewById(R.id.empty_screen_change);
        View accumulateIncomeRateIcon = contentView.findViewById(R.id.accumulate_income_rate_icon);
        dateView.setBackground(new ShapeCreator().cornerRadius(20.0F).solidColor(ContextCompat.getColor(context, R.color.cl_9fa2b4)).build());
        hsIcon.setBackground(new ShapeCreator().cornerRadius(3.0F).solidColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_6482af)).build());
        accumulateIncomeRateIcon.setBackground(new ShapeCreator().cornerRadius(3.0F).solidColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_e8434c)).build());

        //chart
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setNoDataText("");
        chart.setDrawGridBackground(false);
        chart.setDragEnabled(false);
        chart.setDrawBorders(false);
        chart.getLegend().setEnabled(false);

        xAxis = chart.getXAxis();
        rightAxis = chart.getAxisRight();
        leftAxis = chart.getAxisLeft();

        // The chart's own scaling and dragging are disabled above, so touches go only to the
        // finger-highlight listener.
        chart.setCustomFingerTouchEnable(true, false);
        chart.setFingerTouchListener(new FingerTouchListener<String>() {

            @Override
            public void onTouchActiveChanged(boolean touchActive) {
                // On release, the highlight is cleared, the outer scroll may intercept again, and
                // the header falls back to the latest point's values.
                if (touchActive == false) {
                    chart.clearFingerHighlight();
                    scroll.requestDisallowInterceptTouchEvent(false);
                    updateTopValues();
                }
            }

            @Override
            public void onTwoFingerHighlight(int entryIndex1, int entryIndex2) {

            }

            @Override
            public void onSingleFingerHighlight(int entryIndex1, int entryIndex2) {
                // Keeps the NestedScrollView from taking the gesture while a finger moves along
                // the chart.
                scroll.requestDisallowInterceptTouchEvent(true);
                updateHighlight(entryIndex1);
            }
        });

        layChange.setOnClickListener(v -> {
            openLandscapeChart();
        });
        screenChangeImage.setOnClickListener(v -> {
            openLandscapeChart();
        });
        accumulateIncomeLabel.setOnClickListener(v -> {
            ModuleHead moduleHead = report.getModule(ModuleHead.class);
            moduleHead.showRateTip(accumulateIncomeLabel);
        });

        calculateC.setOnClickListener(v -> showSettingDialog());
        hsLabel.setOnClickListener(v -> {
            CompareBaselineDialog dialog = new CompareBaselineDialog(report.getFragment().getContext(), report);
            // Each dialog result triggers a new fetch, so the chart reloads with whatever the
            // dialog changed in the report's view model.
            dialog.getLiveData().observe(report.getFragment(), value -> {
                fetchChart();
            });
            dialog.show();
        });
        targetIncomeRateLabel.setOnClickListener(v -> {
            AccumulateTargetRateDialog accumulateTargetRateDialog = new AccumulateTargetRateDialog(report.getFragment().getContext());
            accumulateTargetRateDialog.getLiveData().observe(report.getFragment(), value -> {
                fetchChart();
            });
            accumulateTargetRateDialog.show();
        });

        // The tip text is read from the presenter each time fundRecommend emits, not from the
        // emitted model.
        report.createViewModel().watch(report.createViewModel().fundRecommend).subscribe(
                contractFundRecommendModel -> {
                    incomeTips.setText(report.getPresenter().getPlanTypeText());
                }
        );
    }

    /**
     * After the calculation setting changes, both the presenter data and the chart are reloaded.
     */
    public void showSettingDialog() {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        IncomeCalculateDialog dialog = new IncomeCalculateDialog(report.getFragment().getContext());
        dialog.getLiveData().observe(report.getFragment(), value -> {
            report.getPresenter().loadData();
            fetchChart();
        });
        dialog.show();
    }

    /**
     * 获取图表
     */
    public void fetchChart() {
        // Query rule: an income type is required, plus either a range tab or a year. With neither,
        // the empty state shows and no request is sent.
        if (report == null) {
            return;
        }

        TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab = report.createViewModel().incomeTypeTab;
        TotalAccumulateIncomeTab.IncomeRangeTypeTab conditionIncomeRangeTypeTab = report.createViewModel().conditionIncomeRangeTypeTab;
        TotalAccumulateIncomeTab.YearIncomes conditionYearIncomes = report.createViewModel().conditionYearIncomes;

        if (incomeTypeTab == null) {
            showEmpty(null);
            return;
        }
        if (conditionIncomeRangeTypeTab == null && conditionYearIncomes == null) {
            AppLog.logTagged("Jory", "conditionIncomeRangeTypeTab or conditionYearIncomes maybe exception");
            showEmpty(null);
            return;
        }
        logTabs();
        AppLog.logTagged("Jory", "fetchChart");
        // Hidden again in the result callback on every outcome, including null results.
        progressLayout.setVisibility(View.VISIBLE);
        // A null range or year is sent as "". When a year is chosen from the year list, the range
        // tab is set to null, so only one of the two normally carries a value.
        FundTradeApi.observeAccumuIncomeRate(UserCache.getCurrentUser().getHboneNo()
                , incomeTypeTab.tabValue
                , conditionIncomeRangeTypeTab == null ? "" : conditionIncomeRangeTypeTab.rangTypeValue
                , conditionYearIncomes == null ? "" : conditionYearIncomes.year
        ).observe(report.getFragment(), result -> {
            progressLayout.setVisibility(View.GONE);
            // The cached model is cleared before the empty state shows, so the landscape screen
            // does not open with stale data.
            if (result == null || result.mData == null) {
                report.createViewModel().accumuIncomeRateModel = null;
                showEmpty(result);
                return;
            }

            AccumuIncomeRateModel accumuIncomeRateModel = (AccumuIncomeRateModel) result.mData;
            // The response counts as empty only when all three series are empty. One non-empty
            // series is enough to draw.
            if (CollectionUtils.isEmpty(accumuIncomeRateModel.accumeRates) && CollectionUtils.isEmpty(accumuIncomeRateModel.zsRates) && CollectionUtils.isEmpty(accumuIncomeRateModel.targetIncomeRates)) {
                report.createViewModel().accumuIncomeRateModel = null;
                showEmpty(result);
                return;
            }
            report.createViewModel().accumuIncomeRateModel = accumuIncomeRateModel;
            // This field feeds the header values and the touch highlight; the view-model copy
            // feeds the landscape screen.
            incomeRateModel = accumuIncomeRateModel;
            screenChangeImage.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);

            // Order matters: the style toggles which header views are visible before the values
            // and chart are filled.
            updateStyle(accumuIncomeRateModel.isHasAccumeRateFlag());
            updateTopValues();
            updateChart(accumuIncomeRateModel);

        });
    }

    /**
     * With the accumulated rate flag set, the full legend shows (income, rate, target rate,
     * baseline) and the compact style1 block hides. Without it, only style1 stays. INVISIBLE, not
     * GONE, keeps the income column's space.
     */
    private void updateStyle(boolean hasAccumuIncomeRateFlag) {
        if (report == null || report.getFragment().getView() == null) {
            return;
        }
        View view = report.getFragment().getView();
        View layAccumulateIncomeStyle1 = view.findViewById(R.id.lay_accumulate_income_style1);
        View targetIncomeRateIcon = view.findViewById(R.id.target_income_rate_icon);
        View targetIncomeDownLine = view.findViewById(R.id.target_income_down_line);
        View hsDownLine = view.findViewById(R.id.hs_down_line);
        View accumulateIncomeIcon = view.findViewById(R.id.accumulate_income_icon);
        TextView accumulateIncomeLabel = (TextView) view.findViewById(R.id.accumulate_income_label);
        View accumulateIncomeRateIcon = view.findViewById(R.id.accumulate_income_rate_icon);
        TextView accumulateIncomeRateLabel = (TextView) view.findViewById(R.id.accumulate_income_rate_label);

        layAccumulateIncomeStyle1.setVisibility(hasAccumuIncomeRateFlag ? View.GONE : View.VISIBLE);
        accumulateIncomeIcon.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.INVISIBLE);
        accumulateIncomeLabel.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.INVISIBLE);
        accumulateIncomeValue.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.INVISIBLE);

        accumulateIncomeRateIcon.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        accumulateIncomeRateLabel.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        accumulateIncomeRateValue.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        targetIncomeRateLabel.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        hsLabel.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        hsIcon.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        targetIncomeRateIcon.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        targetIncomeDownLine.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
        hsDownLine.setVisibility(hasAccumuIncomeRateFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-null result passes its error to the trade error handler before the empty view shows.
     * Null means no request was made.
     */
    private void showEmpty(ReqResult<ReqNetOpt> result) {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        if (result != null) {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }

        // The empty view is restyled on every call, so it does not depend on earlier state.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.white));
        emptyView.getmEmptyIcon().setImageResource(R.drawable.gm_zanwu);
        emptyView.getmContent().setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.cl_4b4e61));
        emptyView.setEmptyTips("", "无该类资产");
        emptyView.getmContent().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        emptyView.setItemsVisible(true, false, true, false);

        // The landscape entry icon shows only in the empty state; fetchChart hides it again on
        // success.
        screenChangeImage.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the last entry of accumeRates, the latest point, in both income views and the rate
     * view. Nothing changes when the list is empty.
     */
    private void updateTopValues() {
        if (incomeRateModel == null) {
            return;
        }

        if (CollectionUtils.isEmpty(incomeRateModel.accumeRates)) {
            return;
        }
        // The floating date tag belongs to a touch highlight only, so it hides when the latest
        // values show.
        dateView.setVisibility(View.INVISIBLE);
        String accumuIncome = incomeRateModel.accumeRates.get(incomeRateModel.accumeRates.size() - 1).accumuIncome;
        accumulateIncomeValue.setText(!TextUtils.isEmpty(accumuIncome) ? ProfitDetailMapper.formatAmount(accumuIncome, false) : "--");
        setValueColor(accumuIncome, accumulateIncomeValue);
        String accumuIncomeRate = incomeRateModel.accumeRates.get(incomeRateModel.accumeRates.size() - 1).accumuIncomeRate;

        FormatUtils.setRateText(accumulateIncomeRateValue, accumuIncomeRate);

        if (report != null && report.getFragment().getView() != null) {
            TextView accumulateIncomeValueStyle = (TextView) report.getFragment().getView().findViewById(R.id.accumulate_income_value_style);
            accumulateIncomeValueStyle.setText(!TextUtils.isEmpty(accumuIncome) ? ProfitDetailMapper.formatAmount(accumuIncome, false) : "--");
            setValueColor(accumuIncome, accumulateIncomeValueStyle);
        }
    }

    /**
     * Indexes beyond accumeRates are ignored, since the other series may be longer than
     * accumeRates.
     */
    private void updateHighlight(int entryIndex1) {
        if (incomeRateModel == null) {
            return;
        }
        if (CollectionUtils.isEmpty(incomeRateModel.accumeRates)) {
            return;
        }
        if (incomeRateModel.accumeRates.size() <= entryIndex1) {
            return;
        }

        float chartWidth = chart.getViewPortHandler().getChartWidth();
        float offsetLeft = chart.getViewPortHandler().offsetLeft();
        float offsetRight = chart.getViewPortHandler().offsetRight();
        float offsetTop = chart.getViewPortHandler().offsetTop();
        if (chart.getHighlighted() != null && chart.getHighlighted().length > 0) {
            float scrollBoundaryX = chart.getHighlighted()[0].getXPx();

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dateView.getLayoutParams();
            // The date tag is about 86dp wide and centred on the touch x, then shifted 10dp right.
            // Near either edge it is pinned inside the viewport instead. Example: with offsetLeft
            // 30px and 43dp = 129px, a touch at x=100 is left of 159, so leftMargin = 30 + 10dp.
            if (scrollBoundaryX < offsetLeft + DensityUtils.dpToPxInt(43.0F)) {
                params.leftMargin = (int) offsetLeft + DensityUtils.dpToPxInt(10.0F);
            } else if (chartWidth - scrollBoundaryX < offsetRight + DensityUtils.dpToPxInt(43.0F)) {
                params.leftMargin = (int) (chartWidth - offsetRight - DensityUtils.dpToPxInt(43.0F * 2)) + DensityUtils.dpToPxInt(10.0F);
            } else {
                params.leftMargin = (int) (scrollBoundaryX - DensityUtils.dpToPxInt(43.0F)) + DensityUtils.dpToPxInt(10.0F);
            }
            params.topMargin = (int) (offsetTop);
            dateView.setLayoutParams(params);
            dateView.setVisibility(View.VISIBLE);

            dateView.setText(DateUtils.formatDate(incomeRateModel.accumeRates.get(entryIndex1).incomeDt, "yyyyMMdd", "yyyy-MM-dd"));
        }
        String accumuIncome = incomeRateModel.accumeRates.get(entryIndex1).accumuIncome;
        accumulateIncomeValue.setText(!TextUtils.isEmpty(accumuIncome) ? ProfitDetailMapper.formatAmount(accumuIncome, false) : "--");
        setValueColor(accumuIncome, accumulateIncomeValue);
        String accumuIncomeRate = incomeRateModel.accumeRates.get(entryIndex1).accumuIncomeRate;
        FormatUtils.setRateText(accumulateIncomeRateValue, accumuIncomeRate);

        if (report != null && report.getFragment().getView() != null) {
            TextView accumulateIncomeValueStyle = (TextView) report.getFragment().getView().findViewById(R.id.accumulate_income_value_style);
            accumulateIncomeValueStyle.setText(!TextUtils.isEmpty(accumuIncome) ? ProfitDetailMapper.formatAmount(accumuIncome, false) : "--");
            setValueColor(accumuIncome, accumulateIncomeValueStyle);
        }
    }

    private void setValueColor(String value, TextView textView) {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        if (TextUtils.isEmpty(value)) {
            textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_unbiased));
        } else {
            // Unparsable text falls back to 0 and takes the neutral colour, the same as an empty
            // value.
            if (NumberUtils.parseFloat(value, 0.0F) == 0.0F) {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_unbiased));
            } else if (NumberUtils.parseFloat(value, 0.0F) > 0.0F) {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_rise));
            } else {
                textView.setTextColor(ContextCompat.getColor(report.getFragment().getContext(), R.color.fd_fall));
            }
        }
    }

    private void updateChart(AccumuIncomeRateModel accumuIncomeRateModel) {
        if (report == null || report.getFragment().getContext() == null) {
            return;
        }
        AppLog.logTagged("Jory", "updateChart");
        hsLabel.setText(!TextUtils.isEmpty(accumuIncomeRateModel.zsName) ? accumuIncomeRateModel.zsName : "--");
        chartRenderer.loadModel(accumuIncomeRateModel);
        chartRenderer.styleXAxis(xAxis, report.getFragment().getContext());
        chartRenderer.styleYAxis(leftAxis, report.getFragment().getContext(), accumuIncomeRateModel.isHasAccumeRateFlag());
        chartRenderer.styleIncomeAxis(rightAxis, report.getFragment().getContext(), accumuIncomeRateModel.isHasAccumeRateFlag());
        chartRenderer.bindLineData(chart, rightAxis, report.getFragment().getContext(), accumuIncomeRateModel.isHasAccumeRateFlag());
    }

    /**
     * Request code 100 identifies the landscape activity's result in the fragment.
     */
    private void openLandscapeChart() {
        if (report == null) {
            return;
        }
        AtyLandAccumuProfit.start(report.getFragment(), report.createViewModel().pageParams
                , report.createViewModel().accumuIncomeRateModel
                , report.createViewModel().totalAccumulateIncomeTab.getValue()
                , report.createViewModel().incomeTypeTab
                , report.createViewModel().conditionIncomeRangeTypeTab
                , report.createViewModel().conditionYearIncomes
                , report.createViewModel().accumuIncomeRateCalType
                , 100);
        AnalyticsHelper.trackEventVarargs(report.getFragment().getContext(), "81540");
    }

    /**
     * Debug log of the current query conditions before each fetch.
     */
    private void logTabs() {
        if (report == null) {
            return;
        }
        TotalAccumulateIncomeTab.IncomeTypeTab incomeTypeTab = report.createViewModel().incomeTypeTab;
        TotalAccumulateIncomeTab.IncomeRangeTypeTab conditionIncomeRangeTypeTab = report.createViewModel().conditionIncomeRangeTypeTab;
        TotalAccumulateIncomeTab.YearIncomes conditionYearIncomes = report.createViewModel().conditionYearIncomes;
        if (incomeTypeTab != null) {
            AppLog.logTagged("Jory", "topTabNameAndValue:" + incomeTypeTab.tabName + "," + incomeTypeTab.tabValue);
        }
        if (conditionIncomeRangeTypeTab != null) {
            AppLog.logTagged("Jory", "bottomTabNameAndValue:" + conditionIncomeRangeTypeTab.rangTypeName + "," + conditionIncomeRangeTypeTab.rangTypeValue);
        }
        if (conditionYearIncomes != null) {
            AppLog.logTagged("Jory", "yearIncomes:" + conditionYearIncomes.year + "," + conditionYearIncomes.accumuIncome + "," + conditionYearIncomes.accumuIncomeRate);
        }
        AppLog.logTagged("Jory", "accumuIncomeRateCalType:" + report.createViewModel().accumuIncomeRateCalType);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
