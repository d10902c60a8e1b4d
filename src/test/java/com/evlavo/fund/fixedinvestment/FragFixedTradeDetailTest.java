package com.evlavo.fund.fixedinvestment;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.os.Bundle;

import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A fixed-investment plan's detail: its runs with their states, from the trade records. */
@RunWith(RobolectricTestRunner.class)
public class FragFixedTradeDetailTest {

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
    public void showsThePlanAndItsRuns() throws Exception {
        TradePages.signIn();
        Bundle args = BundleBuilder.build("定投详情");
        args.putParcelable("IT_ENTITY", new FixedTradeItem("000001", "F-1", "DT20260001", "1"));
        View page = TradePages.open(FragFixedTradeDetail.class, args).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("确认中"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("2026-12-8"));
        assertTrue(shown, shown.contains("确认成功"));
    }
}
