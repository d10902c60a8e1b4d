package com.evlavo.fund.simu.archive.question;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandIn;

/** The products the user asked about (产品讨论区): a pull to refresh reloads the list from its first page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmQuestionFundListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        SimuPages.signIn();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void pullToRefreshShowsAProductAskedAboutSince() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmQuestionFundList.class, null);
        // data.json's one question of this user is about S00003
        waitFor(200, () -> SimuPages.texts(aty).contains("Steady Bond Enhanced No.3"));

        AtomicReference<ReqResult<ReqNetOpt>> asked = new AtomicReference<>();
        SimuRequests.addQuestion("9000000001", "S00001", "Tester", "Test User", "13800000001", "分红何时发放？", "1", 0, asked::set);
        waitFor(200, () -> asked.get() != null);
        assertTrue(asked.get().isSuccess());

        SmartRefreshLayout refresh = aty.findViewById(com.evlavo.fund.simu.R.id.refreshLayout);
        refresh.autoRefresh();
        waitFor(200, () -> SimuPages.texts(aty).contains("Quiet Harbour Quant No.1"));
        assertTrue(SimuPages.texts(aty).contains("Quiet Harbour Quant No.1"));
        assertTrue(SimuPages.texts(aty).contains("Steady Bond Enhanced No.3"));
    }
}
