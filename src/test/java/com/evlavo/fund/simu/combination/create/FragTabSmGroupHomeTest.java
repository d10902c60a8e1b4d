/*
 * Starts a backend before each test and closes it after. The test signs in and shows the portfolio
 * home page until "稳健组合" appears. It then checks the shown texts: "进取组合" is there and comes before
 * "稳健组合", and a fund count of "2只" is listed.
 */
package com.evlavo.fund.simu.combination.create;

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

/** The signed-in user's portfolios, the newest first, with their return and volatility. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabSmGroupHomeTest {

    /**
     * Opened in startBackend and closed in stopBackend, so each test runs against a backend of its
     * own.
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
    public void theUsersPortfoliosShow() throws Exception {
        SimuPages.signIn();
        List<String> shown = SimuPages.showUntil(FragTabSmGroupHome.class, SimuPages.args(), "稳健组合");
        assertTrue(shown.toString(), shown.contains("进取组合"));
        // indexOf returns -1 for a missing text, so the contains check just above must pass first;
        // otherwise this order check could pass with "进取组合" absent.
        assertTrue(shown.toString(), shown.indexOf("进取组合") < shown.indexOf("稳健组合"));
        assertTrue(shown.toString(), shown.contains("2只"));
    }
}
