/*
 * Hosts the hot-sale fragment in AtyEmpty with the StandIn backend running and waits until the
 * pager has an adapter and the hot-sale list is in the view tree. It then checks the tabs, the
 * first tab's funds and what the buy button does.
 */
package com.evlavo.fund.hotsale;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.board.FragBoardListTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The older hot-sale page shows a tab per column of the server's hot sales, each listing its funds; a fund's buy
 * button opens its purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragBoardListTest.TrackingApp.class)
public class FragFundHotsaleTest {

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
    public void showsAColumnPerTabAndBuysAFund() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundHotsale.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager pager = aty.findViewById(R.id.viewpager);

        // The list is looked up later by its id, so the wait covers the list as well as the
        // pager's adapter.
        assertTrue(waitFor(() -> pager.getAdapter() != null && aty.findViewById(R.id.lv_hot_sale) != null));
        // data.json's two columns, 热销榜 with its four funds first
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("热销榜", pager.getAdapter().getPageTitle(0).toString());
        assertTrue(aty.findViewById(R.id.tabs).isShown());
        ListView list = aty.findViewById(R.id.lv_hot_sale);
        assertEquals(4, list.getAdapter().getCount());

        // Builds the first row straight from the adapter, with no recycled view, so the test can
        // click its buy button without scrolling or laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_buy).performClick();
        // The click must have started an activity, and Robolectric's shadow records that start
        // without running it.
        assertNotNull(shadowOf(aty).getNextStartedActivity());
    }
}
