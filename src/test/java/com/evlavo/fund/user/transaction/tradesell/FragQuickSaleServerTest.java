package com.evlavo.fund.user.transaction.tradesell;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.ProtocolItem;
import com.evlavo.lib.compont.GlobalApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The quick-redemption agreement, opened as SellHelper.quickSell opens it: agreeing signs it and goes on to the sell. */
@RunWith(RobolectricTestRunner.class)
public class FragQuickSaleServerTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // The flag is removed here and again after the test, so a value left over from another
        // test cannot make the wait below pass early.
        GlobalApp.getApp().getsF().edit().remove("quicksellServerFlag").commit();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        GlobalApp.getApp().getsF().edit().remove("quicksellServerFlag").commit();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void agreeingSignsTheAgreementAndOpensTheQuickSell() throws Exception {
        TradePages.signIn();
        ProtocolItem protocol = new ProtocolItem();
        protocol.setProtocalNo("P-000202");
        protocol.setFundTxAcctNo("T-9000000001");
        protocol.setFundShareClass("000202");
        protocol.setAvailVol("10000.00");
        // The fund code goes under "IT_VALUE_1", the protocol under "IT_ID", and an empty
        // "IT_FROM".
        FragQuickSaleServer page = TradePages.open(FragQuickSaleServer.class,
                BundleBuilder.build(null, "IT_VALUE_1", "000202", "IT_ID", protocol, "IT_FROM", ""));
        WebView web = TradePages.find(page.getView(), WebView.class);
        // the agreement's page has loaded (the web engine tells its client)
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        // Earlier starts are cleared so that nextStarted below returns the page opened by the
        // agree tap.
        TradePages.clearStarted();
        page.getView().findViewById(R.id.tv_quick_sale_agree).performClick();
        TradePages.waitFor(() -> GlobalApp.getApp().getsF().getBoolean("quicksellServerFlag", false));
        assertTrue(GlobalApp.getApp().getsF().getBoolean("quicksellServerFlag", false));
        // then the quick sell's own page (H5Navigator's TI_QUICK_SELL) opens
        Bundle next = TradePages.nextStarted().getBundleExtra(AtyEmpty.KEY_FRAG_ARG);
        // The URL is the failure message, so a wrong target shows in the report.
        assertTrue(next.getString("IT_URL"), next.getString("IT_URL").contains("ti_quick_sell"));
    }
}
