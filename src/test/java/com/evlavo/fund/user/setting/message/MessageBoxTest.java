/*
 * Tests the message centre's lists against the backend that StandIn starts, with each test logged
 * in through SimuPages. Three tests open FragHbMessageList for the trade type. They check the
 * paging (a first page of 20 newest messages, then the rest on load more), that a refresh with
 * nothing new leaves load more working, and that a tapped message starts its fund's page. A fourth
 * test opens FragCommentMessageList and reads the one reply. Rows are read from the adapter past
 * the list's header views, so every item index is offset by the header count.
 */
package com.evlavo.fund.user.setting.message;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.MsgListBean;
import com.evlavo.fund.user.entity.NewMsgCommentInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The message centre's lists: one type's message box (its newest page, then its history) and the replies to the user. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class MessageBoxTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        SimuPages.login();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // UserCache is reached statically, so the state it holds carries into the next test unless
        // it is put back to 0 here.
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void theBoxShowsTheNewestMessagesThenItsHistory() throws Exception {
        AtyEmpty aty = SimuPages.open(FragHbMessageList.class, BundleBuilder.create("Trade notices", "IT_TYPE", "trade"));
        ListView list = aty.findViewById(R.id.listView);
        // The adapter counts header views as items, so the first message sits at index top, not 0.
        int top = list.getHeaderViewsCount();
        // the user has 22 trade messages in data.json: a page is 20, newest first
        waitFor(200, () -> SimuPages.rows(list) == 20);
        assertEquals(20, SimuPages.rows(list));
        // The item at top is the first message row; with newest first it is M002, the newest of
        // the 22.
        MsgListBean newest = (MsgListBean) list.getAdapter().getItem(top);
        assertEquals("M002", newest.getMsgEntity().getMessageId());
        assertEquals("Income paid", newest.getMsgEntity().getMessagetitle());
        assertTrue(SimuPages.texts(aty).contains("Money market fund income paid"));

        // autoLoadMore returns true when it starts a load; the second page holds only the 2
        // messages left, so the rows grow from 20 to 22.
        assertTrue(((SmartRefreshLayout) aty.findViewById(R.id.refreshLayout)).autoLoadMore());
        waitFor(200, () -> SimuPages.rows(list) == 22);
        assertEquals(22, SimuPages.rows(list));
        // top + 21 is the 22nd and last row, so the oldest message, M101, ends the history.
        assertEquals("M101", ((MsgListBean) list.getAdapter().getItem(top + 21)).getMsgEntity().getMessageId());
    }

    /** A pull to refresh that finds no newer message leaves the history below reachable. */
    @Test
    public void aRefreshWithNothingNewStillLoadsTheHistory() throws Exception {
        AtyEmpty aty = SimuPages.open(FragHbMessageList.class, BundleBuilder.create("Trade notices", "IT_TYPE", "trade"));
        ListView list = aty.findViewById(R.id.listView);
        SmartRefreshLayout refresh = aty.findViewById(R.id.refreshLayout);
        waitFor(200, () -> SimuPages.rows(list) == 20);
        assertEquals(20, SimuPages.rows(list));

        // M002 is the newest of the user's trade messages, so the refresh brings nothing new
        assertTrue(refresh.autoRefresh());
        // The wait is on the refresh ending, not on a row count, because a refresh that finds
        // nothing leaves the count at 20.
        waitFor(200, () -> !refresh.isRefreshing());
        assertEquals(20, SimuPages.rows(list));
        // After the empty refresh, load more must still fetch the 2 older messages, for 22 rows in
        // all.
        assertTrue(refresh.autoLoadMore());
        waitFor(200, () -> SimuPages.rows(list) == 22);
        assertEquals(22, SimuPages.rows(list));
    }

    /** A tap on a message opens what it links to: M001, the purchase of Harbour Bond A, opens fund 000202's page. */
    @Test
    public void aMessagesTapOpensItsFundsPage() throws Exception {
        AtyEmpty aty = SimuPages.open(FragHbMessageList.class, BundleBuilder.create("Trade notices", "IT_TYPE", "trade"));
        ListView list = aty.findViewById(R.id.listView);
        waitFor(200, () -> TradePages.withText(list, "Purchase confirmed") != null);
        View row = TradePages.withText(list, "Purchase confirmed");
        // withText can return a view inside a row; climbing to the list's direct child gives the
        // row itself, which is what getPositionForView and performItemClick are handed.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        // Clears the recorded starts so that nextStarted returns only the page this tap starts.
        TradePages.clearStarted();
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        Intent[] opened = new Intent[1];
        // the router starts the page from its own thread
        waitFor(() -> (opened[0] = TradePages.nextStarted()) != null);
        assertEquals(FragFundDetails.class.getName(), opened[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        // The fund travels as a Parcelable under IT_ENTITY inside the fragment argument bundle
        // that AtyEmpty receives.
        NetWorthBean fund = opened[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getParcelable("IT_ENTITY");
        assertEquals("000202", fund.getJjdm());
    }

    @Test
    public void theRepliesListShowsTheRepliesToTheUsersComments() throws Exception {
        AtyEmpty aty = SimuPages.open(FragCommentMessageList.class, BundleBuilder.create("Replies to you", "IT_TYPE", "comment"));
        ListView list = aty.findViewById(R.id.listView);
        waitFor(200, () -> SimuPages.rows(list) == 1);
        // The one reply is the first item after the headers; it holds the replier's name, the
        // reply, and the text of the user's own comment it answers.
        NewMsgCommentInfo.Comment reply = (NewMsgCommentInfo.Comment) list.getAdapter().getItem(list.getHeaderViewsCount());
        assertEquals("Second", reply.getReplyName());
        assertEquals("The fee is a bit high for me.", reply.getReplyContent());
        assertEquals("Held this one for two years, steady enough.", reply.getMyDisplayContent());
        assertTrue(SimuPages.texts(aty).contains("The fee is a bit high for me."));
    }
}
