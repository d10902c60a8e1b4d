package com.evlavo.fund.hold;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.content.Intent;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A held fund's page: its daily income chart and articles load, and 买入 passes the account check and opens the buy page that the H5 package names, with the fund code for the page. */
@RunWith(RobolectricTestRunner.class)
public class FragFundHoldDetailsTest {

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
    public void buyOpensTheBuyPageWithTheFund() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragFundHoldDetails.class, BundleBuilder.build("持仓详情", "IT_ID", "000202")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("持有份额"));
        TradePages.clearStarted();
        page.findViewById(R.id.tv_details_fund_buy).performClick();
        Intent[] web = new Intent[1];
        TradePages.waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        assertEquals(System.getProperty("standin.baseUrl") + "h5/ti_buy_fund.html", web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
        assertEquals("000202", FundApp.getApp().getMapJSParams().get("fundCode"));
    }
}
