/*
 * Signs in, opens the latest profit page and waits for the group's row, then reads the whole page
 * as one text.
 */
package com.evlavo.fund.hold.lastprofit;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The latest profit list: each holding's income on its latest NAV day, and their sum. */
@RunWith(RobolectricTestRunner.class)
public class FragLatestProfitTest {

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
    public void showsEachHoldingsLatestIncome() throws Exception {
        // signIn runs first so that the page loads with a user's holdings.
        TradePages.signIn();
        View page = TradePages.open(FragLatestProfit.class, BundleBuilder.build("最新收益")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("稳健组合"));
        String shown = TradePages.text(page);
        // The bond fund's 3.00 plus the group's 4.40 makes the 7.40 shown at the top.
        assertTrue(shown, shown.contains("最新收益 +7.40"));
        assertTrue(shown, shown.contains("Harbour Bond A | (000202) | 3.00"));
        // This is the same 4.40 that the group's own holding page shows as its latest income.
        assertTrue(shown, shown.contains("稳健组合 | 4.40"));
    }
}
