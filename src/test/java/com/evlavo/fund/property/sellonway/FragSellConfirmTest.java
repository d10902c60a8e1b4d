package com.evlavo.fund.property.sellonway;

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

/** The trades on the way (opened by nothing in the app): the user's trades still being confirmed. */
@RunWith(RobolectricTestRunner.class)
public class FragSellConfirmTest {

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
    public void listsTheTradesOnTheWay() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragSellConfirm.class, BundleBuilder.build("在途交易")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("2026-12-08"));
        String shown = TradePages.text(page);
        // the fixed plan DT20260001's debit of 2026-12-08, status 3 (being confirmed)
        assertTrue(shown, shown.contains("Steady Growth Fund | 定投 | 2026-12-08 | 500.00元"));
    }
}
