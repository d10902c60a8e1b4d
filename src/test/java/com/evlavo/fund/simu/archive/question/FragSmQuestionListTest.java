/*
 * Runs FragSmQuestionList for product S00001 with a fresh backend and a signed-in user for each
 * test. One test follows the product's questions, then reopens the list to see the follow read
 * back. The other makes the user a guest by setting its state to 0 and asks through the comment
 * popup. It expects the login page to be started.
 */
package com.evlavo.fund.simu.archive.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.comment.CommentPopupDialog;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A product's questions, signed in: following them is kept and shown when the list is opened again; a guest who asks is sent to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmQuestionListTest {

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
     * Opens a new list page on each call and waits for a known question. The button it returns
     * therefore shows its loaded state, not the layout's default.
     */
    private static TextView followButton() throws InterruptedException {
        AtyEmpty aty = SimuPages.open(FragSmQuestionList.class, SimuPages.args("IT_ID", "S00001"));
        TradePages.waitFor(() -> SimuPages.texts(aty).contains("这只基金的最大回撤是多少？"));
        return aty.findViewById(R.id.tv_attention);
    }

    @Test
    public void followingTheQuestionsIsKept() throws Exception {
        TextView follow = followButton();
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        TradePages.waitFor(() -> "已关注".contentEquals(follow.getText()));
        assertEquals("已关注", follow.getText().toString());

        // A second call opens a new page, so 已关注 here must come from the backend.
        assertEquals("已关注", followButton().getText().toString());
    }

    @Test
    public void aGuestWhoAsksIsSentToLogIn() throws Exception {
        // Setup has signed in; setting the cached user's state to 0 turns that user into a guest
        // for this test.
        UserCache.getCurrentUser().setState(0);
        AtyEmpty aty = SimuPages.open(FragSmQuestionList.class, SimuPages.args("IT_ID", "S00001"));
        TradePages.waitFor(() -> aty.findViewById(R.id.tv_ask).isShown());
        aty.onXmlBtClick(aty.findViewById(R.id.tv_ask));
        Dialog[] ask = new Dialog[1];
        // The dialog is taken from the CommentPopupDialog singleton. The one-slot array lets the
        // lambda keep the dialog it found for use after the wait.
        TradePages.waitFor(() -> (ask[0] = CommentPopupDialog.getInstance().getDialog()) != null && ask[0].isShowing());
        ((EditText) ask[0].findViewById(R.id.input_comment)).setText("封闭期多久？");
        ask[0].findViewById(R.id.btn_publish_comment).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        // Login opens as AtyEmpty hosting FragLoginWithPassword, so the fragment's class name is
        // read from the started intent's extra.
        assertEquals(FragLoginWithPassword.class.getName(), started[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }
}
