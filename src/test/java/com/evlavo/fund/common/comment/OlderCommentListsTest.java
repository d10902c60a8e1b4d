/*
 * Opens two comment pages inside AtyEmpty as a signed-in user, publishes a comment on each, and
 * checks that the new comment becomes the first row. The fund page's input and publish button sit
 * in its own layout. The H5 page's input bar instead opens the singleton comment window, and the
 * text is typed there. Each test first waits for the page's initial load to settle, either two
 * rows or a hidden list. The signIn and signOut fixtures start and stop the backend and switch the
 * cached user's state around every test.
 */
package com.evlavo.fund.common.comment;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.R;
import com.evlavo.fund.common.entity.FundCommentActionBean;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

/**
 * The older comment lists: a signed-in user's comment on a fund, published from the fund's comment list, heads the
 * list, above data.json's two comments on it; one on a piece of H5 content, once its empty list is shown, written in
 * the comment window its page's input bar opens, heads that list. Each waits for the first load: a reply that comes
 * after the publish's would replace its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class OlderCommentListsTest {

    /**
     * Opened in signIn and closed in signOut, once per test.
     */
    private AutoCloseable backend;

    @Before
    public void signIn() throws Exception {
        backend = StandIn.startForApp();
        // A user number plus state 1 put the cached user in the signed-in state both tests rely
        // on. signOut resets the state to 0, so later tests in the same process start signed out.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        UserCache.getCurrentUser().setState(1);
    }

    @After
    public void signOut() throws Exception {
        UserCache.getCurrentUser().setState(0);
        backend.close();
    }

    @Test
    public void aCommentOnAFundHeadsItsList() throws Exception {
        AtyEmpty aty = open(FragFundCommentListNew.class.getName(), BundleBuilder.build("评论", "IT_ID", "000101", "IT_TYPE", "4"));
        ListView list = aty.findViewById(R.id.listView);
        // The adapter may still be null before the first load, hence the null check. Two rows
        // means the existing comments on fund 000101 are in place.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2));
        ((EditText) aty.findViewById(R.id.input_comment)).setText("A steady one for me");
        // The input and publish button are found through the activity because on this page they
        // belong to the page's layout.
        aty.findViewById(R.id.btn_publish_comment).performClick();

        // Three rows means the published comment was added, and the next line requires it at
        // position 0.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 3));
        assertEquals("A steady one for me", ((FundCommentInfo) list.getAdapter().getItem(0)).getContent());
    }

    @Test
    public void aCommentOnH5ContentHeadsItsList() throws Exception {
        Bundle action = new Bundle();
        // Only the first two constructor values are given and the other three are null. The bean
        // goes into a Bundle under IT_ENTITY, which is nested again under IT_ENTITY in the page
        // arguments.
        action.putParcelable("IT_ENTITY", new FundCommentActionBean("A100", "1", null, null, null));
        AtyEmpty aty = open(FragH5TabComment.class.getName(), BundleBuilder.build("评论", "IT_ENTITY", action));
        ListView list = aty.findViewById(R.id.listView);
        // An empty list is shown by hiding the ListView, so waiting for GONE is waiting for the
        // first load to finish.
        assertTrue(waitFor(() -> list.getVisibility() == View.GONE));

        aty.findViewById(R.id.tv_comment_input).performClick();
        // Idling 100 ms of main-looper time lets the window opened by the tap appear before the
        // singleton's dialog is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Dialog window = CommentPopupDialog.getInstance().getDialog();
        ((EditText) window.findViewById(R.id.input_comment)).setText("Worth a read");
        window.findViewById(R.id.btn_publish_comment).performClick();

        // The adapter can be null while the list has never had rows, hence the null check before
        // counting.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        assertEquals("Worth a read", ((FundCommentInfo) list.getAdapter().getItem(0)).getContent());
    }

    /**
     * Names the fragment class and its arguments in an AtyEmpty intent, then runs the activity
     * through setup so the page is created, started and resumed before it is returned.
     */
    private static AtyEmpty open(String page, Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page);
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }
}
