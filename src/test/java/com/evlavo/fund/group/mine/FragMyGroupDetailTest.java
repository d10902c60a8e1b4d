package com.evlavo.fund.group.mine;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A saved portfolio's detail: its funds, type and risk, and its chart's figures from its funds' NAVs. */
@RunWith(RobolectricTestRunner.class)
public class FragMyGroupDetailTest {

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
    public void showsTheSavedPortfolio() throws Exception {
        TradePages.signIn();
        // opened from the watchlist: no created portfolio's analysis handed over in the process-wide cache
        CacheStore.remove("KEY_MY_GROUP_DETAILS_INDO_DATA");
        View page = TradePages.open(FragMyGroupDetail.class, BundleBuilder.build("我的组合", "GROUP_ID", "ZH001")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("期间年化波动率 | 3.56"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("North Star Growth Mixed | (000101) | 35.00%"));
        assertTrue(shown, shown.contains("股债混 | 中风险"));
        assertTrue(shown, shown.contains("期间涨幅 | 0.85 | 超过50%的股债混基金"));
    }
}
