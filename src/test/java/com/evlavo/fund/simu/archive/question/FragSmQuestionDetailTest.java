/*
 * Checks that actions on FragSmQuestionDetail persist through the backend. Each test acts on a
 * question page, then opens a new page for the same id and expects the change to be reloaded.
 * Setup starts a fresh backend and signs in before each test. openUntil returns a page only once a
 * given text shows, so every check follows the load.
 */
package com.evlavo.fund.simu.archive.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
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

import standin.backend.StandIn;

/** A question's page, signed in: its star, its vote and an answer written to it are kept and shown when it is opened again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmQuestionDetailTest {

    /**
     * Q001 already has this answer. Its text marks that page as loaded, and it must still show
     * next to a newly written answer.
     */
    private static final String ANSWER = "近一年最大回撤约为1%，以最新季报为准。";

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
     * The page is opened and then polled until the given text is among its texts.
     */
    private static AtyEmpty openUntil(String id, String shown) throws InterruptedException {
        AtyEmpty aty = SimuPages.open(FragSmQuestionDetail.class, SimuPages.args("IT_ID", id));
        TradePages.waitFor(() -> SimuPages.texts(aty).contains(shown));
        return aty;
    }

    /**
     * Gives the drawable resource the view's background was created from; the star's state is read
     * only through its background.
     */
    private static int background(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theStarCollectsTheQuestion() throws Exception {
        View star = openUntil("Q001", ANSWER).findViewById(R.id.iv_collect);
        assertEquals(R.drawable.icon_combination_optional, background(star));
        star.performClick();
        // Collecting switches the star to the _1 drawable once the request answers.
        TradePages.waitFor(() -> background(star) == R.drawable.icon_combination_optional_1);
        assertEquals(R.drawable.icon_combination_optional_1, background(star));

        // A second page for Q001 must take the star's state from the backend, not from the first
        // page's views.
        View again = openUntil("Q001", ANSWER).findViewById(R.id.iv_collect);
        assertEquals(R.drawable.icon_combination_optional_1, background(again));
    }

    @Test
    public void aVoteCountsWithTheUsersMark() throws Exception {
        // Q005 is a vote with 400 participants. Option O4 is picked by tapping its text and
        // submitted through lay_vote.
        AtyEmpty aty = openUntil("Q005", "O4、固收+");
        assertTrue(SimuPages.texts(aty).contains("已有400人参与"));
        TradePages.withText(aty.getWindow().getDecorView(), "O4、固收+").performClick();
        aty.findViewById(R.id.lay_vote).performClick();
        // After the vote, the picked option counts 151 and shows 38%, since 151 of 401 is about
        // 37.7%, which rounds to 38.
        TradePages.waitFor(() -> SimuPages.texts(aty).contains("151"));
        assertTrue(SimuPages.texts(aty).toString(), SimuPages.texts(aty).contains("38%"));

        // The reopened page shows 401 participants and the same 151. tv_label marks the user's
        // option, and another option keeps its 120.
        AtyEmpty again = openUntil("Q005", "固收+");
        assertTrue(SimuPages.texts(again).contains("已有401人参与"));
        TextView count = SimuPages.inRow(again.getWindow().getDecorView(), "固收+", R.id.tv_count);
        assertEquals("151", count.getText().toString());
        assertEquals(View.VISIBLE, SimuPages.inRow(again.getWindow().getDecorView(), "固收+", R.id.tv_label).getVisibility());
        assertEquals("120", SimuPages.<TextView>inRow(again.getWindow().getDecorView(), "量化选股", R.id.tv_count).getText().toString());
    }

    @Test
    public void anAnswerStandsAmongTheAnswersInReview() throws Exception {
        // The answer is written in FragSmAskNAnswer for Q001. The editor finishing after submit is
        // what the test takes as the submission being done.
        AtyEmpty editor = SimuPages.open(FragSmAskNAnswer.class, SimuPages.args("IT_VALUE_1", "Q001"));
        ((EditText) editor.findViewById(R.id.et_editor_detail)).setText("回撤看季报，也看持有期。");
        editor.findViewById(R.id.tv_submit).performClick();
        TradePages.waitFor(editor::isFinishing);
        assertTrue(editor.isFinishing());

        AtyEmpty aty = openUntil("Q001", "回撤看季报，也看持有期。");
        View root = aty.getWindow().getDecorView();
        assertEquals("Tester", SimuPages.<TextView>inRow(root, "回撤看季报，也看持有期。", R.id.tv_user_name).getText().toString());
        // The new answer shows its author and the review label. The old answer still shows, so
        // answers in review stand among the approved ones.
        assertEquals(View.VISIBLE, SimuPages.inRow(root, "回撤看季报，也看持有期。", R.id.iv_label_audit).getVisibility());
        assertTrue(SimuPages.texts(aty).contains(ANSWER));
    }
}
