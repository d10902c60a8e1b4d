package com.evlavo.fund.simu.pk;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.pk.chart.FragSmPKChartLandDetails;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandIn;

/**
 * The PK page compares the picked products side by side: their risk, facts and managers from the stand-in; its
 * performance chart is dated by the period's first and last days and opens full screen.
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

    @Test
    public void twoProductsAreComparedSideBySide() throws Exception {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("A", "S00001"));
        funds.add(new NetWorthBean("B", "S00002"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        AtyEmpty aty = SimuPages.open(FragSmFundPkResult.class, args);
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
