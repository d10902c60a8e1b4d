package com.evlavo.fund.group.recommend;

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

/** A group's trade notes: each fund's days to its first income when bought, and to confirmation and money back when sold. */
@RunWith(RobolectricTestRunner.class)
public class FragRecommendTradeNotesTest {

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
    public void showsEachFundsTradeDays() throws Exception {
        View page = TradePages.open(FragRecommendTradeNotes.class, BundleBuilder.build("交易须知", "IT_ID", "000101,000202,000303")).getView();
        // the buy and the sell tab each fill their rows from their own request
        TradePages.waitFor(() -> TradePages.text(page).contains("Harbour Bond A | T+1 | T+3")
                && TradePages.text(page).contains("North Star Growth Mixed | T+2 | T+2 22:00"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("North Star Growth Mixed | T+2 | T+2 22:00"));
        assertTrue(shown, shown.contains("Harbour Bond A | T+1 | T+3"));
    }
}
