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
 * The accumulated income (opened by nothing in the app): the month's income in all and by kind, the chart of the
 * income day by day, and the note on private funds for a user who holds one.
 */
@RunWith(RobolectricTestRunner.class)
public class FragAccumulatedIncomeTest {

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
    public void showsTheIncomeByKind() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragAccumulatedIncome.class, BundleBuilder.build("累计收益")).getView();
        // its three requests answer in any order: until the overview's note, the chart and the figures are in
        TradePages.waitFor(() -> TradePages.text(page).contains("私募基金收益另计")
                && TradePages.text(page).contains("点击可查看") && !TradePages.text(page).contains("--"));
        String shown = TradePages.text(page);
        // 10,000 shares of 000202 (9.00 from the 11th to the 17th) and the portfolio ZP001 (15.50); the money fund 0.00
        assertTrue(shown, shown.contains("累计收益(元) | 24.50 | "));
        assertTrue(shown, shown.contains("点击可查看任意日期累计收益 | 活期 | 0.00 | 活期+ | 0.00 | 定期 | 0.00 | 公募基金 | 24.50 | "));
        assertTrue(shown, shown.contains("私募基金收益另计"));
    }
}
