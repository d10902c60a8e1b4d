/*
 * Signs in and opens FragZydtChartDwcb with a FixedStopProfit whose sche info carries only a
 * protocol number, then waits for the StandIn backend's cost history. The dwcb legend gets a
 * background once the history arrives, so the test waits on that and then checks that the chart
 * view is visible.
 */
package com.evlavo.fund.fixedinvestment;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.os.Bundle;

import com.evlavo.fund.R;
import com.evlavo.fund.entity.FixedStopProfit;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A stop-profit plan's unit cost chart gets its cost history (its legend is coloured once the history arrives). */
@RunWith(RobolectricTestRunner.class)
public class FragZydtChartDwcbTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void loadsTheCostHistory() throws Exception {
        TradePages.signIn();
        FixedStopProfit plan = new FixedStopProfit();
        plan.scheInfo = new FixedStopProfit.ScheInfo();
        plan.scheInfo.protocolNo = "ZY20260003";
        Bundle args = BundleBuilder.build("");
        args.putParcelable("IT_ENTITY", plan);
        View page = TradePages.open(FragZydtChartDwcb.class, args).getView();
        // The legend's background is the visible sign that the reply arrived, so the wait polls on
        // it rather than on the chart.
        TradePages.waitFor(() -> page.findViewById(R.id.dwcb).getBackground() != null);
        assertTrue(page.findViewById(R.id.dwcb).getBackground() != null);
        // The unit cost chart is visible once the history is in.
        assertEquals(View.VISIBLE, page.findViewById(R.id.unitBalanceCostChartView).getVisibility());
    }
}
