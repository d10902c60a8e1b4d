package com.evlavo.fund.simu.optional;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** After a login the private-fund watch list is synced from the server: the list page shows the user's product. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesSyncAfterLoginTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
        FundApp.getApp().getsF().edit().remove("HEGUI_WITH_USER_9000000001").commit();
    }

    @Test
    public void theWatchedProductIsListedAfterLogin() throws Exception {
        TradePages.signIn();
        // amounts show only to a user who passed the private-fund compliance check
        FundApp.getApp().getsF().edit().putBoolean("HEGUI_WITH_USER_9000000001", true).commit();
        // the login's sync fills the local watch list, which the page reads
        TradePages.waitFor(() -> !OptionalFavoriteStore.getInstance().queryFavoriteItems().isEmpty());
        View page = TradePages.open(FragOptionalSmList.class, BundleBuilder.build("私募自选")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("Quiet Harbour Quant No.1"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("Quiet Harbour Quant No.1"));
        // its return since set-up, 1.0000 to 1.2302, under the period's name
        assertTrue(shown, shown.contains("成立以来涨幅 | 23.02%"));
    }
}
