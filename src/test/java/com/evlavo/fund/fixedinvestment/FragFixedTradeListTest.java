/*
 * Signs in, opens FragFixedTradeList through TradePages against the StandIn backend, and checks
 * the page text for a running plan's row and for the ended-plans section.
 */
package com.evlavo.fund.fixedinvestment;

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

/** The fixed-investment plans: each running one with its amount and its monthly day, the ended ones apart. */
@RunWith(RobolectricTestRunner.class)
public class FragFixedTradeListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clears the cached user so the next test signs in from no user.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void listsThePlansWithTheirDays() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragFixedTradeList.class, BundleBuilder.build("定投")).getView();
        // The plans arrive from the backend after the page opens, so the test waits for the fund
        // name before reading the text.
        TradePages.waitFor(() -> TradePages.text(page).contains("Steady Growth Fund"));
        String shown = TradePages.text(page);
        // Fund name, amount and monthly day must appear together, in that order, as one entry of
        // the page text.
        assertTrue(shown, shown.contains("Steady Growth Fund | 500.00 | 每月8日"));
        assertTrue(shown, shown.contains("已终止的定投"));
    }
}
