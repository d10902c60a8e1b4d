package com.evlavo.fund.simu.archive.question;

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

/** A round table with its answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRoundTableDetailTest {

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
    public void theRoundTableShowsItsAnswers() throws Exception {
        List<String> shown = SimuPages.showUntil(FragRoundTableDetail.class, SimuPages.args("IT_ID", "Y001"), "Zhao Min");
        assertTrue(shown.toString(), shown.contains("2027年私募投资该关注什么？"));
        assertTrue(shown.toString(), shown.contains("量化策略仍有超额，但要看管理人的容量控制。"));
        assertTrue(shown.toString(), shown.contains("356人参与讨论"));
    }
}
