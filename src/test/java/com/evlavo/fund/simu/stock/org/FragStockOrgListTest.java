/*
 * Opens FragStockOrgList against a backend started before the test and closed after it. Once one
 * institution's name shows, it checks that another institution and the VC label are among the
 * page's texts.
 */
package com.evlavo.fund.simu.stock.org;

import static org.junit.Assert.assertTrue;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/** The equity institutions list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragStockOrgListTest {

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
    public void theInstitutionsShow() throws Exception {
        // Summit Venture Partners is the text to wait for; the other names are checked in the same
        // returned list, which is printed on failure.
        List<String> shown = SimuPages.showUntil(FragStockOrgList.class, SimuPages.args(), "Summit Venture Partners");
        assertTrue(shown.toString(), shown.contains("Lakeside Capital"));
        assertTrue(shown.toString(), shown.contains("VC"));
    }
}
