package com.evlavo.fund.recommend;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** All recommended funds by type (the second page of the fund recommendation tab): one tab a type, each type's funds. */
@RunWith(RobolectricTestRunner.class)
public class FragHbRecommend61FundTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void oneTabATypeWithItsFunds() throws Exception {
        View page = TradePages.open(FragHbRecommend61Fund.class, BundleBuilder.build("全部")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("Harbour Index 300"));
        String shown = TradePages.text(page);
        // 000101: NAV 1.8120 on the day recommended, 1.8412 now (+1.61%), 沪深300 +0.50% over its days
        assertTrue(shown, shown.startsWith("混合型 | 债券型 | 指数型 | "));
        assertTrue(shown, shown.contains("North Star Growth Mixed | (000101) | 成长 | 1.11% | 推荐期超额收益"));
    }
}
