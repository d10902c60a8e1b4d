/*
 * Loads the monthly report list for group ZH001 inside AtyEmpty, which takes the fragment's class
 * name and arguments from the intent. One test waits for the adapter and checks its two reports
 * and the newest title. The other destroys the activity right after setup, so the backend's reply
 * arrives after the page is gone.
 */
package com.evlavo.fund.group.recommend;

import static com.evlavo.fund.TradePages.logSince;
import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.RecommendMonthlyReport;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/** A group's monthly report list shows that group's reports from the fund server, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRecommendMonthlyTest {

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
    public void listsTheGroupsReportsNewestFirst() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRecommendMonthly.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("月报", "IT_ID", "ZH001"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(R.id.listView);

        // The list has no adapter until the reply comes in, so waiting for one means waiting for
        // the load to finish.
        waitFor(() -> list.getAdapter() != null);
        assertTrue(list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("稳健组合2025年11月月报", ((RecommendMonthlyReport) list.getAdapter().getItem(0)).title);
    }

    @Test
    public void aReplyAfterThePageIsClosedIsLeftAlone() throws Exception {
        // Server log size before the page opens, so logSince below sees only this test's requests.
        int from = StandInServer.log().size();
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRecommendMonthly.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("月报", "IT_ID", "ZH001"));
        // Setup sends the report request, and destroying at once leaves that request in flight for
        // a page that no longer exists.
        Robolectric.buildActivity(AtyEmpty.class, intent).setup().pause().stop().destroy();

        assertTrue(waitFor(() -> logSince(from).contains("COMPNJBZHYBLIST")));
        // A condition that never holds only lets time pass for the late reply to be delivered; the
        // test fails only if handling it throws.
        waitFor(10, () -> false);
    }
}
