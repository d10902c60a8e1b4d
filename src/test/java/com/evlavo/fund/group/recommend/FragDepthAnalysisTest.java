/*
 * Opens the depth analysis page for group type 3 and waits for its funds to load. It then checks
 * that each fund is shown with its code and the type text after it, and that the footer is
 * visible.
 */
package com.evlavo.fund.group.recommend;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The balanced group's depth analysis: its funds with their relations and each one's fall and volatility chart. */
@RunWith(RobolectricTestRunner.class)
public class FragDepthAnalysisTest {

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
    public void showsTheGroupsFundsAndTheirWaves() throws Exception {
        // IT_TYPE 3 picks the balanced group, the same type the buy tests open.
        View page = TradePages.open(FragDepthAnalysis.class, BundleBuilder.build("更多深度解析", "IT_TYPE", "3")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("North Star Money Market"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("North Star Growth Mixed | 000101 | hh"));
        assertTrue(shown, shown.contains("Harbour Bond A | 000202 | zq"));
        // The footer is checked only after the funds have loaded.
        assertTrue(shown, page.findViewById(com.evlavo.fund.R.id.footer_view).getVisibility() == View.VISIBLE);
    }
}
