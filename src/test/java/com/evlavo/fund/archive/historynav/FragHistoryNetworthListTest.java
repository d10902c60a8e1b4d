/*
 * Opens FragHistoryNetworthList inside AtyEmpty, which is given the fragment's class name and its
 * argument bundle in the intent; Robolectric then runs the activity through setup. The test polls
 * until the list has rows, then checks the row count and the protobuf entry of the first row.
 */
package com.evlavo.fund.archive.historynav;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.evlavo.fund.base.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.wireless.entity.protobuf.HistoryFundNetValueOfPageProtos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The history NAV list of a public fund asks the stand-in for its NAV page and lists the days
 * newest first, each with its change on the day before.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHistoryNetworthListTest {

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
    public void listsTheFundsNavNewestFirst() throws Exception {
        Bundle args = new Bundle();
        // Here the fund goes in as a Serializable NetWorthBean built with an empty name and code
        // 000101.
        args.putSerializable("IT_ENTITY", new NetWorthBean("", "000101"));
        args.putString("IT_VALUE_1", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragHistoryNetworthList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        ListView list = aty.findViewById(R.id.listView);
        // An adapter may be set before any data arrives, so the wait also needs at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter adapter = list.getAdapter();
        assertEquals(5, adapter.getCount());
        // The first item must be the newest day: 20261217 at 1.8412. Its change of 0.45 follows
        // from the previous NAV of 1.8330: (1.8412 − 1.8330) / 1.8330 × 100 ≈ 0.447, shown as
        // 0.45.
        HistoryFundNetValueOfPageProtos.Info newest = (HistoryFundNetValueOfPageProtos.Info) adapter.getItem(0);
        assertEquals("20261217", newest.getJzrq());
        assertEquals("1.8412", newest.getJjjz());
        assertEquals("0.45", newest.getHbxx());
    }
}
