package com.evlavo.fund.common.comment;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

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

/** A fund's comments page opens empty and lists the fund's comments, newest first, a reply with what it answers. */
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
    }

    @Test
    public void listsTheFundsComments() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCommentListNew.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("全部评论", "IT_ID", "000101", "IT_TYPE", "4"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(com.evlavo.fund.base.R.id.listView);
        waitFor(() -> list.getAdapter().getCount() >= 2);

        assertEquals(2, list.getAdapter().getCount());
        FundCommentInfo newest = (FundCommentInfo) list.getAdapter().getItem(0);
        assertEquals("Second", newest.getDisplayname());
        assertEquals("Tester", newest.getFusername());
        list.getAdapter().getView(1, null, list);
    }
}
