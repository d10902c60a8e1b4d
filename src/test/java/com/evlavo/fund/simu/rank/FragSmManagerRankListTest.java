package com.evlavo.fund.simu.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmMgrRankItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import standin.backend.StandIn;

/** The manager ranking: the managers that run a product, the best index return first; a strategy chosen lists those who run it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmManagerRankListTest {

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
    public void theManagersAreRanked() throws Exception {
        // showUntil returns the page's shown texts once "已为您找到3位经理" appears; the message is passed
        // to each check so a failure prints them.
        List<String> shown = SimuPages.showUntil(FragSmManagerRankList.class, SimuPages.args(), "已为您找到3位经理");
        assertTrue(shown.toString(), shown.indexOf("Zhao Min") >= 0);
        // If Li Wen were missing, indexOf would give -1 and this check would also fail.
        assertTrue(shown.toString(), shown.indexOf("Zhao Min") < shown.indexOf("Li Wen"));
        assertTrue(shown.toString(), shown.contains("Quiet Harbour Quant No.1"));
    }

    @Test
    public void aStrategyChosenListsTheManagersWhoRunIt() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmManagerRankList.class, SimuPages.args());
        ListView list = aty.findViewById(R.id.listView);
        // Waits for the three unfiltered managers before choosing.
        TradePages.waitFor(() -> SimuPages.rows(list) == 3);
        // 股票型 (code "1"), the second strategy: Li Wen and Chen Yu run S00002
        choose(aty, 1);
        // Each choice changes the row count (3 to 2, then 2 to 1), so waiting on the count alone
        // is enough here.
        TradePages.waitFor(() -> SimuPages.rows(list) == 2);
        assertEquals(Set.of("Li Wen", "Chen Yu"), names(list));
        // The header label takes the name of the chosen strategy.
        assertEquals("股票型", ((TextView) aty.findViewById(R.id.tv_sm_mager_rank_strateger)).getText().toString());
        // 市场中性 (code "5"), the fourth: Zhao Min runs S00001
        choose(aty, 3);
        TradePages.waitFor(() -> SimuPages.rows(list) == 1);
        assertEquals(Set.of("Zhao Min"), names(list));
    }

    /** Opens the header's strategy choice and taps the strategy at that position. */
    static void choose(AtyEmpty aty, int position) {
        // The popup only exists after this click, and the grid is taken from the latest popup
        // window.
        aty.findViewById(R.id.lay_sm_mager_rank_strateger).performClick();
        GridView strategies = Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.gv_sm_condition_details);
        // Position and id are passed as the same value.
        strategies.performItemClick(strategies.getAdapter().getView(position, null, strategies), position, position);
    }

    private static Set<String> names(ListView list) {
        Set<String> out = new TreeSet<>();
        // The wrapping adapter counts header and footer views, so the loop runs only over the data
        // rows between them.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            out.add(((SmMgrRankItem) list.getAdapter().getItem(i)).getRyxm());
        }
        return out;
    }
}
