package com.evlavo.fund.simu.rank;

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

/** The manager ranking: the managers that run a product, the best index return first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmManagerRankListTest {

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
    public void theManagersAreRanked() throws Exception {
        List<String> shown = SimuPages.showUntil(FragSmManagerRankList.class, SimuPages.args(), "已为您找到3位经理");
        assertTrue(shown.toString(), shown.indexOf("Zhao Min") >= 0);
        assertTrue(shown.toString(), shown.indexOf("Zhao Min") < shown.indexOf("Li Wen"));
        assertTrue(shown.toString(), shown.contains("Quiet Harbour Quant No.1"));
    }
}
