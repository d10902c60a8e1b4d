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
 * The holding analysis: the user's funds (holdfundandway) go up as the analysis' holdings (FUND_ASSETCOMP), and
 * the page lists each fund with its share of the whole.
 */
@RunWith(RobolectricTestRunner.class)
public class FragPropertyAnalysisTest {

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
    public void listsTheHeldFundsWithTheirShares() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragPropertyAnalysis.class, BundleBuilder.build("持仓分析")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("占比"));
        // 000202: 10,000 held alone and 1,000 in group ZP001, of the whole holding
        assertTrue(TradePages.text(page), TradePages.text(page).contains("Harbour Bond A | (000202) | 77.17% | 占比"));
    }
}
