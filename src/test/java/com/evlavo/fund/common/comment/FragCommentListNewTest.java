package com.evlavo.fund.common.comment;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.entity.FundCommentInfo;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * A fund's comments page opens empty and lists the fund's comments, newest first, a reply with what it answers; a
 * comment's like is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCommentListNewTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        com.evlavo.fund.init.TestFundApplication.clearUserCache();
    }

    private static ListView open() throws InterruptedException {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCommentListNew.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("全部评论", "IT_ID", "000101", "IT_TYPE", "4"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(com.evlavo.fund.base.R.id.listView);
        waitFor(() -> list.getAdapter().getCount() >= 2);
        return list;
    }

    /** A comment's like is kept: the page opened again shows the new count, marked as the user's. */
    @Test
    public void aLikeIsKept() throws Exception {
        // 9000000001 signed in, with the details the user service loads
        com.evlavo.fund.init.TestFundApplication.clearUserCache();
        com.evlavo.fund.user.UserCache.getCurrentUser().setHboneNo("9000000001");
        com.evlavo.fund.user.UserCache.getCurrentUser().setState(1);
        com.evlavo.fund.user.UserCache.updateUserInf(new com.evlavo.fund.user.entity.CustInf(), null);
        ListView list = open();
        android.widget.TextView favor = list.getAdapter().getView(0, null, list).findViewById(com.evlavo.fund.common.R.id.tvFavor);
        // the newest comment, 1002, liked 3 times (data.json)
        assertEquals("3", favor.getText().toString());
        favor.performClick();
        assertEquals("4", favor.getText().toString());
        // the like is sent without waiting for its answer: the page is opened again until the stand-in has kept it
        ListView again = null;
        for (int i = 0; i < 10 && (again == null
                || !"4".equals(((FundCommentInfo) again.getAdapter().getItem(0)).getUpCount())); i++) {
            waitFor(10, () -> false);
            again = open();
        }
        android.widget.TextView shown = again.getAdapter().getView(0, null, again).findViewById(com.evlavo.fund.common.R.id.tvFavor);
        assertEquals("4", shown.getText().toString());
        assertTrue(shown.isSelected());
    }

    @Test
    public void listsTheFundsComments() throws Exception {
        ListView list = open();

        assertEquals(2, list.getAdapter().getCount());
        FundCommentInfo newest = (FundCommentInfo) list.getAdapter().getItem(0);
        assertEquals("Second", newest.getDisplayname());
        assertEquals("Tester", newest.getFusername());
        list.getAdapter().getView(1, null, list);
    }
}
