/*
 * Drives the private-fund company page end to end in Robolectric, against a backend opened through
 * StandIn around each test. Pages are opened with SimuPages for companies "C001" and "C002", and
 * waitFor holds each test until the awaited texts, charts or started intents are present. Each
 * landscape test follows the same order. It first drains the intents the page started on its own,
 * then clicks the card's fullscreen control, then builds AtyLandFullScreen from the intent that
 * click started and compares the landscape view with the portrait one. scatter and
 * assertHoldsEveryPoint are shared helpers for locating a chart and checking its axes.
 */
package com.evlavo.fund.simu.archive.company;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyLandFullScreen;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.archive.manager.FragSmMgrAndComDbjjLand;
import com.evlavo.fund.simu.databinding.FragCmFxsyLandBinding;
import com.evlavo.fund.simu.databinding.FragSmMgrAndComDbjjLandLayoutBinding;
import com.evlavo.fund.simu.databinding.ItemCompanyDescBinding;
import com.evlavo.fund.simu.databinding.ItemCompanyFxsyBinding;
import com.github.mikephil.charting.charts.ScatterChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/** A private-fund company's page: its head, facts, viewpoint, managers, funds and roadshows; its charts in landscape. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCompanyDetailsTest {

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
    public void thePageShowsTheCompany() throws Exception {
        // the facts, viewpoints, managers and videos come in replies of their own: the page is read once all are in
        AtyEmpty aty = SimuPages.open(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C002"));
        // The wait has a budget of 200 and lasts until every expected text is on screen together.
        // The asserts below then report any missing text one by one, with the whole list as the
        // message.
        waitFor(200, () -> SimuPages.texts(aty).containsAll(java.util.Arrays.asList(
                "Harbour Asset Management Co., Ltd.", "Zhou Ping", "量化策略的容量与回撤", "Zhao Min", "2027年量化策略展望")));
        List<String> shown = SimuPages.texts(aty);
        assertTrue(shown.toString(), shown.contains("Harbour Asset Management Co., Ltd."));
        assertTrue(shown.toString(), shown.contains("Zhou Ping"));
        assertTrue(shown.toString(), shown.contains("量化策略的容量与回撤"));
        assertTrue(shown.toString(), shown.contains("Zhao Min"));
        assertTrue(shown.toString(), shown.contains("2027年量化策略展望"));
    }

    @Test
    public void theHeadShowsTheNameAboveTheSummary() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C002"));
        View root = aty.getWindow().getDecorView();
        waitFor(200, () -> SimuPages.texts(aty).contains("Harbour Asset Management Co., Ltd."));
        // Running the main looper's pending work lets layout finish, so the top and bottom
        // positions read below are set.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Finds the view showing the company name and takes the ItemCompanyDescBinding it belongs
        // to. The fold text has to begin with the summary's opening words.
        ItemCompanyDescBinding head = DataBindingUtil.findBinding(com.evlavo.fund.TradePages.withText(root, "Harbour Asset Management Co., Ltd."));
        assertTrue(head.tvFold.getText().toString(), head.tvFold.getText().toString().startsWith("专注量化选股"));
        // The content's bottom edge may touch the fold text's top edge but not pass it. The
        // message prints both values when it fails.
        assertTrue(head.tvContent.getBottom() + " > " + head.tvFold.getTop(), head.tvContent.getBottom() <= head.tvFold.getTop());
    }

    @Test
    public void allItsRunningFundsAreListed() throws Exception {
        // as the funds' card's more link opens the list
        AtyEmpty aty = SimuPages.open(FragCxjjList.class, SimuPages.args("IT_ID", "C002", "IT_TYPE", "2"));
        waitFor(200, () -> SimuPages.texts(aty).contains("Steady Bond Enhanced No.3") && SimuPages.texts(aty).contains("全部存续基金(4)"));
        List<String> shown = SimuPages.texts(aty);
        // the rows the screen holds, in the products' order
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "全部存续基金(4)", "Quiet Harbour Quant No.1", "净值(20261211)", "1.2302", "Steady Bond Enhanced No.3")));
    }

    @Test
    public void theRiskReturnChartOpensInLandscape() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C002"));
        // One-slot arrays let the waitFor lambdas store the chart or intent they found, because a
        // lambda may only capture effectively final locals.
        ScatterChart[] chart = new ScatterChart[1];
        // The wait needs the first ScatterChart in the window to exist and also to have its data
        // set, not just to be inflated.
        waitFor(200, () -> (chart[0] = scatter(aty.getWindow().getDecorView())) != null && chart[0].getData() != null);
        ItemCompanyFxsyBinding item = DataBindingUtil.findBinding(chart[0]);
        // the screens the page's compliance check opened first (login, risk test) are not this job's
        while (shadowOf(aty).getNextStartedActivity() != null) {
            continue;
        }
        // the chart's fullscreen icon, shown above it
        assertEquals(R.drawable.expand, com.evlavo.fund.TradePages.shownIcon(item.ivFloatIndicator));
        // The click on the icon is what has to start the landscape page.
        item.ivFloatIndicator.performClick();
        Intent[] started = new Intent[1];
        waitFor(200, () -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        Intent land = started[0];
        // The started intent must target AtyLandFullScreen. The same intent then builds that
        // activity and runs it through setup.
        assertEquals(AtyLandFullScreen.class.getName(), land.getComponent().getClassName());
        AtyLandFullScreen page = Robolectric.buildActivity(AtyLandFullScreen.class, land).setup().get();
        waitFor(200, () -> scatter(page.getWindow().getDecorView()) != null && scatter(page.getWindow().getDecorView()).getData() != null);
        ScatterChart landChart = scatter(page.getWindow().getDecorView());
        FragCmFxsyLandBinding binding = DataBindingUtil.findBinding(landChart);
        assertNotNull(landChart.getData());
        // The landscape chart has to draw the same total number of entries as the portrait chart
        // it came from.
        assertEquals(chart[0].getData().getEntryCount(), landChart.getData().getEntryCount());
        // one row a fund of the company's chart, to pick
        assertEquals(item.getViewModel().getFxsyChartData().getFundArray().size(), binding.rvList.getAdapter().getItemCount());
    }

    @Test
    public void theRiskReturnChartsHoldEveryFund() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C002"));
        ScatterChart[] chart = new ScatterChart[1];
        waitFor(200, () -> (chart[0] = scatter(aty.getWindow().getDecorView())) != null && chart[0].getData() != null);
        // The portrait chart is checked before anything else starts, and the landscape copy gets
        // the same check further down.
        assertHoldsEveryPoint(chart[0]);
        while (shadowOf(aty).getNextStartedActivity() != null) {
            continue;
        }
        ((ItemCompanyFxsyBinding) DataBindingUtil.findBinding(chart[0])).ivFloatIndicator.performClick();
        Intent[] started = new Intent[1];
        waitFor(200, () -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        AtyLandFullScreen page = Robolectric.buildActivity(AtyLandFullScreen.class, started[0]).setup().get();
        waitFor(200, () -> scatter(page.getWindow().getDecorView()) != null && scatter(page.getWindow().getDecorView()).getData() != null);
        assertHoldsEveryPoint(scatter(page.getWindow().getDecorView()));
    }

    /** Volatility along x and return up y: each axis spans every point drawn on it. */
    private static void assertHoldsEveryPoint(ScatterChart chart) {
        // Walks every entry of every scatter data set. Both bounds are inclusive, so with x
        // running 0 to 10, points at 0 and 10 pass and one at 10.5 fails. Each message names the
        // entry and both axis ranges.
        for (com.github.mikephil.charting.interfaces.datasets.IScatterDataSet set : chart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                com.github.mikephil.charting.data.Entry e = set.getEntryForIndex(i);
                String where = e + " in x " + chart.getXAxis().getAxisMinimum() + ".." + chart.getXAxis().getAxisMaximum()
                        + ", y " + chart.getAxisLeft().getAxisMinimum() + ".." + chart.getAxisLeft().getAxisMaximum();
                assertTrue(where, e.getX() >= chart.getXAxis().getAxisMinimum() && e.getX() <= chart.getXAxis().getAxisMaximum());
                assertTrue(where, e.getY() >= chart.getAxisLeft().getAxisMinimum() && e.getY() <= chart.getAxisLeft().getAxisMaximum());
            }
        }
    }

    @Test
    public void theFlagshipsChartOpensInLandscape() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C001"));
        View fullscreen = aty.findViewById(R.id.tv_sm_mgr_com_dbjj_fullscreen);
        // Company "C001" is opened here. The wait needs the fullscreen link visible and the
        // flagship's name shown before the link is clicked.
        waitFor(200, () -> fullscreen.isShown() && SimuPages.texts(aty).contains("Evergreen Value Growth"));
        // the screens the page's compliance check opened first (login, risk test) are not this job's
        while (shadowOf(aty).getNextStartedActivity() != null) {
            continue;
        }
        fullscreen.performClick();
        Intent[] started = new Intent[1];
        waitFor(200, () -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        assertEquals(AtyLandFullScreen.class.getName(), started[0].getComponent().getClassName());
        AtyLandFullScreen page = Robolectric.buildActivity(AtyLandFullScreen.class, started[0]).setup().get();
        // The landscape activity shows its content in a fragment, so the wait lasts until that
        // fragment is FragSmMgrAndComDbjjLand.
        waitFor(200, () -> page.getCurrentFragment() instanceof FragSmMgrAndComDbjjLand);
        // The fragment's view wraps the data-bound layout as its first child, which is where the
        // binding is fetched from.
        FragSmMgrAndComDbjjLandLayoutBinding land = DataBindingUtil.getBinding(((ViewGroup) page.getCurrentFragment().getView()).getChildAt(0));
        // The landscape chart has to carry the code and name of the fund on the card it was opened
        // from.
        assertEquals("S00002", land.getVm().getYdIncomeView().getFundCode1().get());
        assertEquals("Evergreen Value Growth", land.getVm().getYdIncomeView().getFundName().get());
        // it hands the legend back as it shows, and stays open
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertFalse(page.isFinishing());
    }

    /**
     * Depth-first search of the view tree. It returns the view itself if it is a ScatterChart,
     * otherwise the first match among its children in child order, or null when there is none. A
     * tree holding two charts yields the one reached first.
     */
    private static ScatterChart scatter(View v) {
        if (v instanceof ScatterChart) {
            return (ScatterChart) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ScatterChart c = scatter(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
