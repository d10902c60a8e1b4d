/*
 * Hosts the tab fragment in AtyEmpty with an argument bundle that holds no keys. It waits for the
 * pager and the first child list fragment to have adapters, then reads the first tab's rows
 * directly from that adapter.
 */
package com.evlavo.fund.indexvaluation;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The index valuation tabs show every index with its current PE/PB and where it stands in its history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabIndexValuationTest {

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
    public void allTabShowsEachIndexsValueAndPercentile() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabIndexValuation.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragTabIndexValuation tabs = (FragTabIndexValuation) aty.getCurrentFragment();
        ViewPager pager = tabs.getView().findViewById(R.id.viewpager);

        // The && operator stops at the first false test, so get(0) is called only once the child
        // fragment list holds something.
        assertTrue(waitFor(() -> pager.getAdapter() != null && !tabs.getChildFragmentManager().getFragments().isEmpty()
                && ((FragIndexValuationList) tabs.getChildFragmentManager().getFragments().get(0)).adapter != null));
        // 全部, 宽基, 行业
        assertEquals(3, pager.getAdapter().getCount());
        // The test takes the child at index 0 to be the first tab's list.
        IndexValuationAdapter all = ((FragIndexValuationList) tabs.getChildFragmentManager().getFragments().get(0)).adapter;
        // Three rows, one for each index the all tab lists.
        assertEquals(3, all.getCount());

        // A new FrameLayout is passed as the parent, so the row can inflate without a list on
        // screen.
        View row = all.getView(1, null, new FrameLayout(aty));
        // Row 1 is CSI 500, with PE 23.00, 80.00% as its place in its history, and one related
        // fund.
        assertEquals("CSI 500", ((TextView) row.findViewById(R.id.tv_zsmc)).getText().toString());
        assertEquals("PE：23.00", ((TextView) row.findViewById(R.id.tv_pe)).getText().toString());
        assertEquals("百分比：80.00%", ((TextView) row.findViewById(R.id.tv_pePercentile)).getText().toString());
        assertEquals("1只相关基金", ((TextView) row.findViewById(R.id.fund_num)).getText().toString());
    }
}
