package com.evlavo.fund.simu.optional;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/**
 * The 自选 tab's private-fund page of data.json's first user, who watches one product (S00001): under the list the
 * most watched products are recommended, and above it a line tells the watched product's last NAV update.
 */
@RunWith(RobolectricTestRunner.class)
public class FragOptionalSmListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
        // the preferences outlive the test: the next tests' user has not passed the check
        FundApp.getApp().getsF().edit().remove("HEGUI_WITH_USER_9000000001").commit();
    }

    private static FragOptionalSmList open() throws Exception {
        TradePages.signIn();
        // the user passed the private-fund compliance check before, which the app keeps per user
        FundApp.getApp().getsF().edit().putBoolean("HEGUI_WITH_USER_9000000001", true).commit();
        TradePages.waitFor(() -> !OptionalFavoriteStore.getInstance().queryFavoriteItems().isEmpty());
        FragOptionalSmList list = TradePages.open(FragOptionalSmList.class, BundleBuilder.build("私募自选"));
        // shown as the 自选 tab's pager shows its page, which starts the page's lazy load
        list.setUserVisibleHint(true);
        return list;
    }

    @Test
    public void fewerThanThreeWatchedShowTheMostWatchedProducts() throws Exception {
        View page = open().getView();
        ListView recom = page.findViewById(R.id.lv_sm_optional_recom);
        waitFor(() -> SimuPages.rows(recom) > 0 && TradePages.text(recom).contains("近一年收益"));
        // three at a time: S00001, which one user watches, then the best one-year returns, S00004 and S00006
        assertEquals(3, SimuPages.rows(recom));
        String shown = TradePages.text(recom);
        assertTrue(shown, shown.startsWith("Quiet Harbour Quant No.1 | "));
        assertTrue(shown, shown.contains("Momentum CTA Alpha | ") && shown.contains("6.39% | 近一年收益"));
        assertTrue(shown, shown.contains("Harbour Quant Select | "));
    }

    @Test
    public void theMessageLineTellsTheWatchedProductsNavUpdate() throws Exception {
        View page = open().getView();
        View line = page.findViewById(R.id.lay_sm_info_msg);
        waitFor(() -> line.getVisibility() == View.VISIBLE && !TradePages.text(line).isEmpty());
        // 1.2230 to 1.2302 on 2026-12-11, the placeholder filled with the change
        assertTrue(TradePages.text(line), TradePages.text(line)
                .contains("Quiet Harbour Quant No.1净值较上期0.59%，单位净值1.2302（2026-12-11）"));
    }

    @Test
    public void choosingAPeriodKeepsTheWatchedProductListed() throws Exception {
        FragOptionalSmList list = open();
        ListView rows = list.getView().findViewById(R.id.lv_smoption);
        waitFor(() -> TradePages.text(rows).contains("Quiet Harbour Quant No.1"));
        // the 自选 tab's period menu, in the default order
        list.selectSortType(0);
        assertEquals(1, SimuPages.rows(rows));
    }
}
