/*
 * Opens FragSmDividendSplit in an AtyEmpty for fund "S00001" and reads the rows held by the
 * ListView's adapter. It checks the row count, the dividend rows' fields and divider flags, the
 * split section's title and the split ratio text. The activity is built from an intent made by
 * hand that names the fragment and its argument bundle. A backend is opened through StandIn around
 * each test.
 */
package com.evlavo.fund.simu.archive.hisnav;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.entity.DiviSplitData;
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
 * The dividend/split list: a section per kind with its column heads, the last dividend row
 * without a divider, and a split ratio shown as "n.nn:1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmDividendSplitTest {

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
    public void listsTheDividendsThenTheSplits() throws Exception {
        NetWorthBean fund = new NetWorthBean();
        fund.setJjdm("S00001");
        Bundle args = new Bundle();
        // The fund goes in as a Serializable NetWorthBean under "IT_STATUS", with only its code
        // set.
        args.putSerializable("IT_STATUS", fund);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmDividendSplit.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        // setup() drives the activity through create, start and resume, so the fragment's views
        // exist when the ListView is looked up.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        // This waitFor has no budget argument. It holds until the adapter is set and has at least
        // one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // 分红, its heads, two dividends, 分拆, its heads, one split
        assertEquals(7, list.getAdapter().getCount());
        // With rows laid out as 0 header, 1 heads, 2 and 3 dividends, 4 header, 5 heads and 6
        // split, index 2 is the first dividend and index 3 the last.
        DiviSplitData first = (DiviSplitData) list.getAdapter().getItem(2);
        DiviSplitData last = (DiviSplitData) list.getAdapter().getItem(3);
        assertEquals("20261120", first.getColumnField1());
        assertEquals("0.0500", first.getColumnField3());
        assertFalse(first.isNoDivider());
        assertTrue(last.isNoDivider());
        // A section's header row carries its title in the first column field.
        assertEquals("分拆", ((DiviSplitData) list.getAdapter().getItem(4)).getColumnField1());
        // The split's third column reads the ratio with two decimals against 1, so a ratio of two
        // reads "2.00:1".
        assertEquals("2.00:1", ((DiviSplitData) list.getAdapter().getItem(6)).getColumnField3());
    }
}
