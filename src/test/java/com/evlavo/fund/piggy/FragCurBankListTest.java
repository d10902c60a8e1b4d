package com.evlavo.fund.piggy;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The piggy bank's 总金额 opens the cash assets by card: each card with the balance it holds and that balance's income,
 * which the page reads from the user data cache that the card list's answer fills. That cache keys its entries by the
 * trade server's address once in a process (UserDataCache.CacheKeys), so this test runs in a sandbox of its own
 * (the instrumented package only sets it apart), as in a new process, with the stand-in's address of this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.evlavo.fund.piggy.FragCurBankList")
public class FragCurBankListTest {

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
    public void theTotalOpensTheCardsWithTheirBalances() throws Exception {
        TradePages.signIn();
        View home = TradePages.open(FragPiggyHome.class, BundleBuilder.build("储蓄罐")).getView();
        TradePages.waitFor(() -> TradePages.text(home).contains("2,500.00"));
        TradePages.clearStarted();
        home.findViewById(R.id.lay_piggy_home_total).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        View page = TradePages.open(started[0]).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("尾号1234"));
        assertTrue(TradePages.text(page), TradePages.text(page).startsWith("Bank One (尾号1234) | 2,500.00 | 3.60"));
    }
}
