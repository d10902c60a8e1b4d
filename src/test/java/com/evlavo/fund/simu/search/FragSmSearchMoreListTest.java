package com.evlavo.fund.simu.search;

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

/** The private-fund search's products for a word. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmSearchMoreListTest {

    /**
     * Handle returned by StandIn.startForApp; it is closed after each test.
     */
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
    public void theMatchingProductShows() throws Exception {
        // showUntil returns the shown texts once the product name appears, so the checks below see
        // a loaded page.
        List<String> shown = SimuPages.showUntil(FragSmSearchMoreList.class, SimuPages.args("IT_ID", "Quant", "IT_TYPE", "smjj"), "Quiet Harbour Quant No.1");
        assertTrue(shown.toString(), shown.contains("(S00001)"));
        assertTrue(shown.toString(), !shown.contains("Evergreen Value Growth"));
    }
}
