/*
 * Opens the history page for portfolio ZH001 with the StandIn backend running and waits for the
 * header text. It then checks both the empty row and the list's top margin.
 */
package com.evlavo.fund.hold.combination.history;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A portfolio's earlier holdings page opens with its list below the header's margin (its refresh layout gives margin params), showing the empty row when there are none. */
@RunWith(RobolectricTestRunner.class)
public class FragGroupHoldHistoryTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void opensWithTheListBelowTheHeader() throws Exception {
        View page = TradePages.open(FragGroupHoldHistory.class, BundleBuilder.build("历史持仓", "productCode", "ZH001")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("基金名称"));
        // With no earlier holdings, the list shows one row of dashes under the header's column
        // titles.
        assertTrue(TradePages.text(page), TradePages.text(page).contains("基金名称 | 持有收益(元) | -- | --"));
        // The cast is part of the check, because layout params without margins would throw
        // ClassCastException here.
        ViewGroup.MarginLayoutParams list = (ViewGroup.MarginLayoutParams) page.findViewById(R.id.recycleView).getLayoutParams();
        // DensityUtils converts 15dp into pixels, so the expected value follows the test device's
        // density.
        assertEquals(DensityUtils.dip2px(15.0F), list.topMargin);
    }
}
