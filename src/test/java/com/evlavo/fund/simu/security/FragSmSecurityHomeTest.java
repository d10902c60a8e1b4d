/*
 * Runs FragSmSecurityHome against a backend started before each test and closed after it. Once the
 * return value 6.39% appears, it checks that the top list's heading and a product's name are among
 * the page's texts.
 */
package com.evlavo.fund.simu.security;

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

/** The securities home's top lists: the products by one-year return. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmSecurityHomeTest {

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
    public void theTopListShows() throws Exception {
        // SimuPages.showUntil is given the page class, its arguments and 6.39% as the text to wait
        // for, and the checks below search the list of strings it returns.
        List<String> shown = SimuPages.showUntil(FragSmSecurityHome.class, SimuPages.args(), "6.39%");
        // The whole list of shown texts is the failure message, so a missing entry prints
        // everything the page did show.
        assertTrue(shown.toString(), shown.contains("收益榜"));
        assertTrue(shown.toString(), shown.contains("Momentum CTA Alpha"));
    }
}
