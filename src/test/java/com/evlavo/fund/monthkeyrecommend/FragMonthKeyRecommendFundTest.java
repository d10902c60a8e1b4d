package com.evlavo.fund.monthkeyrecommend;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/**
 * The month's key recommendations (the first page of the fund recommendation tab): the recommended funds with their
 * excess return since recommended over 沪深300's, under the chart's range tabs; the shown range's chart against 沪深300.
 */
@RunWith(RobolectricTestRunner.class)
public class FragMonthKeyRecommendFundTest {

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
    public void listsTheRecommendedFunds() throws Exception {
        View page = TradePages.open(FragMonthKeyRecommendFund.class, BundleBuilder.build("重点推荐")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("Harbour Index 300")
                && TradePages.text(page).contains("沪深300 | 0.50%"));
        String shown = TradePages.text(page);
        // 000101: NAV 1.8120 on the day recommended, 1.8412 now (+1.61%), 沪深300 +0.50% over its days
        assertTrue(shown, shown.contains("North Star Growth Mixed | (000101) | 成长 | 1.11%"));
        assertTrue(shown, shown.contains("Harbour Bond A | (000202) | 稳健 | -0.43%"));
        // the chart of the shown range (近1年) against 沪深300's daily changes (FUND_HISTORYZSHB): 3921.05 to 3940.66
        assertTrue(shown, shown.contains("重点推荐 | 0.98% | 沪深300 | 0.50% | 最大回撤 | -0.08% | "));
    }

    @Test
    public void aFundAddedToTheWatchlistIsLabelledSo() throws Exception {
        View page = TradePages.open(FragMonthKeyRecommendFund.class, BundleBuilder.build("重点推荐")).getView();
        ListView list = page.findViewById(R.id.lv_listview);
        TradePages.waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.cb_collect).performClick();
        assertTrue(TradePages.text(list), TradePages.waitFor(() -> TradePages.text(list.getChildAt(0)).contains("已自选")));
    }
}
