/*
 * Runs four checks against a freshly started backend after SimuPages.login(). The report list for
 * product "S00001" shows two rows, with no network-error text while it loads and the progress
 * layout gone afterwards. The grouped report page shows the product name together with its report
 * titles. SimuRequests.getAccountBalance passes back an SmHoldInfo whose only fund is valued at
 * units times NAV.
 */
package com.evlavo.fund.simu.mine;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/**
 * A private product's reports: the user's reports of that product (data.json's simuReports), and of each held one; and the private
 * account balance the watch list reads (HIGH_ACCT_BALANCE): the user's private holdings at their last NAV.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmProdReportAllListTest {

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
    public void theProductsReportsAreListed() throws Exception {
        SimuPages.login();
        // The title comes first, then the "IT_ID" key paired with the product code.
        AtyEmpty aty = SimuPages.open(FragSmProdReportAllList.class, BundleBuilder.create("产品报告", "IT_ID", "S00001"));
        waitFor(200, () -> SimuPages.rows(aty.findViewById(R.id.listView)) == 2);
        ListView list = aty.findViewById(R.id.listView);
        assertEquals(2, SimuPages.rows(list));
    }

    @Test
    public void theReportsLoadUnderAProgressViewNotANetworkError() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmProdReportAllList.class, BundleBuilder.create("产品报告", "IT_ID", "S00001"));
        // This is read before the load finishes, so the error text must stay hidden while the
        // request is still in flight.
        String netError = aty.getString(R.string.page_exception_net);
        assertFalse(SimuPages.texts(aty).contains(netError));
        waitFor(200, () -> SimuPages.rows(aty.findViewById(R.id.listView)) == 2);
        // Once the two rows have arrived, the progress layout must be hidden.
        assertEquals(android.view.View.GONE, aty.findViewById(R.id.lay_progress).getVisibility());
    }

    @Test
    public void theHeldProductsReportsAreGrouped() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmProdReportGroupList.class, BundleBuilder.create("产品报告"));
        waitFor(200, () -> SimuPages.texts(aty).containsAll(List.of("Quiet Harbour Quant No.1", "2026年第二季度运作报告", "2026年6月净值月报")));
        List<String> shown = SimuPages.texts(aty);
        // The wait is repeated as an assertion whose message lists every text on screen, so a
        // failure shows what was shown instead.
        assertTrue(shown.toString(), shown.containsAll(List.of("Quiet Harbour Quant No.1", "2026年第二季度运作报告", "2026年6月净值月报")));
    }

    @Test
    public void thePrivateBalanceValuesTheHoldings() throws Exception {
        SimuPages.login();
        // A one-element array lets the callback lambda store the result, since a captured local
        // must be effectively final.
        Object[] data = new Object[1];
        com.evlavo.fund.simu.SimuRequests.getAccountBalance("9000000001", 1, result -> data[0] = result.mData);
        waitFor(200, () -> data[0] != null);
        // The cast relies on the callback's mData being an SmHoldInfo.
        com.evlavo.fund.simu.entity.SmHoldInfo info = (com.evlavo.fund.simu.entity.SmHoldInfo) data[0];
        assertEquals(1, info.getFunds().size());
        // 800000 times 1.2302 is 984160, which is formatted with two decimals.
        assertEquals("S00001", info.getFunds().get(0).getFundCode());
        // 800000 units at 1.2302
        assertEquals("984160.00", info.getFunds().get(0).getFundAsset());
    }
}
