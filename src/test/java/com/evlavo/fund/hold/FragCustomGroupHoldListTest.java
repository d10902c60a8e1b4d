/*
 * Signs in and opens the portfolio holdings page. Once the group name shows, it checks the total
 * assets, the group's amount held, and its income with the rate.
 */
package com.evlavo.fund.hold;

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

/** The user's portfolio holdings: each one's value at the latest NAVs and its income on its cost, and the totals. */
@RunWith(RobolectricTestRunner.class)
public class FragCustomGroupHoldListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clears the user cached by signIn so the next test starts signed out.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void showsThePortfoliosValuedAtTheLatestNavs() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragCustomGroupHoldList.class, BundleBuilder.build("组合持仓")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("稳健组合"));
        String shown = TradePages.text(page);
        // 1,971.60 with 71.60 of income means a cost of 1,900.00, and 71.60 / 1,900.00 is 3.768%,
        // shown as 3.77%; the total equals the only group's amount.
        assertTrue(shown, shown.contains("总资产(元) | 1,971.60"));
        assertTrue(shown, shown.contains("稳健组合 | 持有金额(元) | 1,971.60"));
        assertTrue(shown, shown.contains("71.60(3.77%)"));
    }
}
