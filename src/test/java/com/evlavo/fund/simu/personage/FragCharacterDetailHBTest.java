package com.evlavo.fund.simu.personage;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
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

/**
 * A research account opens (its toolbar sits in a collapsing layout) with its name; a person's viewpoints tab lists
 * them with their dates; my follows list whom the user follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCharacterDetailHBTest {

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
    public void thePersonShowsWithTheirViewpoints() throws Exception {
        AtyEmpty aty = SimuPages.open(FragCharacterDetailHB.class, BundleBuilder.create("", "IT_ID", "P001"));
        waitFor(200, () -> aty.findViewById(R.id.tv_name) != null
                && "李文".contentEquals(((TextView) aty.findViewById(R.id.tv_name)).getText()));
        assertEquals("李文", ((TextView) aty.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPersonsViewpointsShowWithTheirDates() throws Exception {
        AtyEmpty aty = SimuPages.open(FragCharacterDetail.class, BundleBuilder.create("", "IT_ID", "P001"));
        com.google.android.material.tabs.TabLayout[] tabs = new com.google.android.material.tabs.TabLayout[1];
        com.evlavo.fund.TradePages.waitFor(() -> (tabs[0] = aty.findViewById(R.id.tab_layout)) != null
                && tabs[0].getTabCount() == 3);
        tabs[0].getTabAt(1).select();
        com.evlavo.fund.TradePages.waitFor(() -> SimuPages.texts(aty).contains("下半年看好消费龙头"));
        List<String> shown = SimuPages.texts(aty);
        org.junit.Assert.assertTrue(shown.toString(), shown.contains("下半年看好消费龙头") && shown.contains("2026-07-08 10:00:00"));
    }

    @Test
    public void myFollowsListThePeopleFollowed() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragCharacterMine.class, BundleBuilder.build("我的关注"));
        FragCharacterMine page = SimuPages.find(aty, FragCharacterMine.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        waitFor(200, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // data.json's simuPersonFollows: the user follows P002
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
