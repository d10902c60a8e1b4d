package com.evlavo.fund.simu.combination;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.CombineChartData;
import com.evlavo.fund.simu.entity.SerializableMap;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;

import standin.backend.StandIn;

/**
 * An unsaved combination: the chart reply's period flags decide the period tabs and the pages under their titles.
 * A saved one (data.json's G1) opens on its first period page, which loads its chart, and each tab chosen loads its own;
 * its benchmark is changed on the benchmark page, and the custom tab's start date is checked before it is applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCombineDetailTest {

    @Test
    @SuppressWarnings("unchecked")
    public void periodsTheReplyTurnsOffGetNoTabAndPagesKeepTheirTitles() throws Exception {
        HashMap<String, String> weights = new HashMap<>();
        weights.put("S00001", "60");
        weights.put("S00002", "40");
        SerializableMap map = new SerializableMap();
        map.setMap(weights);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCombineDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("组合回测", "IT_ENTITY", map));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmCombineDetail detail = (FragSmCombineDetail) aty.getCurrentFragment();
        ShadowLooper.idleMainLooper();
        // no id yet: the combination can be saved
        assertEquals(View.VISIBLE, detail.getView().findViewById(R.id.tv_save).getVisibility());

        // this year's return is not there ("1"); the last year's and three years' are ("0"); range 3 (近1年)
        CombineChartData data = new CombineChartData(null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, "20240630", "3", "1", "0", "0");
        ReqResult<ReqNetOpt> result = new ReqResult<>(null);
        result.mData = data;
        Field f = FragSmCombineDetail.class.getDeclaredField("combineObserver");
        f.setAccessible(true);
        ((Observer<ReqResult<ReqNetOpt>>) f.get(detail)).onChanged(result);
        ShadowLooper.idleMainLooper();

        HbFundChartTabLayout tabs = detail.getView().findViewById(R.id.indicator);
        CustomViewPager pager = detail.getView().findViewById(R.id.vp_chart);
        assertEquals(4, tabs.getChildCount());
        assertEquals(4, pager.getAdapter().getCount());
        // the second tab is 近1年 (今年以来 is skipped), and its page is kept under that title
        assertEquals(1, tabs.getPageIndex(2));
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertNotNull(detail.getChildFragmentManager().findFragmentByTag("近1年"));
        assertTrue(detail.getChildFragmentManager().findFragmentByTag("近1年") instanceof FragCombineChartContainer);
    }

    @Test
    public void portfolioG1sPeriodPagesChartItsReturn() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragSmCombineDetail.class, SimuPages.args("IT_ID", "G1"));
            FragSmCombineDetail detail = (FragSmCombineDetail) aty.getCurrentFragment();
            // G1: 40% S00001 (1.0000 to 1.2302) and 60% S00003 (1.0136 to 1.0168) since their first common NAV
            waitFor(200, () -> endsAt(detail, "同区间", 9.40f));
            assertTrue(endsAt(detail, "同区间", 9.40f));
            assertTrue(SimuPages.texts(aty).contains("9.40%"));
            assertFalse(SimuPages.texts(aty).toString(), incomeChart(detail, "同区间").getExceptionView() != null
                    && incomeChart(detail, "同区间").getExceptionView().isShown());

            HbFundChartTabLayout tabs = detail.getView().findViewById(R.id.indicator);
            assertEquals(4, tabs.getChildCount()); // three years are not in data.json's NAVs
            tabs.getChildAt(3).performClick();
            waitFor(200, () -> endsAt(detail, "自定义", 9.40f));
            assertTrue(endsAt(detail, "自定义", 9.40f));

            // the benchmark (沪深300) is changed on its own page
            RouteTables.register();
            ARouter.init(FundApp.getApp());
            TradePages.clearStarted();
            android.widget.TextView change = detail.getView().findViewById(R.id.tv_tendency_settings);
            assertEquals("更换比较基准", change.getText().toString());
            change.performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            assertNotNull(next[0]);
            assertEquals(FragCombineBenchmark.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        }
    }

    @Test
    public void theCustomTabsStartDateIsCheckedAndTheDialogCloses() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragSmCombineDetail.class, SimuPages.args("IT_ID", "G1"));
            FragSmCombineDetail detail = (FragSmCombineDetail) aty.getCurrentFragment();
            waitFor(200, () -> endsAt(detail, "同区间", 9.40f));
            HbFundChartTabLayout tabs = detail.getView().findViewById(R.id.indicator);
            tabs.getChildAt(3).performClick();
            waitFor(200, () -> endsAt(detail, "自定义", 9.40f));
            // tapped again, the custom tab asks for its start date: the chart's first, where G1's products have NAVs
            tabs.getChildAt(3).performClick();
            CombineChartDateSettingsDlg[] dialog = new CombineChartDateSettingsDlg[1];
            waitFor(() -> (dialog[0] = dateDialog(detail)) != null && dialog[0].getDialog() != null);
            dialog[0].getDialog().findViewById(R.id.tv_submit).performClick();
            // the stand-in finds no product without a NAV by then: no hint, the dialog closes
            waitFor(200, () -> dateDialog(detail) == null);
            assertNull(dateDialog(detail));
            assertTrue(endsAt(detail, "自定义", 9.40f));
        }
    }

    @Test
    public void theCorrelationGridIsDrawnOnceAgainWhenTheCustomStartIsApplied() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragSmCombineDetail.class, SimuPages.args("IT_ID", "G1"));
            FragSmCombineDetail detail = (FragSmCombineDetail) aty.getCurrentFragment();
            waitFor(200, () -> endsAt(detail, "同区间", 9.40f));
            HbFundChartTabLayout tabs = detail.getView().findViewById(R.id.indicator);
            tabs.getChildAt(3).performClick();
            // G1's two products: a header row, a header column and a cell a pair, 3 x 3
            waitFor(200, () -> gridCells(detail, "自定义") == 9);
            Fragment custom = detail.getChildFragmentManager().findFragmentByTag("自定义");
            Object before = correlation(custom);
            // the custom period's own start-time row asks for the date and loads the page again
            custom.getView().findViewById(R.id.tv_time_setting).performClick();
            CombineChartDateSettingsDlg[] dialog = new CombineChartDateSettingsDlg[1];
            waitFor(() -> (dialog[0] = dateDialog(detail)) != null && dialog[0].getDialog() != null);
            dialog[0].getDialog().findViewById(R.id.tv_submit).performClick();
            waitFor(200, () -> dateDialog(detail) == null && correlation(custom) != before);
            assertTrue(correlation(custom) != before);
            assertEquals(9, gridCells(detail, "自定义"));
        }
    }

    /** The correlation reply the period page holds (a new one once it has loaded again). */
    private static Object correlation(Fragment container) {
        try {
            Field f = FragCombineChartContainer.class.getDeclaredField("xgxChartData");
            f.setAccessible(true);
            return f.get(container);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The cells of the page's correlation grid. */
    private static int gridCells(FragSmCombineDetail detail, String page) {
        Fragment container = detail.getChildFragmentManager().findFragmentByTag(page);
        return container == null || container.getView() == null ? -1
                : ((android.view.ViewGroup) container.getView().findViewById(R.id.lay_container)).getChildCount();
    }

    @Test
    public void aFundCheckedOnTheFundTabStaysTheChoiceAfterGoingBackToTheIndexTab() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragSmCombineDetail.class, SimuPages.args("IT_ID", "G1"));
            FragSmCombineDetail detail = (FragSmCombineDetail) aty.getCurrentFragment();
            waitFor(200, () -> endsAt(detail, "同区间", 9.40f));
            RouteTables.register();
            ARouter.init(FundApp.getApp());
            TradePages.clearStarted();
            detail.getView().findViewById(R.id.tv_tendency_settings).performClick();
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            AtyEmpty page = Robolectric.buildActivity(AtyEmpty.class, next[0]).setup().get();
            // the market indices, G1's 沪深300 checked; then 普通基金, G1's products, where one is checked
            waitFor(200, () -> SimuPages.shows(page.getCurrentFragment().getView(), "沪深300"));
            pickType(page, 2);
            waitFor(() -> SimuPages.shows(page.getCurrentFragment().getView(), "Quiet Harbour Quant No.1"));
            ((View) TradePages.withText(page.getCurrentFragment().getView(), "Quiet Harbour Quant No.1").getParent()).performClick();
            // back on the market indices (沪深300 still checked there), the choice is confirmed
            pickType(page, 0);
            page.getCurrentFragment().getView().findViewById(R.id.tv_sure).performClick();
            waitFor(200, page::isFinishing);
            Intent result = org.robolectric.Shadows.shadowOf(page).getResultIntent();
            assertNotNull(result);
            assertEquals("S00001", result.getStringExtra("IT_VALUE_1"));
            assertEquals("3", result.getStringExtra("IT_VALUE_3"));
        }
    }

    /** Picks the benchmark page's type (0 市场指数, 1 好买指数, 2 普通基金) in its drop-down. */
    private static void pickType(AtyEmpty page, int position) throws Exception {
        page.getCurrentFragment().getView().findViewById(R.id.tv_select).performClick();
        androidx.recyclerview.widget.RecyclerView types = org.robolectric.Shadows.shadowOf(FundApp.getApp())
                .getLatestPopupWindow().getContentView().findViewById(R.id.rc_view);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static CombineChartDateSettingsDlg dateDialog(FragSmCombineDetail detail) {
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (f instanceof CombineChartDateSettingsDlg) {
                return (CombineChartDateSettingsDlg) f;
            }
        }
        return null;
    }

    /** The page's return chart, once the pager has made the page. */
    private static FragCombineIncomeChart incomeChart(FragSmCombineDetail detail, String page) {
        Fragment container = detail.getChildFragmentManager().findFragmentByTag(page);
        return container == null ? null
                : (FragCombineIncomeChart) container.getChildFragmentManager().findFragmentByTag(page + "0");
    }

    /** Whether the page's return chart holds a line ending at the return (percent). */
    private static boolean endsAt(FragSmCombineDetail detail, String page, float percent) {
        FragCombineIncomeChart chart = incomeChart(detail, page);
        LineData data = chart == null || chart.getView() == null ? null
                : ((LineChart) chart.getView().findViewById(R.id.hbline_chart)).getData();
        for (int i = 0; data != null && i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (Math.abs(set.getEntryForIndex(set.getEntryCount() - 1).getY() - percent) < 0.01f) {
                return true;
            }
        }
        return false;
    }
}
