/*
 * Tests the adjustment history of portfolio ZH001. The page is launched in AtyEmpty by Robolectric
 * under FragTbFundTest's application class, and the test waits until its list adapter has data.
 * The first item must be the newest adjustment, already expanded. Its second fund shows ratios
 * 60.00 before and 45.00 after, and its third has an earlier ratio of "0".
 */
package com.evlavo.fund.group.recommend;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.CompDetail;
import com.evlavo.fund.entity.RecommendHistory;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A group's adjustment history lists its adjustments newest first, each fund with its ratio before and after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHistoryGroupTest {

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
    public void listsAdjustmentsNewestFirstWithEarlierRatios() throws Exception {
        // The intent is built by hand: AtyEmpty takes the fragment's class name and its bundle as
        // extras and hosts that fragment.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragHistoryGroup.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("历史调仓", "IT_TYPE", "ZH001"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.getCurrentFragment().getView().findViewById(R.id.lv_history_group);
        // The cast is unchecked; the list's adapter is taken to hold RecommendHistory items.
        TypedAdapter<RecommendHistory> adapter = (TypedAdapter<RecommendHistory>) list.getAdapter();

        // The history loads asynchronously, so the count is read only once data has arrived.
        waitFor(() -> adapter.getDataCount() > 0);
        assertEquals(2, adapter.getDataCount());
        RecommendHistory latest = adapter.getItem(0);
        assertEquals("20250915", latest.zhDate);
        // Only the newest entry is checked as expanded.
        assertTrue(latest.expandGroup);
        CompDetail bond = latest.compDetailList.get(1);
        assertEquals("000202", bond.jjdm);
        assertEquals("60.00", bond.preZhbl);
        assertEquals("45.00", bond.zhbl);
        // The third fund's earlier ratio is "0", not "0.00" as the formatted ratios above it are.
        assertEquals("0", latest.compDetailList.get(2).preZhbl);
    }
}
