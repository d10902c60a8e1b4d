/*
 * Drives the ask-a-question request and the asker's own-question list against a backend started
 * per test by StandIn.startForApp(), signed in first through SimuPages.signIn(). The ask helper
 * posts through SimuRequests.addQuestion and blocks until its callback fills an AtomicReference.
 * The test then reads the asker's centre through getAskUserCenter in the same way. A blank text
 * must be refused, while a real one is accepted with a non-empty question id and listed first.
 */
package com.evlavo.fund.simu.archive.question;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.QuestionMineHome;
import com.evlavo.fund.simu.entity.SmAskQuestionBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.backend.StandIn;

/** Asking a question about a product: it is taken (waiting for review) and shows in the asker's own questions only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AskQuestionTest {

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

    /**
     * The callback is passed as got::set, and waitFor(200, ...) polls until it has fired, so the
     * result is never read before the request answers. The AtomicReference holds the result for
     * the polling lambda.
     */
    private static ReqResult<ReqNetOpt> ask(String text) throws InterruptedException {
        AtomicReference<ReqResult<ReqNetOpt>> got = new AtomicReference<>();
        SimuRequests.addQuestion("9000000001", "S00001", "Tester", "Test User", "13800000001", text, "1", 0, got::set);
        waitFor(200, () -> got.get() != null);
        return got.get();
    }

    @Test
    public void aQuestionIsTakenAndShowsToItsAsker() throws Exception {
        // Whitespace-only text must be refused, so it adds nothing to the question count checked
        // further down.
        ReqResult<ReqNetOpt> empty = ask("  ");
        assertFalse(empty.isSuccess());

        ReqResult<ReqNetOpt> asked = ask("最近的回撤原因是什么？");
        assertTrue(asked.isSuccess());
        // On success, mData carries an SmAskQuestionBody, and its id must not be empty.
        String id = ((SmAskQuestionBody) asked.mData).getQuestionId();
        assertFalse(id.isEmpty());

        AtomicReference<ReqResult<ReqNetOpt>> mine = new AtomicReference<>();
        // The user's own questions are read through the same callback-and-poll pattern, asking for
        // the first page of 20.
        SimuRequests.getAskUserCenter("9000000001", "TW", "13800000001", "0", "1", "20", 0, mine::set);
        waitFor(200, () -> mine.get() != null);
        QuestionMineHome home = (QuestionMineHome) mine.get().mData;
        // data.json's one question of this user, and this one
        assertEquals("2", home.getTwNum());
        // The new question comes first in the list, and its check status "0" is what marks it as
        // still waiting for review.
        assertEquals("最近的回撤原因是什么？", home.getDataList().get(0).getQuestion());
        assertEquals("0", home.getDataList().get(0).getCheckStatus());
    }
}
