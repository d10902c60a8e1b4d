package com.evlavo.fund.simu.smbest.week;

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

/** This week's picks, grouped by strategy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTabWeekBestTest {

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
    public void thePicksShowByStrategy() throws Exception {
        List<String> shown = SimuPages.showUntil(FragSmTabWeekBest.class, SimuPages.args(), "Quiet Harbour Quant No.1");
        assertTrue(shown.toString(), shown.contains("quant"));
        assertTrue(shown.toString(), shown.contains("quant策略，正常开放"));
    }
}
