package com.evlavo.fund.property;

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

/**
 * The public funds' income since bought (latestaccinfo): the total, and each fund held or sold with its income.
 */
@RunWith(RobolectricTestRunner.class)
public class FragGmIncomListTest {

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
    public void listsTheFundsWithTheirIncomeSinceBought() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragGmIncomList.class, BundleBuilder.build("基金累计收益")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("000202"));
        // the user's one public fund (000303 is a money fund): 000202's 10,000 shares, their daily incomes summed
        assertTrue(TradePages.text(page), TradePages.text(page).contains("基金累计收益(元) | +9.00 | "));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("Harbour Bond A | 000202 | +9.00"));
    }
}
