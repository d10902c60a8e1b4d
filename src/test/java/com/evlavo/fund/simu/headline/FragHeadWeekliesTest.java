/*
 * Builds AtyEmpty directly from an intent that names the weeklies fragment and its argument
 * bundle. It lets the list fill from the backend that StandIn.startForApp() starts, then drives
 * the subscribe button. The button's text is compared with string resources before and after the
 * click, and the backend is closed after each test.
 */
package com.evlavo.fund.simu.headline;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The weeklies column lists the issues newest first and its title button subscribes to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHeadWeekliesTest {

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
    public void listsTheIssuesAndATapSubscribes() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragHeadWeeklies.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("私募周刊"));
        // setup() takes the activity through create, start and resume, and get() returns it.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.list_view);
        // The adapter may be missing or empty until the data arrives, so the wait covers both
        // cases.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(3, list.getAdapter().getCount());
        // Position 0 must hold the newest issue, whose code is this one.
        assertEquals("W20261211", ((com.evlavo.fund.simu.entity.SmHeadSubscribeList.Item) list.getAdapter().getItem(0)).getCode());

        TextView subscribe = aty.findViewById(R.id.tv_subscribe);
        // Before the tap, the button shows the add_subscribe text.
        assertEquals(aty.getString(R.string.add_subscribe), subscribe.getText().toString());
        subscribe.performClick();
        // The text may change later than the click, so it is polled before the assertion.
        waitFor(() -> subscribe.getText().toString().equals(aty.getString(R.string.subscribed)));
        assertEquals(aty.getString(R.string.subscribed), subscribe.getText().toString());
    }
}
