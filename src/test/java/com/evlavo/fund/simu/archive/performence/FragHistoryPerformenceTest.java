package com.evlavo.fund.simu.archive.performence;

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

/** A private fund's past performance: the period table (its return, the benchmark's, the peers') and the yearly rows, from the stand-in's NAV history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHistoryPerformenceTest {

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
    public void theTablesShowTheFundsReturns() throws Exception {
        List<String> shown = SimuPages.showUntil(FragHistoryPerformence.class, SimuPages.args("IT_FROM", "S00001"), "收益回报");
        assertTrue(shown.toString(), shown.contains("历史业绩表"));
        assertTrue(shown.toString(), shown.contains("近1年"));
        assertTrue(shown.toString(), shown.contains("2026年"));
        // S00001's return over a year: 1.2302 over 1.2150
        assertTrue(shown.toString(), shown.contains("1.25%"));
        assertTrue(shown.toString(), shown.contains("沪深300"));
    }
}
