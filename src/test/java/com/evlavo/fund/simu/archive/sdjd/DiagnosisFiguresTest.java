package com.evlavo.fund.simu.archive.sdjd;

import static com.evlavo.fund.TradePages.waitFor;
import static com.evlavo.fund.TradePages.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyLand;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.archive.adapter.AdpSMDTHCPager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import standin.backend.StandIn;

/**
 * The diagnosis page shows a product's figures as the stand-in computes them from its NAVs and its peers', in the
 * sections that scroll under its header.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class DiagnosisFiguresTest {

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
    public void thePageRanksTheProductAmongItsPeers() throws Exception {
        com.evlavo.fund.base.aty.AtyEmpty aty = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        // rating, drawdown and its recovery, monthly returns: each from its own request
        com.evlavo.fund.TradePages.waitFor(() -> SimuPages.texts(aty).containsAll(List.of("区间最大回撤-0.63%，用时23天恢复",
                "年化收益率1.25%，同类排名2/6，超过80%的同类产品", "　本基金的平均月度回报0.87%，同类排名1/6，击败了83%的同类基金。")));
        List<String> shown = SimuPages.texts(aty);
        assertTrue(shown.toString(), shown.contains("年化收益率1.25%，同类排名2/6，超过80%的同类产品"));
        assertTrue(shown.toString(), shown.contains("区间最大回撤-0.63%，用时23天恢复"));
        assertTrue(shown.toString(), shown.contains("　本基金的平均月度回报0.87%，同类排名1/6，击败了83%的同类基金。"));
        assertEquals(1, shown.stream().filter(t -> t.startsWith("风险收益分布图中总计6只基金")).count());
        // the sections scroll under the page's header: the rating's text has its room in the scroll view
        android.view.View rating = aty.findViewById(com.evlavo.fund.simu.R.id.tv_income_ability);
        android.view.View scroll = aty.findViewById(com.evlavo.fund.simu.R.id.scroll_view);
        assertTrue(rating.getHeight() > 0 && rating.getParent() == ((android.view.ViewGroup) scroll).getChildAt(0));
        // and the page opens on its first section, its rating in view
        android.view.View level = aty.findViewById(com.evlavo.fund.simu.R.id.tv_level_1n);
        assertTrue(level.getTop() >= scroll.getScrollY() && level.getBottom() <= scroll.getScrollY() + scroll.getHeight());
    }

    /**
     * 沪深300, the drawdown chart's second legend, redraws the open page's chart with the index's line on top, filled;
     * a diagnosis page opened after going back shows its own product's figures, and its legend redraws its own chart.
     */
    @Test
    public void aPageOpenedAfterALegendTapShowsItsOwnFigures() throws Exception {
        AtyEmpty first = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        View root = first.getWindow().getDecorView();
        waitFor(200, () -> SimuPages.texts(first).contains("区间最大回撤-0.63%，用时23天恢复") && topLine(root) != null);
        int fund = ContextCompat.getColor(first, R.color.fd_f92d2d), index = ContextCompat.getColor(first, R.color.fd_9e9e9e);
        assertEquals(fund, topLine(root).getColor());
        tapOnScreen(root, drawdownPage(root).findViewById(R.id.tv_bjzdhc_name));
        waitFor(() -> topLine(root).getColor() == index);
        assertEquals(index, topLine(root).getColor());
        assertTrue(topLine(root).isDrawFilledEnabled());
        first.onBackPressed();
        // S00006's page, opened next, shows its own drawdown and takes the same tap
        AtyEmpty next = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00006"));
        View nextRoot = next.getWindow().getDecorView();
        waitFor(200, () -> SimuPages.texts(next).contains("区间最大回撤-0.53%，用时23天恢复") && topLine(nextRoot) != null);
        assertTrue(SimuPages.texts(next).toString(), SimuPages.texts(next).contains("区间最大回撤-0.53%，用时23天恢复"));
        assertEquals(fund, topLine(nextRoot).getColor());
        tapOnScreen(nextRoot, drawdownPage(nextRoot).findViewById(R.id.tv_bjzdhc_name));
        waitFor(() -> topLine(nextRoot).getColor() == index);
        assertEquals(index, topLine(nextRoot).getColor());
    }

    /** A diagnosis page opened after 看年度 on an earlier page shows its own product's monthly bars, not those years. */
    @Test
    public void aPageOpenedAfterAnotherPagesYearsShowsItsOwnMonths() throws Exception {
        AtyEmpty first = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00006"));
        waitFor(200, () -> monthlyBars(first) != null);
        List<Float> months = monthlyBars(first);
        first.onBackPressed();
        AtyEmpty other = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        View root = other.getWindow().getDecorView();
        waitFor(200, () -> monthlyBars(other) != null && withText(root, "看月度") != null);
        withText(root, "看月度").performClick();
        PopupWindow pop = shadowOf(FundApp.getApp()).getLatestPopupWindow();
        waitFor(() -> withText(pop.getContentView(), "看年度") != null);
        ((View) withText(pop.getContentView(), "看年度").getParent()).performClick();
        waitFor(200, () -> monthlyBars(other).size() == 2);
        assertEquals(2, monthlyBars(other).size());
        other.onBackPressed();
        AtyEmpty again = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00006"));
        waitFor(200, () -> months.equals(monthlyBars(again)));
        assertEquals(24, months.size());
        assertEquals(months, monthlyBars(again));
    }

    /** The fund's bars of the page's monthly-return chart, or null before it has them. */
    private static List<Float> monthlyBars(AtyEmpty aty) {
        ViewGroup box = aty.findViewById(R.id.lay_barchart_income);
        BarChart chart = box == null ? null : (BarChart) box.getChildAt(0);
        if (chart == null || chart.getData() == null) {
            return null;
        }
        IBarDataSet fund = chart.getData().getDataSetByIndex(0);
        return IntStream.range(0, fund.getEntryCount()).mapToObj(i -> fund.getEntryForIndex(i).getY()).collect(Collectors.toList());
    }

    /**
     * A fund picked on the full-screen risk chart shows in its float view; the full-screen chart of a diagnosis page
     * opened next shows no pick, and takes its own.
     */
    @Test
    public void aRiskChartOpenedAfterAPickOnAnEarlierOneShowsNoPick() throws Exception {
        AtyEmpty first = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        View land = riskChart(first, "区间最大回撤-0.63%，用时23天恢复");
        ((View) withText(land, "Harbour Quant Select").getParent()).performClick();
        TextView picked = land.findViewById(R.id.tv_fundname);
        waitFor(() -> picked.isShown());
        assertEquals("Harbour Quant Select>", picked.getText().toString());
        land.findViewById(R.id.iv_back).performClick();
        first.onBackPressed();
        View next = riskChart(SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00006")),
                "区间最大回撤-0.53%，用时23天恢复");
        waitFor(4, () -> next.findViewById(R.id.lay_float_view).isShown());
        assertFalse(next.findViewById(R.id.lay_float_view).isShown());
        assertEquals("", ((TextView) next.findViewById(R.id.tv_search)).getText().toString());
        ((View) withText(next, "Quiet Harbour Quant No.1").getParent()).performClick();
        TextView own = next.findViewById(R.id.tv_fundname);
        waitFor(() -> own.isShown());
        assertEquals("Quiet Harbour Quant No.1>", own.getText().toString());
    }

    /** Opens the page's risk chart full screen once the page shows the text, and gives that page once it draws. */
    private static View riskChart(AtyEmpty aty, String shown) throws InterruptedException {
        waitFor(200, () -> SimuPages.texts(aty).contains(shown));
        TradePages.clearStarted();
        tapOnScreen(aty.getWindow().getDecorView(), aty.findViewById(R.id.iv_fxsy_fullscreen));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        View land = Robolectric.buildActivity(AtyLand.class, started[0]).setup().get().getWindow().getDecorView();
        ScatterChart chart = land.findViewById(R.id.scatter_chart);
        waitFor(200, () -> chart.getData() != null && withText(land, "Quiet Harbour Quant No.1") != null);
        return land;
    }

    /** The drawdown pager's page that shows, or null before the pager has it. */
    private static View drawdownPage(View root) {
        ViewPager pager = root.findViewById(R.id.vp_dthc);
        return pager.getAdapter() == null ? null : ((AdpSMDTHCPager) pager.getAdapter()).getFragment(pager.getCurrentItem()).getView();
    }

    /** The line the drawdown chart draws last, over the others, or null before it has lines. */
    private static ILineDataSet topLine(View root) {
        View page = drawdownPage(root);
        LineChart chart = page == null ? null : page.findViewById(R.id.line_chart);
        return chart == null || chart.getData() == null || chart.getData().getDataSetCount() == 0 ? null
                : chart.getData().getDataSetByIndex(chart.getData().getDataSetCount() - 1);
    }

    @Test
    public void theSwitchesShowTheirWordsAndSwitch() throws Exception {
        com.evlavo.fund.base.aty.AtyEmpty aty = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        View root = aty.getWindow().getDecorView();
        waitFor(200, () -> withText(root, "看月度") != null && withText(root, "回撤走势") != null
                && withText(root, "查看月度收益分布") != null);
        // 看月度 opens the choice of ranges; 看区间 asks for the periods' returns, which have no monthly distribution
        withText(root, "看月度").performClick();
        PopupWindow pop = shadowOf(FundApp.getApp()).getLatestPopupWindow();
        waitFor(() -> withText(pop.getContentView(), "看区间") != null);
        ((View) withText(pop.getContentView(), "看区间").getParent()).performClick();
        waitFor(200, () -> withText(root, "看区间") != null && withText(root, "查看月度收益分布") == null);
        assertEquals(R.id.tv_selector_time, withText(root, "看区间").getId());
        assertNull(withText(root, "查看月度收益分布"));
        // 本基金, the drawdown chart's first legend, has its room on the page: a finger laid on it presses it
        View fund = drawdownPage(root).findViewById(R.id.tv_lenged_click1);
        assertEquals("本基金", ((TextView) fund).getText().toString());
        float[] finger = onScreen(root, fund);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, finger[0], finger[1], 0));
        waitFor(fund::isPressed);
        assertTrue(fund.isPressed());
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_CANCEL, finger[0], finger[1], 0));
        // the scenarios' switch shows its two words; 历史情景模拟 opens the history page, where 回撤走势 turns the scenario
        // chart to its drawdown page and is the one selected
        assertEquals(R.id.rb_hypothesis, withText(root, "假设情景模拟").getId());
        tapOnScreen(root, withText(root, "历史情景模拟"));
        // the pager slides to that page as the screen draws its frames
        ViewPager scenarios = root.findViewById(R.id.vp_qjfx);
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            root.draw(frame);
            return scenarios.getCurrentItem() == 1 && scenarios.getScrollX() == scenarios.getWidth();
        });
        tapOnScreen(root, withText(root, "回撤走势"));
        waitFor(() -> withText(root, "回撤走势").getId() == R.id.rb_right_select);
        assertEquals(R.id.rb_right_select, withText(root, "回撤走势").getId());
        assertEquals(R.id.rb_left, withText(root, "收益走势").getId());
        View section = (View) withText(root, "回撤走势").getParent();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) section.findViewById(R.id.vp_char)).getCurrentItem());
        // and 收益走势, now in its place, turns it back
        tapOnScreen(root, withText(root, "收益走势"));
        waitFor(() -> withText(root, "收益走势").getId() == R.id.rb_left_select);
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) section.findViewById(R.id.vp_char)).getCurrentItem());
    }

    @Test
    public void theDrawdownChartDrawsInsideItsPage() throws Exception {
        com.evlavo.fund.base.aty.AtyEmpty aty = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00001"));
        View root = aty.getWindow().getDecorView();
        waitFor(200, () -> SimuPages.texts(aty).contains("区间最大回撤-0.63%，用时23天恢复"));
        ViewPager pager = root.findViewById(R.id.vp_dthc);
        View chart = drawdownPage(root).findViewById(R.id.line_chart);
        // scrolled to its top, the chart lies inside the pager's bounds and shows whole in the window, with its height
        View scroll = root.findViewById(R.id.scroll_view);
        int[] at = new int[2], scrollAt = new int[2], pagerAt = new int[2];
        chart.getLocationInWindow(at);
        scroll.getLocationInWindow(scrollAt);
        scroll.scrollBy(0, at[1] - scrollAt[1]);
        chart.getLocationInWindow(at);
        pager.getLocationInWindow(pagerAt);
        Rect seen = new Rect();
        assertTrue(chart.isShown() && chart.getHeight() > 0);
        assertTrue(at[1] >= pagerAt[1] && at[1] + chart.getHeight() <= pagerAt[1] + pager.getHeight());
        assertTrue(chart.getGlobalVisibleRect(seen) && seen.height() == chart.getHeight() && seen.width() == chart.getWidth());
    }

    /** S00005 has NAVs from 2023-06-11, 38 of them in the last three years: 成立以来 turns the drawdown pager to them all. */
    @Test
    public void theSegmentSwitchesTheDrawdownPage() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00005"));
        View root = aty.getWindow().getDecorView();
        ViewPager pager = root.findViewById(R.id.vp_dthc);
        RadioButton threeYears = root.findViewById(R.id.rb_3n), all = root.findViewById(R.id.rb_all);
        waitFor(200, () -> threeYears.isShown() && topLine(root) != null);
        assertTrue(threeYears.isChecked() && "近三年".equals(threeYears.getText().toString()));
        assertEquals(38, topLine(root).getEntryCount());
        assertEquals("成立以来", all.getText().toString());
        tapOnScreen(root, all);
        waitFor(200, () -> pager.getCurrentItem() == 1 && topLine(root) != null);
        assertEquals(44, topLine(root).getEntryCount());
        assertEquals("区间最大回撤-10.02%，暂未恢复", ((TextView) drawdownPage(root).findViewById(R.id.tv_max_drawdown)).getText().toString());
        tapOnScreen(root, threeYears);
        waitFor(() -> pager.getCurrentItem() == 0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(38, topLine(root).getEntryCount());
    }

    /**
     * The monthly distribution's chart stays hidden until 查看月度收益分布, which shows its bars right under the words and
     * their title; 收起月度收益分布 hides them again.
     */
    @Test
    public void theDistributionChartFollowsItsToggle() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmDiagnosis.class, SimuPages.args("IT_ID", "S00006"));
        View root = aty.getWindow().getDecorView();
        waitFor(200, () -> SimuPages.texts(aty).contains("区间最大回撤-0.53%，用时23天恢复")
                && withText(root, "查看月度收益分布") != null);
        CombinedChart chart = root.findViewById(R.id.combined_chart);
        assertFalse(chart.isShown());
        View more = withText(root, "查看月度收益分布"), title = root.findViewById(R.id.tv_ybhb_chart_hmjd_desc);
        tapOnScreen(root, more);
        waitFor(200, () -> chart.isShown() && chart.getData() != null);
        assertEquals(12, chart.getData().getBarData().getEntryCount());
        int[] words = new int[2], at = new int[2];
        more.getLocationInWindow(words);
        chart.getLocationInWindow(at);
        assertEquals(more.getHeight() + title.getHeight() + root.findViewById(R.id.trigon_hmjd_desc).getHeight(),
                at[1] - words[1]);
        // the toggle takes one tap in half a second, so the finger taps again until it takes
        waitFor(() -> {
            if (chart.isShown()) {
                tapOnScreen(root, withText(root, "收起月度收益分布"));
            }
            return !chart.isShown();
        });
        assertFalse(chart.isShown());
    }

    /**
     * Scrolls the page until the view is in the window, as a finger would, checks that it shows there whole with a size,
     * and gives the window's point at its middle.
     */
    private static float[] onScreen(View root, View target) {
        View scroll = root.findViewById(R.id.scroll_view);
        int[] at = new int[2], scrollAt = new int[2];
        target.getLocationInWindow(at);
        scroll.getLocationInWindow(scrollAt);
        scroll.scrollBy(0, at[1] - scrollAt[1] - scroll.getHeight() / 2);
        target.getLocationInWindow(at);
        Rect seen = new Rect();
        assertTrue(target.isShown() && target.getWidth() > 0 && target.getHeight() > 0);
        assertTrue(target.getGlobalVisibleRect(seen) && seen.width() == target.getWidth() && seen.height() == target.getHeight());
        return new float[]{at[0] + target.getWidth() / 2f, at[1] + target.getHeight() / 2f};
    }

    /** Taps the window where the view shows, once the page is scrolled to it. */
    private static void tapOnScreen(View root, View target) {
        float[] finger = onScreen(root, target);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, finger[0], finger[1], 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, finger[0], finger[1], 0));
    }
}
