package com.evlavo.fund.archive;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A NAV fund whose valuation is estimated gets the valuation, income and NAV chart tabs once its details arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFundDetailsTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void navFundWithValuationShowsThreeChartTabs() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);

        assertTrue(waitFor(() -> charts.getAdapter() != null));
        assertEquals(3, charts.getAdapter().getCount());
        assertEquals("收益走势", charts.getAdapter().getPageTitle(1).toString());
    }

    /** The header shows the day's change as a change and the unit NAV as a NAV; the performance section lists the periods. */
    @Test
    public void headerAndPerformanceOfANavFund() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        android.view.View page = aty.getCurrentFragment().getView();
        android.widget.ListView perform = page.findViewById(R.id.lv_perform);

        assertTrue(waitFor(() -> perform.getAdapter() != null));
        // NAV 1.8330 the day before, 1.8412 on 2026-12-17
        assertEquals("日涨幅", ((android.widget.TextView) page.findViewById(R.id.tv_increase_des)).getText().toString());
        assertTrue(((android.widget.TextView) page.findViewById(R.id.tv_increase)).getText().toString().startsWith("0.45"));
        assertEquals("1.8412", ((android.widget.TextView) page.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.fund_details_performance).getVisibility());
        assertEquals("近1月", ((com.evlavo.fund.archive.mode.AchievementList.Achievement) perform.getAdapter().getItem(0)).intervalDesc);
        // the report day's top stocks, the largest first
        android.widget.ListView holdings = page.findViewById(R.id.lay_havily).findViewById(R.id.lv_assets);
        assertTrue(waitFor(() -> holdings.getAdapter() != null));
        assertEquals("Kweichow Spirits", ((com.evlavo.fund.archive.mode.HeavyHoldItem) holdings.getAdapter().getItem(0)).mc);
    }

    /** While the market is open (the server's time 10:00 of a trade day), each top stock shows its latest change. */
    @Test
    public void holdingsShowTheStocksLatestChange() throws Exception {
        com.evlavo.fund.common.b.ValuationTimeCache clock = com.evlavo.fund.common.b.ValuationTimeCache.getInstance();
        java.lang.reflect.Field asking = clock.getClass().getDeclaredField("refreshState");
        asking.setAccessible(true);
        waitFor(() -> !Integer.valueOf(1).equals(get(asking, clock)));
        java.lang.reflect.Method serverTime = clock.getClass().getDeclaredMethod("updateServerTime", String.class, String.class);
        serverTime.setAccessible(true);
        java.util.Calendar ten = java.util.Calendar.getInstance();
        ten.set(java.util.Calendar.HOUR_OF_DAY, 10);
        ten.set(java.util.Calendar.MINUTE, 0);
        serverTime.invoke(clock, String.valueOf(ten.getTimeInMillis()), "1");
        try {
            android.widget.ListView holdings = open("000101").getView().findViewById(R.id.lay_havily).findViewById(R.id.lv_assets);
            // 600519 at 1712.40 after a close of 1680.00; the report day gave 1.35
            waitFor(() -> holdings.getChildCount() > 0 && com.evlavo.fund.TradePages.text(holdings.getChildAt(0)).contains("1.93%"));
            assertTrue(com.evlavo.fund.TradePages.text(holdings), com.evlavo.fund.TradePages.text(holdings.getChildAt(0)).contains("1.93%"));
            assertTrue(com.evlavo.fund.TradePages.text(holdings), com.evlavo.fund.TradePages.text(holdings.getChildAt(1)).contains("-0.91%"));
        } finally {
            clock.requestRefresh(true, 0L);
            waitFor(() -> !Integer.valueOf(1).equals(get(asking, clock)));
        }
    }

    private static Object get(java.lang.reflect.Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The income tab draws the fund, its kind's average and 沪深300 over the period; the NAV tab the fund's unit NAV
     * on its five NAV days.
     */
    @Test
    public void chartTabsDrawTheirLines() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);
        assertTrue(waitFor(() -> charts.getAdapter() != null));

        charts.setCurrentItem(1);
        com.github.mikephil.charting.charts.LineChart income = drawn(charts.getChildAt(1));
        assertEquals(3, income.getData().getDataSetCount());
        charts.setCurrentItem(2);
        com.github.mikephil.charting.charts.LineChart nav = drawn(charts.getChildAt(2));
        assertEquals(5, nav.getData().getDataSetByIndex(0).getEntryCount());
        // each chart ends within its period page, above the period tabs
        for (com.github.mikephil.charting.charts.LineChart chart : new com.github.mikephil.charting.charts.LineChart[]{income, nav}) {
            android.view.View period = (android.view.View) chart.getParent();
            assertTrue(chart.getHeight() > 0 && chart.getBottom() <= period.getHeight());
        }
    }

    @Test
    public void landscapeChartDrawsTheTabShown() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);
        assertTrue(waitFor(() -> charts.getAdapter() != null));
        charts.setCurrentItem(1);
        drawn(charts.getChildAt(1));

        charts.getChildAt(1).findViewById(R.id.lay_char_frag).performClick();
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(aty).peekNextStartedActivity() != null));
        Intent started = org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity();
        assertEquals(com.evlavo.fund.base.aty.AtyLand.class.getName(), started.getComponent().getClassName());
        // the landscape page's guide picture is a Fresco view, which the test application does not set up
        com.facebook.soloader.SoLoader.setInTestMode();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(FundApp.getApp());
        // the manifest keeps the page in landscape: the phone turns
        org.robolectric.RuntimeEnvironment.setQualifiers("+land");
        com.evlavo.fund.base.aty.AtyLand land = Robolectric.buildActivity(com.evlavo.fund.base.aty.AtyLand.class, started).setup().get();
        assertTrue(land.getCurrentFragment() instanceof FragFundDetailsLand);
        assertEquals(3, drawn(land.getCurrentFragment().getView()).getData().getDataSetCount());
        // the tab's legend names each line with its value at the period's end
        android.view.View legend = null;
        for (Fragment tab : land.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (tab instanceof com.evlavo.fund.archive.tendcy.gm.FragGMIncomeTab) {
                legend = tab.getView().findViewById(R.id.lay_title);
            }
        }
        android.view.View shown = legend;
        waitFor(() -> com.evlavo.fund.TradePages.text(shown).contains("本基金 | 1.61"));
        assertTrue(com.evlavo.fund.TradePages.text(shown), com.evlavo.fund.TradePages.text(shown).contains("本基金 | 1.61"));
    }

    /**
     * An index fund with an estimate: the 盘中估值 page shows the estimate's time, NAV and change with its line (the
     * chart block is bound from both the rate's answer and the details' render task and keeps the page it loaded);
     * the trade bar shows the least purchase and the fee's discount of the fund's kind.
     */
    @Test
    public void valuationPageAndTradeBarOfAnIndexFund() throws Exception {
        android.view.View page = open("000404").getView();
        ViewPager charts = page.findViewById(R.id.vp_chart_parent);
        waitFor(() -> charts.getAdapter() != null);
        android.view.View valuation = charts.getChildAt(0);
        // 2.3180 against the last NAV 2.3390 (-0.90%), the estimate of 14:30
        waitFor(() -> com.evlavo.fund.TradePages.text(valuation).contains("2.3179"));
        assertTrue(com.evlavo.fund.TradePages.text(valuation), com.evlavo.fund.TradePages.text(valuation)
                .contains("更新时间 | 14:30 | 估算净值 | 2.3179 | 估算涨幅 | -0.90"));
        assertEquals(9, drawn(valuation).getData().getDataSetByIndex(0).getEntryCount());
        assertEquals("起购金额:10.00 / 费率1折起",
                ((android.widget.TextView) page.findViewById(R.id.tv_rate_amount)).getText().toString());
    }

    /** The money fund's one chart draws its seven-day yield, its kind's and its income per 10,000 shares, each named with its last value. */
    @Test
    public void moneyFundChartDrawsItsYields() throws Exception {
        android.view.View page = open("000303").getView();
        android.view.View simple = page.findViewById(R.id.lay_hb_chart).findViewById(R.id.lay_char);
        waitFor(() -> ((android.view.ViewGroup) simple.findViewById(R.id.vp_char)).getChildCount() > 0);
        android.view.View first = ((android.view.ViewGroup) simple.findViewById(R.id.vp_char)).getChildAt(0);
        assertEquals(3, drawn(first).getData().getDataSetCount());
        assertTrue(com.evlavo.fund.TradePages.text(first), com.evlavo.fund.TradePages.text(first)
                .contains("七日年化 | 2.52 | 同类平均 | 2.52 | 万份收益 | 0.49"));
    }

    /**
     * 加自选 on the trade bar, tapped by a user who watches nothing, keeps the fund in the watchlist and reads 已添加
     * (with the app's own analytics helper, which the tap reports to; the test application has none).
     */
    @Test
    @Config(application = com.evlavo.fund.init.TestFundApplication.class)
    public void addingTheFundToTheWatchlist() throws Exception {
        android.view.View page = open("000404").getView();
        try {
            assertTrue(waitFor(() -> com.evlavo.fund.TradePages.withText(page, "加自选") != null));
            ((android.view.View) com.evlavo.fund.TradePages.withText(page, "加自选").getParent()).performClick();

            assertTrue(waitFor(() -> com.evlavo.fund.collect.FavoriteDbManager.getInstance().isFavorite("000404")));
            assertTrue(waitFor(() -> com.evlavo.fund.TradePages.withText(page, "已添加") != null));
        } finally {
            // the database helper is a static that outlives this test's Application
            com.evlavo.fund.collect.FavoriteDbManager.getInstance().addFavorite("000404", "Harbour Index 300", 0, "2");
        }
    }

    /** The details' fund info (jj) shows the 基金信息 section, whose title opens the fund's basic information. */
    @Test
    public void fundInfoOpensTheBasicInformation() throws Exception {
        Fragment details = open("000101");
        android.view.View page = details.getView();
        // the company row, from the details' jj
        assertTrue(waitFor(() -> com.evlavo.fund.TradePages.withText(page, "North Star Fund Management") != null));
        ((android.view.View) com.evlavo.fund.TradePages.withText(page, "基金信息").getParent()).performClick();

        org.robolectric.shadows.ShadowActivity shell = org.robolectric.Shadows.shadowOf(details.getActivity());
        assertTrue(waitFor(() -> shell.peekNextStartedActivity() != null));
        Fragment info = com.evlavo.fund.TradePages.open(shell.getNextStartedActivity());
        assertTrue(String.valueOf(info), info instanceof com.evlavo.fund.archive.basicinfo.FragTbBasicInfo);
        assertEquals("000101", info.getArguments().getString("IT_FROM"));
    }

    /** The 基金信息 row 现在购买是否保本 of a capital-preserved fund (sfbb "1", a guarantee end date) reads 是. */
    @Test
    public void capitalPreservedFundReadsYes() {
        com.evlavo.fund.archive.mode.CapitalPreservation bb = new com.evlavo.fund.archive.mode.CapitalPreservation();
        bb.sfbb = "1";
        bb.bbjzrq = "20281231";
        assertEquals("是", bb.returnSfbb());
    }

    private static Fragment open(String code) {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("", code, "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get().getCurrentFragment();
    }

    private static com.github.mikephil.charting.charts.LineChart drawn(android.view.View tab) throws Exception {
        assertTrue(waitFor(() -> {
            com.github.mikephil.charting.charts.LineChart chart = tab.findViewById(R.id.hbline_chart);
            return chart != null && chart.getData() != null && chart.getData().getDataSetCount() > 0;
        }));
        return tab.findViewById(R.id.hbline_chart);
    }

    /** A finger on 横屏, at the end of the income chart's legend, opens the chart's landscape page. */
    @Test
    public void tappingTheChartsLandscapeWordOpensTheLandscapePage() throws Exception {
        Fragment page = open("000101");
        ViewPager charts = page.getView().findViewById(R.id.vp_chart_parent);
        assertTrue(waitFor(() -> charts.getAdapter() != null));
        charts.setCurrentItem(1);
        android.view.View tab = charts.getChildAt(1);
        drawn(tab);
        // the finger lands on the chart's tab where the word shows, and the tab hands the touch to what lies there
        android.view.View word = com.evlavo.fund.TradePages.withText(tab, "横屏");
        int[] wordAt = new int[2], tabAt = new int[2];
        word.getLocationInWindow(wordAt);
        tab.getLocationInWindow(tabAt);
        float x = wordAt[0] - tabAt[0] + word.getWidth() / 2f, y = wordAt[1] - tabAt[1] + word.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        tab.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));

        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(page.getActivity()).peekNextStartedActivity() != null));
        Intent started = org.robolectric.Shadows.shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(com.evlavo.fund.base.aty.AtyLand.class.getName(), started.getComponent().getClassName());
        assertEquals(FragFundDetailsLand.class.getName(), started.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }
}
