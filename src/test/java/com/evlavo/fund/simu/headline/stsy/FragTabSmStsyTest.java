/*
 * Opens the strategy video tabs in AtyEmpty and waits until the list shows the items of every tab.
 * It then picks the last tab and checks that the list narrows to that tab's single video. The tab
 * holder is created and bound by hand through AdpTab, so the click does not depend on a child the
 * RecyclerView has laid out. The backend that StandIn.startForApp() starts is closed after each
 * test.
 */
package com.evlavo.fund.simu.headline.stsy;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmHeadNewestItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The strategy videos open on every tab's items; tapping a tab lists only that tab's videos. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabSmStsyTest {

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
    public void tappingATabListsItsVideos() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabSmStsy.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build(""));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        RecyclerView tabs = aty.findViewById(R.id.rv_tab);
        // There are four videos across the four tabs before any tab is picked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(4, tabs.getAdapter().getItemCount());
        // each video shows the day it was published (data.json's SP1001: 2025-12-16), not 1970-01-01
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("2025-12-16",
                ((android.widget.TextView) row.findViewById(R.id.tv_simu_video_start_time)).getText().toString());

        AdpTab adp = (AdpTab) tabs.getAdapter();
        // Creates a holder with the view type the adapter gives position 3, the fourth and last
        // tab.
        ViewHolder holder = adp.onCreateViewHolder(tabs, adp.getItemViewType(3));
        // Binding fills the holder for position 3 before its rb_item is clicked.
        adp.onBindViewHolder(holder, 3);
        holder.getView(R.id.rb_item).performClick();
        // The count must drop from four to one once the tab's list is in.
        waitFor(() -> list.getAdapter().getCount() == 1);

        // The adapter is read again after the wait rather than reusing an earlier reference.
        ListAdapter shown = list.getAdapter();
        assertEquals(1, shown.getCount());
        // SP3001 is the only video under the fourth tab.
        assertEquals("SP3001", ((SmHeadNewestItem) shown.getItem(0)).getCode());
    }
}
