/*
 * Opens the public research report list in AtyEmpty with a title argument, waits until the
 * backend's reports have filled the list, then checks that there are exactly three rows and that
 * the first item's title and visit count are the server's first report.
 */
package com.evlavo.fund.researchreport;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.entity.FundInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The public research reports list the server's reports in its order, each with its title and reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragGmReportListTest {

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
    public void listsTheReports() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragGmReportList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("研报"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The list's id comes from the base module's R, not the app's, because the list layout is
        // looked up under that module's id.
        ListView list = aty.getCurrentFragment().getView().findViewById(com.evlavo.fund.base.R.id.listView);
        // Waiting for at least three rows and then asserting exactly three keeps two failures
        // apart: too few rows times out the wait, while an extra row fails the equality check.
        waitFor(() -> list.getAdapter().getCount() >= 3);

        assertEquals(3, list.getAdapter().getCount());
        FundInfoItem first = (FundInfoItem) list.getAdapter().getItem(0);
        assertEquals("2026年一季度债市展望", first.getTitle());
        // The visit count is compared as a string, the type getVisitCount returns.
        assertEquals("1820", first.getVisitCount());
    }
}
