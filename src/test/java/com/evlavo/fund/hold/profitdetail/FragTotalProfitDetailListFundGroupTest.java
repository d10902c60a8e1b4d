package com.evlavo.fund.hold.profitdetail;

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

/** A portfolio's total profit: its income since bought and its daily incomes, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FragTotalProfitDetailListFundGroupTest {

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
    public void showsTheTotalAndDailyIncomes() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragTotalProfitDetailListFundGroup.class, BundleBuilder.build("累计收益", "protocolNo", "ZP001")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("日收益明细"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("累计收益(12-17) | +71.60"));
        assertTrue(shown, shown.contains("2026-12-17 | +4.40 | 2026-12-16 | +6.75"));
    }
}
