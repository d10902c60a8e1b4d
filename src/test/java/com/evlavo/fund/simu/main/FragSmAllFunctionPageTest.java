/*
 * Opens FragSmAllFunctionPage in AtyEmpty against the backend from StandIn.startForApp() and waits
 * until the group list holds three items. It then lays the list out so the rows exist, and checks
 * the first group's title and the four icons in its nested list.
 */
package com.evlavo.fund.simu.main;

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

/** The all-function page lists data.json's function groups, each with its icons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmAllFunctionPageTest {

    private AutoCloseable backend;

    /**
     * A fresh backend is started for each test and closed after it.
     */
    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theGroupsAndTheirIconsShow() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmAllFunctionPage.class, BundleBuilder.build("全部功能"));
        RecyclerView groups = aty.findViewById(R.id.rcv_func);
        waitFor(200, () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);
        // This repeats the waited-for condition, so a timeout shows up as a count mismatch.
        assertEquals(3, groups.getAdapter().getItemCount());
        // RecyclerView only creates its rows during layout, and a 1080 by 4000 pixel area gives
        // the first group room to be bound.
        groups.measure(0, 0);
        groups.layout(0, 0, 1080, 4000);
        // Index 0 is the topmost laid-out row, which is the first group.
        RecyclerView first = groups.getChildAt(0).findViewById(R.id.rc_view);
        assertEquals("找产品", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, first.getAdapter().getItemCount());
    }
}
