/*
 * Exercises FragRoundTableDetail for round table Y001 against a backend started fresh for each
 * test. The first test checks that the title, one answer and the participant count show. The
 * second test signs in and likes that answer, which must raise its count from 12 to 13 and switch
 * its icon. A new page for the same id must then read both back, so the like has to persist beyond
 * the first page's own views.
 */
package com.evlavo.fund.simu.archive.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/** A round table with its answers; signed in, a like of an answer counts at once and again when opened anew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRoundTableDetailTest {

    /**
     * The answer's text is used to find its row through SimuPages.inRow.
     */
    private static final String ANSWER = "量化策略仍有超额，但要看管理人的容量控制。";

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
        // showUntil returns the page's texts once "Zhao Min" appears, so the asserts below read a
        // loaded page.
        List<String> shown = SimuPages.showUntil(FragRoundTableDetail.class, SimuPages.args("IT_ID", "Y001"), "Zhao Min");
        assertTrue(shown.toString(), shown.contains("2027年私募投资该关注什么？"));
        assertTrue(shown.toString(), shown.contains(ANSWER));
        assertTrue(shown.toString(), shown.contains("356人参与讨论"));
    }

    @Test
    public void anAnswersLikeIsKept() throws Exception {
        // A like needs a signed-in user, so this test signs in itself; the setup leaves the other
        // test as a guest.
        TradePages.signIn();
        AtyEmpty aty = SimuPages.open(FragRoundTableDetail.class, SimuPages.args("IT_ID", "Y001"));
        TradePages.waitFor(() -> SimuPages.texts(aty).contains(ANSWER));
        // The like count is the tv_support view in the same row as the answer.
        TextView like = SimuPages.inRow(aty.getWindow().getDecorView(), ANSWER, R.id.tv_support);
        assertEquals("12", like.getText().toString());
        like.performClick();
        // The test waits for the label to read 13, one more than the 12 loaded, before checking
        // the liked icon.
        TradePages.waitFor(() -> "13".contentEquals(like.getText()));
        assertEquals(R.drawable.sm_yzh_like2, SimuPages.iconOf(like));

        // A second page for Y001 loads anew, so the 13 and the liked icon must come from the
        // backend.
        AtyEmpty again = SimuPages.open(FragRoundTableDetail.class, SimuPages.args("IT_ID", "Y001"));
        TradePages.waitFor(() -> SimuPages.texts(again).contains(ANSWER));
        TextView kept = SimuPages.inRow(again.getWindow().getDecorView(), ANSWER, R.id.tv_support);
        assertEquals("13", kept.getText().toString());
        assertEquals(R.drawable.sm_yzh_like2, SimuPages.iconOf(kept));
    }
}
