package com.evlavo.fund.simu.pk;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyLand;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.pk.chart.FragSmPKChartLandDetails;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandIn;

/**
 * The PK page compares the picked products side by side: their risk, facts and managers from the stand-in; its
 * performance chart is dated by the period's first and last days, shows a held point's values, with two decimals, in the
 * rows that name the products and opens full screen, where a held point's values show in the legend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class PkComparisonTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    private static Bundle twoProducts() {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("A", "S00001"));
        funds.add(new NetWorthBean("B", "S00002"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        return args;
    }

    private static Bundle threeProducts() {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("C", "S00003"));
        funds.add(new NetWorthBean("D", "S00004"));
        funds.add(new NetWorthBean("E", "S00005"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        return args;
    }

    @Test
    public void twoProductsAreComparedSideBySide() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmFundPkResult.class, twoProducts());
        List<String> expected = Arrays.asList("Zhao Min", "Li Wen", "Harbour Asset Management", "North Star Fund Management",
                "-0.63%", "-5.66%", "年化收益1.25%，年化波动1.32%", "2020-03-15", "2018-06-20");
        waitFor(200, () -> SimuPages.texts(aty).containsAll(expected));
        assertTrue(SimuPages.texts(aty).toString(), SimuPages.texts(aty).containsAll(expected));

        LineChart[] chart = new LineChart[1];
        waitFor(() -> (chart[0] = lineChart(aty.findViewById(R.id.lay_sm_char))) != null && chart[0].getData() != null);
        XAxis days = chart[0].getXAxis();
        assertEquals("2026-06-11", days.getValueFormatter().getFormattedValue(0, days));
        assertEquals("2026-12-11", days.getValueFormatter().getFormattedValue(1, days));

        RouteTables.register();
        ARouter.init(FundApp.getApp());
        TradePages.clearStarted();
        aty.findViewById(R.id.iv_fullscreen).performClick();
        Intent[] land = new Intent[1];
        waitFor(() -> (land[0] = TradePages.nextStarted()) != null);
        assertNotNull(land[0]);
        assertEquals(FragSmPKChartLandDetails.class.getName(), land[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    /** Full screen (the phone turns), a finger held on a point: the legend shows each product's value on that day. */
    @Test
    @Config(application = TestFundApplication.class)
    public void theFullScreenLegendShowsTheHeldPointsValues() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmFundPkResult.class, twoProducts());
        waitFor(200, () -> lineChart(aty.findViewById(R.id.lay_sm_char)) != null
                && lineChart(aty.findViewById(R.id.lay_sm_char)).getData() != null);
        TradePages.clearStarted();
        aty.findViewById(R.id.iv_fullscreen).performClick();
        Intent[] land = new Intent[1];
        waitFor(() -> (land[0] = TradePages.nextStarted()) != null);
        RuntimeEnvironment.setQualifiers("+land");
        View page = Robolectric.buildActivity(AtyLand.class, land[0]).setup().get().getCurrentFragment().getView();
        LineChart[] chart = new LineChart[1];
        waitFor(200, () -> (chart[0] = lineChart(page.findViewById(R.id.lay_sm_char))) != null
                && chart[0].getData() != null && chart[0].getWidth() > 0);
        touch(chart[0], 3, MotionEvent.ACTION_DOWN, 0);
        touch(chart[0], 3, MotionEvent.ACTION_MOVE, 1000);
        TextView first = page.findViewById(R.id.lay_render1).findViewById(R.id.tv_render_value);
        TextView second = page.findViewById(R.id.lay_render2).findViewById(R.id.tv_render_value);
        TextView day = page.findViewById(R.id.tv_float_date);
        waitFor(() -> day.isShown() && first.length() > 0 && second.length() > 0);
        // the fourth point, 2026-09-11: S00001 0.59 % and S00002 1.03 % above the period's first day
        assertEquals("2026-09-11", day.getText().toString());
        assertEquals("0.59", first.getText().toString());
        assertEquals("1.03", second.getText().toString());
    }

    /**
     * Portrait, a finger held on a point: each product's value on that day shows, with two decimals, in the row that
     * names it.
     */
    @Test
    public void thePortraitChartShowsTheHeldPointsValuesInTheirRows() throws Exception {
        View page = holdFourthPoint(SimuPages.open(FragSmFundPkResult.class, twoProducts()), 2);
        // 2026-09-11: S00001 0.59 % and S00002 1.03 % above the period's first day
        assertEquals("2026-09-11", ((TextView) page.findViewById(R.id.tv_float_date_pk)).getText().toString());
        assertEquals("A", row(page, R.id.lay_render1, R.id.tv_render_name));
        assertEquals("0.59", row(page, R.id.lay_render1, R.id.tv_render_value));
        assertEquals("B", row(page, R.id.lay_render2, R.id.tv_render_name));
        assertEquals("1.03", row(page, R.id.lay_render2, R.id.tv_render_value));

        // the finger moves on to the seventh point, 2026-12-04: S00002 3.77 % below the period's first day
        touch(lineChart(page), 6, MotionEvent.ACTION_MOVE, 2000);
        TextView day = page.findViewById(R.id.tv_float_date_pk);
        waitFor(() -> day.getText().toString().equals("2026-12-04"));
        assertEquals("2026-12-04", day.getText().toString());
        assertEquals("-3.77", row(page, R.id.lay_render2, R.id.tv_render_value));
    }

    /** With three products the second and third rows each show the series of the product they name. */
    @Test
    public void thePortraitChartShowsThreeProductsHeldValuesInTheirRows() throws Exception {
        View page = holdFourthPoint(SimuPages.open(FragSmFundPkResult.class, threeProducts()), 3);
        // 2026-09-11: S00003 -0.30 %, S00004 -8.51 %, S00005 -0.52 %
        assertEquals("2026-09-11", ((TextView) page.findViewById(R.id.tv_float_date_pk)).getText().toString());
        assertEquals("C", row(page, R.id.lay_render1, R.id.tv_render_name));
        assertEquals(-0.30f, Float.parseFloat(row(page, R.id.lay_render1, R.id.tv_render_value)), 1e-4f);
        assertEquals("D", row(page, R.id.lay_render2, R.id.tv_render_name));
        assertEquals(-8.51f, Float.parseFloat(row(page, R.id.lay_render2, R.id.tv_render_value)), 1e-4f);
        assertEquals("E", row(page, R.id.lay_render3, R.id.tv_render_name));
        assertEquals(-0.52f, Float.parseFloat(row(page, R.id.lay_render3, R.id.tv_render_value)), 1e-4f);
    }

    /**
     * A product tapped on the full-screen risk chart shows in its float view; the full-screen risk chart of a PK page
     * opened next shows no pick, and takes its own.
     */
    @Test
    public void aRiskChartOpenedAfterAPickOnAnEarlierOneShowsNoPick() throws Exception {
        AtyEmpty first = SimuPages.open(FragSmFundPkResult.class, twoProducts());
        View land = riskChart(first);
        ((View) TradePages.withText(land, "产品二").getParent()).performClick();
        TextView picked = land.findViewById(R.id.tv_fundname);
        waitFor(() -> picked.isShown());
        assertEquals("B>", picked.getText().toString());
        first.onBackPressed();
        View next = riskChart(SimuPages.open(FragSmFundPkResult.class, threeProducts()));
        waitFor(4, () -> next.findViewById(R.id.lay_float_view).isShown());
        assertFalse(next.findViewById(R.id.lay_float_view).isShown());
        ((View) TradePages.withText(next, "产品一").getParent()).performClick();
        TextView own = next.findViewById(R.id.tv_fundname);
        waitFor(() -> own.isShown());
        assertEquals("C>", own.getText().toString());
    }

    /** Opens the page's risk chart full screen once it shows, and gives that page once it draws. */
    private static View riskChart(AtyEmpty aty) throws InterruptedException {
        waitFor(200, () -> aty.findViewById(R.id.iv_risk_fullscreen).isShown());
        TradePages.clearStarted();
        aty.findViewById(R.id.iv_risk_fullscreen).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        View land = Robolectric.buildActivity(AtyLand.class, started[0]).setup().get().getWindow().getDecorView();
        CombinedChart chart = land.findViewById(R.id.combine_chart);
        waitFor(200, () -> chart.getData() != null && TradePages.withText(land, "产品一") != null);
        return land;
    }

    /** A finger's event on the chart at the first product's point of that index. */
    private static void touch(LineChart chart, int index, int action, long time) {
        Entry point = chart.getData().getDataSetByIndex(0).getEntryForIndex(index);
        MPPointD at = chart.getPixelForValues(point.getX(), point.getY(), YAxis.AxisDependency.LEFT);
        chart.onTouchEvent(MotionEvent.obtain(0, time, action, (float) at.x, (float) at.y, 0));
    }

    /** Holds a finger on the portrait chart's fourth point and gives the chart's page once its first rows show values. */
    private static View holdFourthPoint(AtyEmpty aty, int rows) throws InterruptedException {
        LineChart[] chart = new LineChart[1];
        waitFor(200, () -> (chart[0] = lineChart(aty.findViewById(R.id.lay_sm_char))) != null
                && chart[0].getData() != null && chart[0].getWidth() > 0);
        View page = chart[0];
        while (page.findViewById(R.id.lay_render1) == null) {
            page = (View) page.getParent();
        }
        touch(chart[0], 3, MotionEvent.ACTION_DOWN, 0);
        touch(chart[0], 3, MotionEvent.ACTION_MOVE, 1000);
        View shown = page;
        int[] ids = {R.id.lay_render1, R.id.lay_render2, R.id.lay_render3};
        waitFor(() -> {
            for (int i = 0; i < rows; i++) {
                if (!shown.findViewById(ids[i]).isShown() || row(shown, ids[i], R.id.tv_render_value).isEmpty()) {
                    return false;
                }
            }
            return shown.findViewById(R.id.tv_float_date_pk).isShown();
        });
        return page;
    }

    /** The text of a view in one of the chart's readout rows. */
    private static String row(View page, int row, int id) {
        return ((TextView) page.findViewById(row).findViewById(id)).getText().toString();
    }

    /** The first line chart under the view. */
    private static LineChart lineChart(View v) {
        if (v instanceof LineChart) {
            return (LineChart) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            LineChart found = lineChart(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
