package com.evlavo.fund.simu.archive.relative;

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

/** A private fund's related content: its articles, videos and audio, the newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmArticleListTest {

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
    public void theContentShows() throws Exception {
        List<String> shown = SimuPages.showUntil(FragSmArticleList.class, SimuPages.args("IT_FROM", "S00001"), "量化私募12月业绩回顾");
        assertTrue(shown.toString(), shown.contains("2027年量化策略展望"));
    }
}
