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

/**
 * The oldest recommendation pages, which nothing in the app opens (opened here directly): the recommended funds by
 * topic (FragFundRecommend) and by asset type (FragHbRecommendFund), each fund with its return and type.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderRecommendPagesTest {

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
    public void fundsByTopic() throws Exception {
        View page = TradePages.open(FragFundRecommend.class, BundleBuilder.build("基金推荐")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("Harbour Index 300"));
        String shown = TradePages.text(page);
        // 000101: NAV 1.8120 on its first day, 1.8412 now (+1.61%); 000202: 1.0501, 1.0510 (+0.09%)
        assertTrue(shown, shown.startsWith("混合型 | North Star Growth Mixed | (000101)混合型 | 1.61% | 近一年收益 | "
                + "债券型 | Harbour Bond A | (000202)债券型 | 0.09% | "));
    }

    @Test
    public void fundsByAssetType() throws Exception {
        View page = TradePages.open(FragHbRecommendFund.class, BundleBuilder.build("基金推荐")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("North Star Growth Mixed"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.startsWith("混合型 | 债券型 | 指数型 | North Star Growth Mixed | (000101)混合型 | 1.61% | 近一年收益 | "));
        assertTrue(shown, shown.contains("股债灵活配置，追求长期增值。"));
    }
}
