package com.evlavo.fund.simu.archive.company;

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

/** A private-fund company's page: its facts, viewpoint, managers and roadshows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCompanyDetailsTest {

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
    public void thePageShowsTheCompany() throws Exception {
        List<String> shown = SimuPages.showUntil(FragSmCompanyDetails.class, SimuPages.args("IT_ID", "C002"), "Harbour Asset Management Co., Ltd.");
        assertTrue(shown.toString(), shown.contains("Zhou Ping"));
        assertTrue(shown.toString(), shown.contains("量化策略的容量与回撤"));
        assertTrue(shown.toString(), shown.contains("Zhao Min"));
        assertTrue(shown.toString(), shown.contains("2027年量化策略展望"));
    }
}
