/*
 * Signs in, opens fund 000202's daily income list, and checks two days' incomes and that the newer
 * day comes first.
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

/** A held fund's daily income: each NAV day's change of the user's holding, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FragFundDayIncomeListTest {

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
    public void listsTheDaysIncomesNewestFirst() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragFundDayIncomeList.class, BundleBuilder.build("每日收益", "IT_VALUE_1", "000202")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("2026-12-17"));
        // 10,000 shares times the 0.0003 NAV rise give 3.00 for the latest day.
        String shown = TradePages.text(page);
        // 10,000 shares of 000202: NAV 1.0507 on the 16th, 1.0510 on the 17th
        assertTrue(shown, shown.contains("2026-12-17 | 3.00"));
        // The index order proves newest first; a missing older row makes indexOf return -1 and
        // fails the check. Its 1.00 implies a 0.0001 rise that day on the same shares.
        assertTrue(shown, shown.indexOf("2026-12-16 | 1.00") > shown.indexOf("2026-12-17"));
    }
}
