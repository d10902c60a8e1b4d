package com.evlavo.fund.group.recommend;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The net value list of a saved portfolio (IT_FROM: the user's own, IT_TYPE its id): each NAV day of its funds,
 * newest first, with the portfolio's change on the day before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHistoryReturnTest {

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
    public void listsTheSavedPortfoliosDays() throws Exception {
        ListView list = TradePages.open(FragHistoryReturn.class,
                BundleBuilder.build("组合净值列表", "IT_TYPE", "ZH001", "IT_FROM", true)).getView().findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() == 5);
        assertEquals(5, list.getChildCount());
        // 35% 000101, 45% 000202 and 20% 000404: 1.0061 on 2026-12-16, 1.0085 on 2026-12-17
        assertTrue(TradePages.text(list), TradePages.text(list).startsWith("2026-12-17 | 0.24% | 2026-12-16 | 0.52%"));
        assertTrue(TradePages.text(list), TradePages.text(list).endsWith("2026-12-11 | -- | "));
    }
}
