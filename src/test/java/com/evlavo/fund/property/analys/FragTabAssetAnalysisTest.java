/*
 * Signs in, opens FragTabAssetAnalysis and checks the asset-class rows and their shares, with the
 * backend started before each test and closed after it.
 */
package com.evlavo.fund.property.analys;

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

/** The asset analysis: the user's holdings by asset class. */
@RunWith(RobolectricTestRunner.class)
public class FragTabAssetAnalysisTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clears the signed-in user so it does not carry into the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void showsTheHoldingsByAssetClass() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragTabAssetAnalysis.class, BundleBuilder.build("资产分析")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("现金类资产"));
        String shown = TradePages.text(page);
        // The three shares sum to 100: 19.22 + 80.78 + 0.00 = 100.00.
        assertTrue(shown, shown.contains("现金类资产 | 19.22% | 债券 | 80.78% | 股票策略 | 0.00%"));
    }
}
