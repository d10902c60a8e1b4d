/*
 * Checks that a pull to refresh on FragSmQuestionFundList reloads the follow marks from the
 * backend. After the list shows the followed product, the test unfollows it through
 * SimuRequests.updateQuestionFocus, outside the page. The page's views keep the old mark until the
 * refresh rebuilds them. The product must still be listed afterwards, so only its mark changes.
 */
package com.evlavo.fund.simu.archive.question;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandIn;

/** The products the user asked about (产品讨论区): a pull to refresh reloads the list from its first page, with the follow marks as they are now. */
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
    public void pullToRefreshShowsTheFollowChangedSince() throws Exception {
        // The page opens with null arguments, so the list comes from the signed-in user alone.
        AtyEmpty aty = SimuPages.open(FragSmQuestionFundList.class, null);
        // data.json's one question of this user is about S00003, which the asker follows
        waitFor(200, () -> SimuPages.texts(aty).contains("Steady Bond Enhanced No.3"));
        assertEquals(List.of("已关注"), shownFollows(aty));

        // unfollowed elsewhere (another page), then the list is pulled down
        AtomicReference<ReqResult<ReqNetOpt>> done = new AtomicReference<>();
        // The test waits for this callback and checks its success before refreshing, so the reload
        // cannot run before the change is stored.
        SimuRequests.updateQuestionFocus("S00003", "9000000001", false, 0, done::set);
        waitFor(200, () -> done.get() != null);
        assertTrue(done.get().isSuccess());

        SmartRefreshLayout refresh = aty.findViewById(com.evlavo.fund.simu.R.id.refreshLayout);
        // autoRefresh starts the layout's refresh without a drag gesture.
        refresh.autoRefresh();
        waitFor(200, () -> shownFollows(aty).equals(List.of("+ 关注")));
        assertEquals(List.of("+ 关注"), shownFollows(aty));
        assertTrue(SimuPages.texts(aty).contains("Steady Bond Enhanced No.3"));
    }

    /**
     * Collects the follow labels in view order. One product thus gives a one-element list, and an
     * old label left beside a new one would fail the equality check.
     */
    private static List<String> shownFollows(AtyEmpty aty) {
        List<String> out = new ArrayList<>();
        for (String t : SimuPages.texts(aty)) {
            if (t.equals("已关注") || t.equals("+ 关注")) {
                out.add(t);
            }
        }
        return out;
    }
}
