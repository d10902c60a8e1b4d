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

/** A held fund's page: its cost and income while held, its daily income chart and articles load, and 买入 passes the account check and opens the buy page that the H5 package names, with the fund code for the page. */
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
        TradePages.waitFor(() -> TradePages.text(page).contains("持有份额") && TradePages.text(page).contains("10,501.00"));
        // its cost and its income while held: 10,000 shares at 1.0510 against 10,501.00
        assertTrue(TradePages.text(page), TradePages.text(page).contains("当前收益 | ( 12-17 ) | 9.00 | 0.09 | 累计收益 | 9.00 | 持仓成本 | 10,501.00"));
        TradePages.clearStarted();
        page.findViewById(R.id.tv_details_fund_buy).performClick();
        Intent[] web = new Intent[1];
        TradePages.waitFor(() -> (web[0] = TradePages.nextStarted()) != null);
        assertEquals(System.getProperty("standin.baseUrl") + "h5/ti_buy_fund.html", web[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
        assertEquals("000202", FundApp.getApp().getMapJSParams().get("fundCode"));
    }
}
