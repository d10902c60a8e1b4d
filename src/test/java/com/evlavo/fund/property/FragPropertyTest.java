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
 * The property overview (holdsummaryasset): the public funds' count and value, their last day's income, and the
 * money fund's balance.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPropertyTest {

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
    public void showsTheHoldingsOverview() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragProperty.class, BundleBuilder.build("我的资产")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("共2支"));
        // 000202 alone and group ZP001 (000101, 000202); 000303, a money fund, is the current balance
        assertTrue(TradePages.text(page), TradePages.text(page).contains("公募基金 | (共2支) | 12,481.60 | 7.40 | 日收益(12-17)"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("活期资产 | 2,500.00"));
    }
}
