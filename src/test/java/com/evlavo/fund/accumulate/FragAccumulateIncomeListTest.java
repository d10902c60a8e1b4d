/*
 * Signs a user in, opens FragAccumulateIncomeList against a backend that each test starts, and
 * waits for a product name to appear. It then checks the filter count and one run of texts, which
 * fixes both the order of the products and the income and rate shown.
 */
package com.evlavo.fund.accumulate;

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

/** The accumulated income ranking: the user's products, the most income first, with each one's rate on its cost. */
@RunWith(RobolectricTestRunner.class)
public class FragAccumulateIncomeListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clearing the user cache undoes this test's sign-in, so the next test does not start with
        // a user.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void ranksTheProductsByIncome() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragAccumulateIncomeList.class, BundleBuilder.build("累计收益")).getView();
        // The wait's result is not asserted; the asserts below fail instead, with the whole page
        // text as their message.
        TradePages.waitFor(() -> TradePages.text(page).contains("稳健组合"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("筛选(3只)"));
        assertTrue(shown, shown.contains("稳健组合 | Harbour Bond A | 000202 | North Star Money Market | 71.60 | 3.77%"));
    }
}
