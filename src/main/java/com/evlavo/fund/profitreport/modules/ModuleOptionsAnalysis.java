/*
 * Builds the behavior part of a profit report, with four subsections: investment, scheduled
 * (automatic) investment, learning and reading. setView binds the title views and groups each
 * subsection's content views into collections. It then subscribes to several view-model requests.
 * Each observer either fills its subsection or hides the grouped views and shows an empty-state
 * panel, whose button passes a presenter-supplied target and an action code to setSelectedTab.
 * Every lookup goes through findModuleView, which searches the module_options container of the
 * host fragment's view. Both bar charts share one lazily created ProfitBarCharts helper, and each
 * chart is styled once, on its first non-empty data.
 */
package com.evlavo.fund.profitreport.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.evlavo.component.widgets.ArrowBubbleDrawable;
import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.profitreport.ContractAssetProfitOptionsReport;
import com.evlavo.fund.profitreport.bean.Dtscylgl;
import com.evlavo.fund.profitreport.bean.Dtylgl;
import com.evlavo.fund.profitreport.bean.InvestmentBehavior;
import com.evlavo.fund.profitreport.bean.Investments;
import com.evlavo.fund.profitreport.bean.LatestStudy;
import com.evlavo.fund.profitreport.bean.ScheRecordCalModel;
import com.evlavo.fund.profitreport.bean.StudyBehavior;
import com.evlavo.fund.profitreport.bean.Tzscylgl;
import com.evlavo.fund.profitreport.bean.Ydxw;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ColorParser;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 定投、投资、学习、阅读行为情况
 */

public class ModuleOptionsAnalysis extends ContractAssetProfitOptionsReport.Module {

    /**
     * Title rows of the four subsections, bound once in bindViews and later updated through
     * setSectionTitle.
     */
    private View titleInvestment;
    private View titleAutomaticInvestment;
    private View titleLearning;
    private View titleReading;
    private View clDataInvestment;
    private View clAutomaticInvestment;
    private View clLearning;
    private View dataReading;
    /**
     * Cached on the first non-empty investment list; null means the chart has not been styled yet.
     */
    private BarChart investmentChart;
    /**
     * Shared by the investment and learning charts and created by whichever chart first receives
     * data.
     */
    private ProfitBarCharts chartHelper;
    /**
     * Reassigned each time learning data is shown; used as the parent for the learning value
     * lookups.
     */
    private View learningLayout;
    /**
     * Cached on the first non-empty learning list so that styleLearningChart runs only once.
     */
    private BarChart learningChart;
    /**
     * The views that switch together between the data state and the empty state of each
     * subsection; they are filled during setView and not changed afterwards.
     */
    private final Collection<View> automaticInvestmentViews = new LinkedList<>();
    private final Collection<View> investmentViews = new LinkedList<>();
    private final Collection<View> learningViews = new LinkedList<>();
    private final Collection<View> readingViews = new LinkedList<>();
    @Override
    protected void setView(ContractAssetProfitOptionsReport.View2 view2) {
        // super.setView runs first so this.view is set before any findModuleView call dereferences
        // it.
        super.setView(view2);
        bindViews();
        // The view collections are filled before observeData subscribes, so every observer
        // callback toggles complete sets.
        initInvestmentViews();
        // Also renders the rate panel once from an empty bean, before any server value arrives.
        initAutomaticSection();
        initLearningViews();
        initReadingViews();

        observeData(view2);
        // Titles start with no bubble icon and no click handler; showInvestmentBehavior and
        // showReadingData may enable the bubble later.
        setSectionTitle(titleInvestment, "投资行为", false, null);
        setSectionTitle(titleAutomaticInvestment, "定投行为", false, null);
        setSectionTitle(titleLearning, "学习行为", false, null);
        setSectionTitle(titleReading, "阅读行为", false, null);

    }

    private void observeData(ContractAssetProfitOptionsReport.View2 v) {
        // 投资行为
        v.createViewModel().request(v.createViewModel().investmentBehavior)
                .observe((investmentBehavior) -> {
                    // A null investment result switches the section to its empty panel instead of
                    // leaving stale data.
                    if (investmentBehavior == null) {
                       showEmptyInvestment();
                        return;
                    }
                    showInvestmentBehavior(investmentBehavior);
                });

        // 学习行为
        v.createViewModel().request(v.createViewModel().studyBehavior)
                .observe((behavior) -> {
                    if (behavior == null) {
                       showEmptyLearning();
                        return;
                    }
                    // Non-null study data that the presenter reports as not studied is handled the
                    // same way as null.
                    if (!(v.getPresenter().hasStudied(behavior))) {
                        showEmptyLearning();
                        return;
                    }
                    showLearningBehavior(behavior);
                });

        // 定投计划
        v.createViewModel().request(v.createViewModel().scheduleRecordCal)
                .observe((b) -> {
                    // isFirstLoad is checked before null: when it is false the empty panel is
                    // shown even for a non-null result, and when it is true a null result changes
                    // nothing.
                    if (!(v.getPresenter().isFirstLoad())) {
                        showEmptyAutomatic();
                        return;
                    }
                    if (b == null) return;
                    AppLog.logTagged("AutoInvestment", "automaticInvestment ready");
                    showAutomaticSchedule(b);
                });

        // 千人千面  定投盈利概率
        v.createViewModel().request(v.createViewModel().dtylglData)
                .observe((b) -> {
                    // A null result leaves the rate panel hidden; a non-null one makes
                    // showAutoInvestmentRate reveal it.
                    if (b == null) return;
                    AppLog.logTagged("AutoInvestment", "blankAutoDehydrationData ready");
                    showAutoInvestmentRate(b);
                });

        // 定投盈利概率
        v.createViewModel().request(v.createViewModel().dtscylglData)
                .observe(dtscylgl -> {
                    // A null result is ignored, which keeps the placeholder rendered by
                    // initAutomaticSection.
                    if (dtscylgl == null) return;
                    AppLog.logTagged("AutoInvestment", "dtscylgl ready");
                    showAutomaticRates(dtscylgl);
                });

        // 阅读行为数据
        v.createViewModel().request(v.createViewModel().ydxwData).observe(ydxw -> {
            // Missing reading data hides the reading views and shows the empty panel.
            if (ydxw == null) {
               showEmptyReading();
                return;
            }
            showReadingData(ydxw);
        });

        // 投资时长
        v.createViewModel().request(v.createViewModel().tzscylglData)
                .observe(tzscylgl -> showGoodBuyData(tzscylgl));

        // The delivered value is not used; its arrival only refreshes the bottom description from
        // the presenter's getSummaryText.
        v.createViewModel().request(v.createViewModel().cmsRecommend)
                .observe((b) -> {
                    showInvestmentBottomDesc();
                });
    }

    // init ..........................................................................................................

    private void initReadingViews() {
        // The reading group: statistics block, description and the more-articles link.
        readingViews.add( findModuleView(R.id.data_reading));
        readingViews.add( findModuleView(R.id.text_desc_reading));
        readingViews.add( findModuleView(R.id.tv_more_articles));
    }

    private void initLearningViews() {
        // The learning group includes the chart and the busyness_entrance button, so the empty
        // state hides them as well.
        learningViews.add( findModuleView(R.id.cl_learning));
        learningViews.add( findModuleView(R.id.text_desc_learning));
        learningViews.add( findModuleView(R.id.tv_label_before_chart));
        BarChart barChart = findModuleView(R.id.chart_learning);
        // The chart shows this text until data is first set on it.
        barChart.setNoDataText("数据加载中");
        barChart.setNoDataTextColor(ColorParser.parseColor("#878ba5"));
        learningViews.add(barChart);
        learningViews.add( findModuleView(R.id.chart_legend_learning));
        learningViews.add( findModuleView(R.id.busyness_entrance));
    }

    private void initInvestmentViews() {
        // The same no-data text is set as on the learning chart; the chart joins the investment
        // group, so the empty state hides it.
        BarChart chart = findModuleView(R.id.bar_chart_investment);
        chart.setNoDataText("数据加载中");
        chart.setNoDataTextColor(ColorParser.parseColor("#878ba5"));
        investmentViews.add(chart );
        investmentViews.add( findModuleView(R.id.cl_invest_bar_chart_legend));
        investmentViews.add( findModuleView(R.id.tv_days_investment));
        investmentViews.add( findModuleView(R.id.tv_title_chart_investment));
    }

    private void initAutomaticSection() {
        collectAutomaticViews();
        // With an empty bean, update_date is empty, so the plain heading is shown; this call also
        // hides the empty_automatic_investment panel.
        showAutomaticRates(new Dtscylgl());
    }

    private void collectAutomaticViews() {
        // The grouped views: summary figures, description text and the duration-rate block.
        View layoutDailyInvestment = findModuleView(R.id.cl_automatic_investment);
        View descDailyInvestment = findModuleView(R.id.text_desc_automatic_investment);
        View layoutDailyInvestmentEffect = findModuleView(R.id.data_automatic_investment);
        automaticInvestmentViews.add( layoutDailyInvestment);
        automaticInvestmentViews.add( descDailyInvestment);
        automaticInvestmentViews.add( layoutDailyInvestmentEffect);
    }

    // 阅读未开启展示样式
    private void showEmptyReading() {
        // An empty tip with hasBubbleTip false hides the title icon and clears the click handler.
        setSectionTitle(titleReading, "阅读行为", false, "");
        setViewsVisible(readingViews, false);
        View emptyReading = findModuleView(R.id.empty_reading);
        emptyReading.setVisibility(View.VISIBLE);
        // The visibility changes above happen even when detached; only filling the panel needs the
        // presenter.
        if(this.view == null){
            return;
        }
        // The presenter's getUpdateTime value is used as the jump target with action code 14, the
        // same pair the more-articles link uses.
        showEmptyState(emptyReading,  "您还没有阅读纪录，\n开启阅读资讯，从容应对市场。",  "看看最新资讯",  this.view.getPresenter().getUpdateTime(),14);
    }

    /**
     * The jump target is captured when this is called, and each call replaces the button's
     * previous listener.
     */
    private void showEmptyState(View view, String text, String buttonText, String jumpUrl,int actionCode) {
        // 设置文本
          TextView tvText = findChildView(view,R.id.tv_text);
        // Looked up inside the given panel, so the several empty panels can share the same child
        // ids.
        tvText.setText(text);

        // 设置按钮文本
        TextView btnStartPlan =  view.findViewById(R.id.btn_start_plan);
        btnStartPlan.setText(buttonText);

        // 设置按钮点击事件
        btnStartPlan.setOnClickListener(v -> {
            // An empty target makes the button do nothing; a detached module does nothing either.
            if (StringUtils.isEmpty(jumpUrl)) {
                return;
            }
            if(this.view == null){
                return;
            }
            this.view.getPresenter().setSelectedTab(jumpUrl,actionCode);
        });
    }

    // 定投未开启样式
    private void showEmptyAutomatic() {
        // Unlike showEmptyReading, this returns before changing any visibility when detached.
        if(this.view == null){
            return;
        }
        // This is the same view as titleAutomaticInvestment, fetched again by id.
        View titleView = findModuleView(R.id.title_automatic_investment);
        setSectionTitle(titleView, "定投行为", false, "");
        setViewsVisible(automaticInvestmentViews, false);
        View empty = findModuleView(R.id.empty_automatic);
        empty.setVisibility(View.VISIBLE);

        // getCurrencyUnit supplies the jump target, paired with action code 12.
        showEmptyState(empty, "您暂未开启定投计划",  "开启定投", this.view.getPresenter().getCurrencyUnit(),12);
    }

    /**
     * Reveals the empty_automatic_investment panel and fills it. showAutomaticRates and
     * showAutomaticSchedule hide this panel, so the last of these callbacks to run decides whether
     * it stays visible.
     */
    private void showAutoInvestmentRate(Dtylgl r) {
        View layout = findModuleView(R.id.empty_automatic_investment);
        layout.setVisibility(View.VISIBLE);

        TextView dateLayout = findChildView(layout,R.id.tv_date_investment);
        if (StringUtils.isEmpty(r.update_date)) {
            dateLayout.setText("定投盈利概率");
        } else {

            // The label has 6 characters, so an 8-character update_date gives a 10-character
            // suffix and a 16-character string: range [0,6) gets the first color at size 14, and
            // [6,16) gets the second color at size 12.
            String time = String.format("(%s)", valueOrDash(r.update_date));
            String s = "定投盈利概率" + time;
            dateLayout.setText(new SpanBuilder(s)
                    .setColor(0, s.length() - time.length(), ColorParser.parseColor("#878ba5"), false)
                    .setTextSize(0, s.length() - time.length(), 14, true)
                    .setColor(s.length() - time.length(), s.length(), ColorParser.parseColor("#bbbdcb"), false)
                    .setTextSize(s.length() - time.length(), s.length(), 12, true)
                    .build());
        }
        TextView autoInvestmentRate = findChildView(layout,R.id.tv_left1);
        // intValue drops the fraction, so "66.8" shows as "66%"; %% produces the literal percent
        // sign.
        autoInvestmentRate.setText(String.format("%d%%", NumberUtils.parseBigDecimal(r.auto_incomerate).intValue()));
        TextView unAutoInvestmentRate = findChildView(layout,R.id.tv_right1);
        unAutoInvestmentRate.setText(String.format("%d%%", NumberUtils.parseBigDecimal(r.unauto_incomerate).intValue()));

        View.OnClickListener l = (v) -> {
            showHistoryTip(v);
        };
        // The info icon opens the bubble with the historical-data disclaimer.
        findChildView(layout, R.id.iv_bubble_anchor).setOnClickListener(l);
    }

    // 学习行为未开启样式
    private void showEmptyLearning() {
        // Returns before any change when detached; otherwise hides the learning group and fills
        // the empty panel.
        if(this.view == null){
            return;
        }
        setViewsVisible(learningViews, false);
        View learningEmpty = findModuleView(R.id.empty_learning);
        learningEmpty.setVisibility(View.VISIBLE);
        // getPeriodText supplies the jump target with action code 13, the same code the learning
        // entrance button uses.
        showEmptyState(learningEmpty, "您还没有学习记录，我们为您准备了\n各种理财知识、实战技巧，快来看看吧！",  "去商学院学习",   this.view.getPresenter().getPeriodText(),13);
    }

    /**
     * Binds the four title rows plus several content containers by id; called once before any
     * lookup that uses these fields.
     */
    private void bindViews() {
        titleInvestment = findModuleView(R.id.title_investment);
        titleAutomaticInvestment = findModuleView(R.id.title_automatic_investment);
        titleLearning = findModuleView(R.id.title_learning);
        titleReading = findModuleView(R.id.title_reading);
        clDataInvestment = findModuleView(R.id.cl_data_investment);
        clAutomaticInvestment = findModuleView(R.id.cl_automatic_investment);
        clLearning = findModuleView(R.id.cl_learning);
        dataReading = findModuleView(R.id.data_reading);
    }

    // 投资行为未开启样式
    private void showEmptyInvestment() {
        // Returns before any change when detached, like showEmptyLearning.
        if(this.view == null){
            return;
        }
       setViewsVisible(investmentViews, false);
        View emptyInvestmentBehavior = findModuleView(R.id.empty_investment);
        emptyInvestmentBehavior.setVisibility(View.VISIBLE);
        // getOptionsTitle supplies the jump target with action code 11.
        showEmptyState(emptyInvestmentBehavior,  "您暂无投资行为数据", "查看策略组合", this.view.getPresenter().getOptionsTitle(),11);
    }

    // 投资行为
    private void showInvestmentBehavior(InvestmentBehavior investmentBehavior) {
        // Returns before touching any view when detached, so the empty panel may stay visible.
        if(this.view == null){
            return;
        }
        setViewsVisible(investmentViews, true);
        View empty = findModuleView(R.id.empty_investment);
        empty.setVisibility(View.GONE);

        // The title bubble is enabled only when the presenter's asset title is non-empty, and that
        // title becomes the bubble text.
        String title = this.view.getPresenter().getAssetTitle();
        setSectionTitle(titleInvestment, "投资行为", !StringUtils.isEmpty(title), title);
        // 投资行为 图表
        findModuleView(R.id.bar_chart_investment).setVisibility(View.VISIBLE);
        // An empty list makes showInvestmentChart hide the chart, title and legend again, which
        // overrides the visibility set just above.
        showInvestmentChart(investmentBehavior.investments);
        TextView tvHoldDuration =  findModuleView(R.id.tv_days_investment);
        tvHoldDuration.setVisibility(View.VISIBLE);
        String name = valueOrDash( investmentBehavior.holdLongestProduct);
        String days = valueOrDash(investmentBehavior.holdDays);
        // The prefix before the first placeholder is 13 characters long. A name "ABC" is bolded
        // over [13,16). The 6 characters of "，持有时长为" follow, so days "120" is bolded over [22,25).
        // Missing values become "--", which still fits these offsets.
        String content = String.format("投资以来，持有时间最长的是%s，持有时长为%s天。", name, days);
        SpannableString builder = new SpanBuilder(content).build();
        // 为 name 设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 13, 13 + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 为 days 设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 13 + name.length() + 6, 13 + name.length() + 6 + days.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHoldDuration.setText(builder);
    }

    // 投资行为底部说明
    private void showInvestmentBottomDesc() {
        if(this.view == null){
            return;
        }

        // Only the text is set here; the visibility of this view is controlled by showGoodBuyData.
        String text = this.view.getPresenter().getSummaryText();
       TextView tvInvestmentBottomDesc  = findModuleView(R.id.tv_investment_bottom_desc_chart_data);
       tvInvestmentBottomDesc.setText(text);
    }

    /**
     * A null result hides both the duration panel and the bottom description; a non-null one shows
     * both and fills three duration rows.
     */
    private void showGoodBuyData(Tzscylgl r) {
        // 找到最外层的控件
        View layout = findModuleView(R.id.cl_data_investment);
        TextView tvInvestmentBottomDesc  = findModuleView(R.id.tv_investment_bottom_desc_chart_data);
        if (r == null) {
            layout.setVisibility(View.GONE);
            tvInvestmentBottomDesc.setVisibility(View.GONE);
            return;
        }
        tvInvestmentBottomDesc.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);

        //更新日期数据
        TextView tvDateInvestment = findChildView(layout, R.id.tv_date_investment);
        // valueOrDash is applied here with no empty check, so a missing date shows as "(--)",
        // whereas the rate headings drop the suffix.
        String time = String.format("(%s)", valueOrDash(r.update_date));
        ((TextView) findChildView(layout, R.id.tv_title)).setText("晨帆脱水数据");
        // The label has 11 characters, so the color and size ranges split at index 11, and the
        // dated suffix takes the rest.
        String s = "不同投资时长的盈利概率" + time;
        tvDateInvestment.setVisibility(View.VISIBLE);
        tvDateInvestment.setText(new SpanBuilder(s)
                .setColor(0, s.length() - time.length(), ColorParser.parseColor("#878ba5"), false)
                .setTextSize(0, s.length() - time.length(), 14, true)
                .setColor(s.length() - time.length(), s.length(), ColorParser.parseColor("#bbbdcb"), false)
                .setTextSize(s.length() - time.length(), s.length(), 12, true)
                .build());


        // 不同投资时长的盈利概率：小于1年
        showRangeRates(findChildView(layout, R.id.lay_less_year), "小于1年", NumberUtils.parseBigDecimal(r.product_incomerate_one),
                NumberUtils.parseBigDecimal(r.comb_incomerate_one));
        // 不同投资时长的盈利概率：1~3年
        showRangeRates(findChildView(layout, R.id.lay_1_3_year), "1~3年", NumberUtils.parseBigDecimal(r.product_incomerate_two),
                NumberUtils.parseBigDecimal(r.comb_incomerate_two));
        // 不同投资时长的盈利概率：大于3年
        showRangeRates(findChildView(layout, R.id.lay_3_year), "大于3年", NumberUtils.parseBigDecimal(r.product_incomerate_three),
                NumberUtils.parseBigDecimal(r.comb_incomerate_three));

        View.OnClickListener l = (v) -> {
            showHistoryTip(v);
        };
        findChildView(layout, R.id.iv_bubble_anchor).setOnClickListener(l);
    }

    /**
     * Each duration row has two bars: the product rate on top and the combination rate below. Each
     * value sets both the percentage text and its bar.
     */
    private void showRangeRates(View layout, String name, BigDecimal inProduct, BigDecimal inComb) {
        TextView text = findChildView(layout, R.id.tv_name);
        text.setText(name);

        text = findChildView(layout, R.id.tv_value_top);
        setRateText(text, inProduct);

        SeekBar seekBar = findChildView(layout, R.id.top_seekbar);
        setSeekBarProgress(seekBar, inProduct);

        text = findChildView(layout, R.id.tv_value_bottom);
        setRateText(text, inComb);

        seekBar = findChildView(layout, R.id.bottom_seekbar);
        setSeekBarProgress(seekBar, inComb);
    }

    /**
     * A null value leaves the bar unchanged. Other values are clamped to [0,100], then truncated:
     * 123.4 becomes 100, -5 becomes 0, and 45.9 becomes 45.
     */
    private void setSeekBarProgress(SeekBar seekBar, BigDecimal value) {
        if (value == null) return;
        if (value.compareTo(new BigDecimal(100)) > 0) value = new BigDecimal(100);
        if (value.compareTo(BigDecimal.ZERO) < 0) value = BigDecimal.ZERO;
        seekBar.setProgress(value.intValue());
    }

    /**
     * The text is not clamped, so 123.4 shows "123%" while its bar stops at 100; null shows "--".
     */
    private void setRateText(TextView text, BigDecimal value) {
        if (value == null) {
            text.setText("--");
            return;
        }
        text.setText(value.intValue() + "%");
    }

    /**
     * Any list that CollectionUtils.isEmpty treats as empty hides the chart, its title and its
     * legend; otherwise they are shown and the data is refreshed.
     */
    private void showInvestmentChart(List<Investments> innerAnalysis) {
        if (CollectionUtils.isEmpty(innerAnalysis)) {
            findModuleView(R.id.bar_chart_investment).setVisibility(View.GONE);
            findModuleView(R.id.tv_title_chart_investment).setVisibility(View.GONE);
            findModuleView(R.id.cl_invest_bar_chart_legend).setVisibility(View.GONE);
        } else {
            findModuleView(R.id.bar_chart_investment).setVisibility(View.VISIBLE);
            findModuleView(R.id.cl_invest_bar_chart_legend).setVisibility(View.VISIBLE);
            findModuleView(R.id.tv_title_chart_investment).setVisibility(View.VISIBLE);
            // The helper may already exist if the learning chart received data first.
            if (chartHelper == null) {
                chartHelper = new ProfitBarCharts();
            }
            if (investmentChart == null) {
                investmentChart =  findModuleView(R.id.bar_chart_investment);
                chartHelper.styleInvestmentChart(investmentChart);
            }
            // Data is set on every call; styling ran only once, when the chart was cached.
            chartHelper.setInvestmentData(investmentChart, innerAnalysis);
        }
    }

    //  定投行为
    private void showAutomaticSchedule(ScheRecordCalModel dailyInvestmentViewModel) {
        // Visibility is switched before the detach check: the group is shown and both empty panels
        // are hidden, including the one shown by showAutoInvestmentRate.
        setSectionTitle(titleAutomaticInvestment, "定投行为", false, null);
        setViewsVisible(automaticInvestmentViews, true);
        findModuleView(R.id.empty_automatic_investment).setVisibility(View.GONE);
        findModuleView(R.id.empty_automatic).setVisibility(View.GONE);
        if(this.view == null){
            return;
        }
        View layout = findModuleView(R.id.cl_automatic_investment);

        //累计天数
        TextView tvDaysCum = findChildView(layout,R.id.value_days);
        // A missing lastCreateDay becomes "--天".
        String value = valueOrDash((dailyInvestmentViewModel.lastCreateDay));
        tvDaysCum.setText( value+ "天");
        TextView tvSeasonsCum = findChildView(layout,R.id.value_seasons);
        // successTimes and totalAmount are formatted by the presenter's formatRate and formatDate.
        tvSeasonsCum.setText(this.view.getPresenter().formatRate(dailyInvestmentViewModel.successTimes));

        TextView tvAmountCum = findChildView(layout,R.id.value_amount);
        tvAmountCum.setText(this.view.getPresenter().formatDate(dailyInvestmentViewModel.totalAmount));
       
        TextView tvDailyInvestmentDesc = findModuleView(R.id.text_desc_automatic_investment);

        String ruleSize = valueOrDash(dailyInvestmentViewModel.schduleNum);
        String firstShowFundName = valueOrDash(dailyInvestmentViewModel.fundName);
        String duration = valueOrDash(dailyInvestmentViewModel.lastEffectiveCreateDay);
        // The first placeholder starts at 9. Count "3" takes [9,10). The 10 characters of
        // "个，开启时间最早的是" follow, so a fund "ABCD" takes [20,24). After the 3 characters of "，已有",
        // days "15" takes [27,29).
        String content = String.format("您当前的有效合约数%s个，开启时间最早的是%s，已有%s天", ruleSize, firstShowFundName, duration);
        SpannableString builder = new SpanBuilder(content).build();
        // 为合约数设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, 9 + ruleSize.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 为基金名称设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9 + ruleSize.length() + 10, 9 + ruleSize.length() + 10 + firstShowFundName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 为天数设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9 + ruleSize.length() + 10 + firstShowFundName.length() + 3, 9 + ruleSize.length() + 10 + firstShowFundName.length() + 3 + duration.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDailyInvestmentDesc.setText(builder);


    }

    // 定投行为盈利概率
    private void showAutomaticRates(Dtscylgl r) {
        // 找到最外层的控件
        findModuleView(R.id.empty_automatic_investment).setVisibility(View.GONE);
        // Only one bar per duration row here, each fed by one auto_incomerate field.
        View layout = findModuleView(R.id.data_automatic_investment);
        TextView dateLayout = findChildView(layout,R.id.tv_date_investment);
        // An empty update_date keeps the plain heading without a dated suffix.
        if (StringUtils.isEmpty(r.update_date)) {
            dateLayout.setText("不同定投时长的盈利概率");
        } else {
            String time = String.format("(%s)", valueOrDash(r.update_date));
            String s = "不同定投时长的盈利概率" + time;
            dateLayout.setText(new SpanBuilder(s)
                    .setColor(0, s.length() - time.length(), ColorParser.parseColor("#878ba5"), false)
                    .setTextSize(0, s.length() - time.length(), 14, true)
                    .setColor(s.length() - time.length(), s.length(), ColorParser.parseColor("#bbbdcb"), false)
                    .setTextSize(s.length() - time.length(), s.length(), 12, true)
                    .build());
        }
        showSingleRate(findChildView(layout, R.id.lay_less_year), "小于1年", NumberUtils.parseBigDecimal(r.auto_incomerate_one));
        showSingleRate(findChildView(layout, R.id.lay_1_3_year), "1~3年", NumberUtils.parseBigDecimal(r.auto_incomerate_two));
        showSingleRate(findChildView(layout, R.id.lay_3_year), "大于3年", NumberUtils.parseBigDecimal(r.auto_incomerate_three));

        View.OnClickListener l = (v) -> {
            showHistoryTip(v);
        };
        findChildView(layout, R.id.iv_bubble_anchor).setOnClickListener(l);
    }

    /**
     * Fills the label, the percentage text and a single bar for one duration bucket.
     */
    private void showSingleRate(View layout, String name, BigDecimal value) {
        TextView text = findChildView(layout, R.id.tv_label);
        text.setText(name);

        text = findChildView(layout, R.id.tv_value_top);
        setRateText(text, value);
        SeekBar seekBar = findChildView(layout, R.id.top_seekbar);
        setSeekBarProgress(seekBar, value);
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private void setViewsVisible(Collection<View> views, boolean shouldVisible) {
        for (View view : views) {
            view.setVisibility(shouldVisible ? View.VISIBLE : View.GONE);
        }
    }

    // 学习行为
    private void showLearningBehavior(StudyBehavior behavior) {
        // Visibility is switched before the detach check, as in showAutomaticSchedule.
        setSectionTitle(titleLearning, "学习行为", false, null);
        setViewsVisible(learningViews, true);
        findModuleView(R.id.empty_learning).setVisibility(View.GONE);
        if(this.view == null){
            return;
        }
        learningLayout = findModuleView(R.id.cl_learning);

        // 数字 累计学习时长（小时）
        TextView text = findChildView(learningLayout, R.id.value_hours_learn);
        // studyMinutes is formatted by the presenter's formatNumber.
        text.setText(this.view.getPresenter().formatNumber( behavior.studyMinutes));

        // 数字 累计学习章节（节）
        text = findChildView(learningLayout, R.id.tv_value_middle);
        text.setText(StringUtils.isEmpty(behavior.studyChapters) ? "--" : behavior.studyChapters + "节");

        // 超越其他用户百分比
        text = findChildView(learningLayout, R.id.tv_value_right);
        // clampRate keeps the value in [0.01,99.99], so "0" shows "0.01%" and "100" shows
        // "99.99%"; an empty value shows "--".
        String overRate = StringUtils.isEmpty(behavior.overUserRate) ? "--" : clampRate(behavior.overUserRate) + "%";
        text.setText(overRate);

        // Flag "1" selects the surpass-others text, which reuses overRate (possibly "--"); any
        // other flag shows the last-study text.
        if (StringUtils.isEqual("1", behavior.lastStudyFlag)) {
            showOverUserRate(overRate);
        } else {
            showLastStudy(behavior);
        }

        // 去学习按钮
        View.OnClickListener l =  (v) -> {
            // The target is read from getStatusText at click time, so it always reflects the
            // current presenter value.
            if(this.view == null){
                return;
            }
            String jumpUrl = this.view.getPresenter().getStatusText();
            if (StringUtils.isEmpty(jumpUrl)) {
                return;
            }
            this.view.getPresenter().setSelectedTab(jumpUrl,13);
        };
        findModuleView(R.id.busyness_entrance).setOnClickListener(l);

        showLearningChart(behavior.latestStudy);
    }

    // 学习行为- 上次阅读说明
    private void showLastStudy(StudyBehavior behavior) {
        TextView tvLearningDesc = findModuleView(R.id.text_desc_learning);
        // lastStudyDate is converted from yyyyMMdd to yyyy-MM-dd, and an empty result becomes
        // "--".
        String date = valueOrDash(DateUtils.formatDate(behavior.lastStudyDate, "yyyyMMdd", "yyyy-MM-dd"));
        String lastDays = valueOrDash(behavior.lastStudyIntervalDays);
        // The prefix has 7 characters, so a 10-character date is bolded over [7,17); the 5
        // characters of "，已经过去" follow, so the day count starts at 22.
        String content = String.format("您上次阅读时间%s，已经过去%s天了，制定合理的学习计划，让投资更从容。", date, lastDays);
        SpannableString builder = new SpanBuilder(content).build();
        // 为日期设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 7, 7 + date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 为 days 设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 7 + date.length() + 5, 7 + date.length() + 5 + lastDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLearningDesc.setText(builder);
    }

    // 学习行为- 超越用户说明
    private void showOverUserRate( String rate) {
        TextView tvLearningDesc = findModuleView(R.id.text_desc_learning);
        // The prefix has 9 characters, so a rate "45.5%" is bolded over [9,14).
        String content = String.format("您的学习时长已超越%s的用户。投资是认知的变现，每一分努力终将获得回报。", rate);
        SpannableString builder = new SpanBuilder(content).build();
        // 为比例设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, 9 + rate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLearningDesc.setText(builder);
    }

    // 学习行为统计条形图
    private void showLearningChart(List<LatestStudy> latestStudy) {
        // An empty list hides the chart, its label and its legend; a non-empty one styles the
        // chart on first use, then shows it and sets the data.
        BarChart barChart = findModuleView(R.id.chart_learning);
        TextView belowChartText = findModuleView(R.id.tv_label_before_chart);
        View legendLayout = findModuleView(R.id.chart_legend_learning);
        if (CollectionUtils.isEmpty(latestStudy)) {
            belowChartText.setVisibility(View.GONE);
            legendLayout.setVisibility(View.GONE);
            barChart.setVisibility(View.GONE);
        } else {
            // The first non-empty list caches and styles the chart, creating the shared helper if
            // the investment chart has not done so.
            if (learningChart == null) {
                learningChart = barChart;
                if (chartHelper == null) {
                    chartHelper = new ProfitBarCharts();
                }
                chartHelper.styleLearningChart(learningChart);
            }
            belowChartText.setVisibility(View.VISIBLE);
            legendLayout.setVisibility(View.VISIBLE);
            barChart.setVisibility(View.VISIBLE);
            chartHelper.setLearningData(learningChart, latestStudy);
        }
    }

    // 阅读行为
    private void showReadingData(Ydxw r) {

        // The title bubble is enabled only when update_date is non-empty; its tip text ends with
        // this date.
        String date=valueOrDash( r. update_date);
        // 设置标题的阅读统计时间
        setSectionTitle(titleReading, "阅读行为", !StringUtils.isEmpty(r.update_date), "阅读数据统计时间：2020-01-01至"+date);
        // 设置阅读区域可见
        setViewsVisible(readingViews, true);
        findModuleView(R.id.empty_reading).setVisibility(View.GONE);
        View dataReadingView = findModuleView(R.id.data_reading);
        // 阅读数量
        TextView tvLeft = findChildView(dataReadingView,R.id.tv_value_left);
        // The article count is shown with the "篇" suffix, for example "12篇".
        String count = valueOrDash((r.counts_info));
        tvLeft.setText(String.format("%s篇",count));

        // 右侧超越用户比例
        TextView tvRight = findChildView(dataReadingView,R.id.tv_value_right);
        TextView tvRightBottom = findChildView(dataReadingView,R.id.tv_value_right_bottom);
        String value = valueOrDash((r.beyond_rate));
        // The displayed rate is capped at 99.99, so "100" shows as "99.99%".
        if(NumberUtils.parseBigDecimal(value).compareTo(BigDecimal.valueOf(99.99))>0){
            value="99.99";
        }
        // Counts of 3 or fewer hide the rate and show the unlock message instead: "3" shows the
        // message, while "4" shows the rate.
        if (NumberUtils.parseBigDecimal(count).compareTo(BigDecimal.valueOf(3)) <= 0) {
            tvRightBottom.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            tvRightBottom.setText("阅读超过3篇可解锁");
        } else {
            tvRightBottom.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText( String.format("%s%%",value));
        }
        // 底部说明内容
        TextView tvDesc = findModuleView(R.id.text_desc_reading);
        // The prefix has 9 characters, so the column name is bolded from index 9 for its own
        // length.
        String maxColumn =valueOrDash((r.max_column));
        String content = String.format("您最常阅读的专栏为%s，每一次阅读，都是理性思考的过程，于点滴积累中收获财富。", maxColumn);

        SpannableString builder = new SpanBuilder(content).build();
        // 为专栏名称设置字体为粗体
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, 9 + maxColumn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(builder);
        // 点击更多文章
        View.OnClickListener l = (v) -> {
            // Reads getUpdateTime at click time and uses action code 14, matching the reading
            // empty-state button.
            if(this.view == null){
                return;
            }
            String jumpUrl = this.view.getPresenter().getUpdateTime();
            if (StringUtils.isEmpty(jumpUrl)) {
                return;
            }
            this.view.getPresenter().setSelectedTab(jumpUrl,14);
        };
        findModuleView(R.id.tv_more_articles).setOnClickListener(l);
    }

    /**
     * Values below 0.01 or above 99.99 snap to those bounds; values in range are formatted by
     * ProfitDetailMapper.formatAmount with false.
     */
    private static String clampRate(String s) {
        if (NumberUtils.parseBigDecimal(s).compareTo(new BigDecimal("0.01")) < 0) {
            return "0.01";
        }
        if (NumberUtils.parseBigDecimal(s).compareTo(new BigDecimal("99.99")) > 0) {
            return "99.99";
        }
        return ProfitDetailMapper.formatAmount(s, false);
    }

    /**
     * Shared fallback: null or empty text becomes "--" before being placed into sentences or span
     * offsets.
     */
    private static String valueOrDash(String text) {
        return StringUtils.isEmpty(text) ? "--" : text;
    }

    /**
     * The click handler goes on the whole title row, not on the icon. Passing false clears any
     * earlier handler, and an empty tip makes a click do nothing even when the icon is visible.
     */
    private void setSectionTitle(View section, String title, boolean hasBubbleTip, String tipText) {
        ((TextView) findChildView(section, R.id.tv_title)).setText(title);
        View titleIcon = section.findViewById(R.id.title_icon);
        titleIcon.setVisibility(hasBubbleTip ? View.VISIBLE : View.GONE);
        section.setOnClickListener(!hasBubbleTip ? null : (v) -> {
            if (StringUtils.isEmpty(tipText)) {
                return;
            }
            showBubbleTip(titleIcon, tipText);
        });
    }

    /**
     * Returns when detached. Otherwise it places a bubble above the anchor, starting at a fixed
     * left offset, with the arrow drawn under the anchor's right part.
     */
    private void showBubbleTip(View anchor, String tipText) {
        if(this.view == null){
            return;
        }

        int[] position = new int[2];
        anchor.getLocationOnScreen(position);
        int offsetRight = DensityUtils.dp2px(41f);// 相对屏幕右边的距离
        // Example: an anchor at screen x 900 with width 60, where 41dp is 123px, gives an arrow
        // offset of 837.
        int arrowRight = position[0] + anchor.getMeasuredWidth() - offsetRight;

        // The popup uses the fragment's context, while the bubble content is inflated with the
        // anchor's context.
        PopupWindow popupWindow =new PopupWindow(this.view.getFragment().getContext());
        popupWindow.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);

        // A background drawable combined with focusable and outside-touchable lets a tap outside
        // the popup, or the back key, dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View contentView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.gm_tips_bubble, null);
        popupWindow.setContentView( contentView);

        TextView textView = contentView .findViewById(R.id.tv_content);
        textView.setText(tipText);

        ArrowBubbleDrawable arrowBubbleDrawable = new ArrowBubbleDrawable();
        arrowBubbleDrawable.setFillMode(ArrowBubbleDrawable.FillMode.FILL_AND_STROKE);
        arrowBubbleDrawable.setFillMode(ArrowBubbleDrawable.FillMode.FILL_AND_STROKE);
        arrowBubbleDrawable.setArrowWidth(DensityUtils.dp2px(5f));
        arrowBubbleDrawable.setFillColor(ColorParser.parseColor("#ffffff"));
        arrowBubbleDrawable.setStrokeColor(ColorParser.parseColor("#4e91f0"));
        arrowBubbleDrawable.setStrokeWidth(DensityUtils.dp2px(1f));
        arrowBubbleDrawable.setCornerRadius(DensityUtils.dp2px(5f));
        arrowBubbleDrawable.setArrowOffset(arrowRight);

        contentView.setBackground(arrowBubbleDrawable);
        // The wrap width for the tip is the screen width minus the left offset and a further 20dp.
        int width = SysUtils.getWidth(anchor.getContext()) - DensityUtils.toPx(27f) - DensityUtils.dp2px(20f);
        int lineHeight = measureTextHeight(anchor.getContext(), tipText, 12, width, Typeface.DEFAULT, 0);
        // The height is the measured text height at 12dp plus 19dp; the y position subtracts it
        // from the anchor's top, so the bubble ends where the anchor starts.
        int height = DensityUtils.dp2px(19f) + lineHeight;
        popupWindow.setHeight(height);
        popupWindow.showAtLocation(anchor, Gravity.LEFT | Gravity.TOP, DensityUtils.toPx(27f), position[1] - height);
    }
    /**
     * Dereferences this.view and the fragment's view with no checks, so every caller needs the
     * module attached and the fragment view created.
     */
    private <T extends View> T findModuleView(int  id) {
       return findChildView(this.view.getFragment().getView().findViewById(R.id.module_options),id);
    }

    /**
     * Generic lookup under a given parent, so panels that reuse child ids resolve to their own
     * children.
     */
    private <T extends View> T  findChildView(View parent,int id) {
        return parent.findViewById(id);
    }

    /**
     * The same disclaimer bubble is used by all three rate panels.
     */
    private void showHistoryTip(View v) {
        String tip = "根据晨帆客户真实投资数据统计，历史数据不代表未来收益，亦不构成业绩承诺。";
        showBubbleTip(v, tip);
    }
    /**
     * Measures a detached TextView with the given typeface and dip size, using an AT_MOST width
     * and an unspecified height, and returns the wrapped height. lineSpacingExtra is applied as
     * left, right and bottom padding, not as line spacing.
     */
    public static int measureTextHeight(Context context, CharSequence text, int size, int width, Typeface typeface, int lineSpacingExtra) {
        TextView textView = new TextView(context);
        textView.setPadding(lineSpacingExtra, 0, lineSpacingExtra, lineSpacingExtra);
        textView.setTypeface(typeface);
        textView.setText(text, TextView.BufferType.SPANNABLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasureSpec, heightMeasureSpec);
        return textView.getMeasuredHeight() ;
    }
}
