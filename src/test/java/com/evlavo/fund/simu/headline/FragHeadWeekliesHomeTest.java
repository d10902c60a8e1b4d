/*
 * Opens one weekly through SimuPages.open, with its code under IT_ID, and checks what appears once
 * the data is in: the tab count, the description text and the rows of the news list. Each test
 * starts a backend with StandIn.startForApp() and closes it afterwards.
 */
package com.evlavo.fund.simu.headline;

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

import standin.backend.StandIn;

/** A weekly opens with its sections as tabs (hot, macro, reports, videos) and lists each section's items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHeadWeekliesHomeTest {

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
    public void theWeeklyShowsItsSections() throws Exception {
        // The first argument to BundleBuilder.create is empty, and IT_ID carries the weekly's
        // code.
        AtyEmpty aty = SimuPages.open(FragHeadWeekliesHome.class, BundleBuilder.create("", "IT_ID", "W20261211"));
        com.google.android.material.tabs.TabLayout tabs = aty.findViewById(R.id.tab_select);
        // Tabs are only added once the weekly loads, so the count is polled before it is asserted.
        waitFor(200, () -> tabs.getTabCount() == 4);
        assertEquals(4, tabs.getTabCount());
        assertEquals("私募周报：量化产品本周净值普遍上行", ((TextView) aty.findViewById(R.id.tv_desc)).getText().toString());
        // SimuPages.rows is read on the lv_news list, and the list shown first is expected to hold
        // one row.
        waitFor(200, () -> SimuPages.rows(aty.findViewById(R.id.lv_news)) == 1);
        assertEquals(1, SimuPages.rows(aty.findViewById(R.id.lv_news)));
    }
}
