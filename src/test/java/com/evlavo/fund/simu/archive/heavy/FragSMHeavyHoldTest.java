/*
 * Opens the private-fund heavy-holdings page for fund "S00001" against a backend started through
 * StandIn. It checks that the report's closing date, a stock code and that stock's share are among
 * the texts shown.
 */
package com.evlavo.fund.simu.archive.heavy;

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

/** A private fund's reported holdings by report date, the latest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSMHeavyHoldTest {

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
    public void theLatestHoldingsShow() throws Exception {
        // showUntil is given the page class, its arguments and the text to wait for. The list of
        // shown texts it returns is what all three checks read, and the list is printed whole when
        // one fails.
        List<String> shown = SimuPages.showUntil(FragSMHeavyHold.class, SimuPages.args("IT_FROM", "S00001"), "Kweichow Moutai");
        assertTrue(shown.toString(), shown.contains("截止2026-9-30"));
        assertTrue(shown.toString(), shown.contains("600519"));
        assertTrue(shown.toString(), shown.contains("6.52%"));
    }
}
