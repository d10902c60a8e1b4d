/*
 * Opens the private-fund details fragment for fund code S00001 in the AtyEmpty shell while the
 * StandIn backend runs. It then checks what the page's requests bring: the pager and header, the
 * archive tab's section texts and trend chart, and the series popup. Each check polls with waitFor
 * because the answers arrive asynchronously, then asserts again so that a timeout fails on the
 * real state. The view-tree helpers at the end find the chart in the window.
 */
package com.evlavo.fund.simu.archive;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import standin.backend.StandIn;

/**
 * The private-fund page opens on the fund code it is handed and, once the stand-in's archive
 * arrives, shows the archive's name in its header and lays out its four tabs (archive,
 * viewpoints, materials, Q&amp;A); a series' flagship lists the series' other funds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSimuDetailsTest {

    /**
     * The backend handle is started before and closed after every test.
     */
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
    public void showsTheArchiveOfTheHandedFund() throws Exception {
        Bundle args = new Bundle();
        // The page takes its fund from a NetWorthBean parcelable under IT_ENTITY; only the code is
        // given here.
        args.putParcelable("IT_ENTITY", new NetWorthBean("", "S00001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSimuDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        CustomViewPager pager = aty.findViewById(R.id.vp_archive);
        // The pager gets its adapter once the archive arrives, so a null adapter means the page is
        // still loading.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Quiet Harbour Quant No.1", ((TextView) aty.findViewById(R.id.tv_fund_title)).getText().toString());
    }

    @Test
    public void theArchiveTabShowsItsSectionsAndTrend() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("", "S00001"));
        AtyEmpty aty = SimuPages.open(FragSimuDetails.class, args);
        // the manager, the trade notes, a notice, a question with its answer: each section's own request
        List<String> expected = Arrays.asList("Zhao Min", "起购金额: 100万 | 认购费率: 1.00%",
                "关于Quiet Harbour Quant No.1分红的公告", "这只基金的最大回撤是多少？", "近一年最大回撤约为1%，以最新季报为准。");
        // Polls until every expected text is shown at once; the assertion after it prints all the
        // shown texts if any one is still missing.
        waitFor(200, () -> SimuPages.texts(aty).containsAll(expected));
        assertTrue(SimuPages.texts(aty).toString(), SimuPages.texts(aty).containsAll(expected));
        // the trend chart draws the fund's NAV curve, from a request of its own
        waitFor(200, () -> drawsACurve(firstLineChart(aty.getWindow().getDecorView())));
        assertTrue(drawsACurve(firstLineChart(aty.getWindow().getDecorView())));
    }

    @Test
    public void theFlagshipOfASeriesListsTheSeriesOtherFunds() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("", "S00001"));
        AtyEmpty aty = SimuPages.open(FragSimuDetails.class, args);
        // data.json's S00006 has S00001's company, strategy and manager; S00001, set up first, is the series' flagship
        TextView desc = aty.findViewById(R.id.tv_qijian_desc);
        // Waits until the description is visible and ends with the link text before it is tapped.
        waitFor(200, () -> desc.isShown() && desc.getText().toString().endsWith("查看同系列基金>"));
        PopupWindow[] pop = new PopupWindow[1];
        // Taps only while no popup is showing, so each poll either retries the tap or finds the
        // popup, and a popup already open is not tapped again.
        waitFor(200, () -> {
            if ((pop[0] = shadowOf(FundApp.getApp()).getLatestPopupWindow()) == null || !pop[0].isShowing()) {
                desc.performClick();
            }
            return (pop[0] = shadowOf(FundApp.getApp()).getLatestPopupWindow()) != null && pop[0].isShowing();
        });
        // The count in brackets is the one other fund in the series.
        assertEquals("同系列优质基金(1)", ((TextView) pop[0].getContentView().findViewById(R.id.tv_serials_title_count)).getText().toString());
        ListView funds = pop[0].getContentView().findViewById(R.id.lv_serials_fund);
        // S00006 with its year's return and its last NAV
        View row = funds.getAdapter().getView(0, null, funds);
        assertEquals(1, funds.getAdapter().getCount());
        assertTrue(SimuPages.shows(row, "Harbour Quant Select"));
        assertTrue(SimuPages.shows(row, "近一年"));
        assertTrue(SimuPages.shows(row, "1.04%"));
        assertTrue(SimuPages.shows(row, "1.1842"));
    }

    /**
     * A curve needs at least two points; a null chart, null data or a single entry all count as
     * not drawn.
     */
    private static boolean drawsACurve(LineChart chart) {
        return chart != null && chart.getData() != null && chart.getData().getEntryCount() > 1;
    }

    /**
     * Searches depth-first in child order and returns the first LineChart it meets, or null when
     * the tree holds none.
     */
    private static LineChart firstLineChart(View v) {
        if (v instanceof LineChart) {
            return (LineChart) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LineChart c = firstLineChart(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
