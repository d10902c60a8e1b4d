package com.evlavo.fund.simu.rank;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmComRankItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The company ranking: a strategy chosen in its header lists the companies with a product of that strategy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCompanyRankListTest {

    /**
     * Handle returned by StandIn.startForApp; stopBackend closes it so the next test starts its
     * own backend.
     */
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
    public void aStrategyChosenListsTheCompaniesWithIt() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCompanyRankList.class, SimuPages.args());
        ListView list = aty.findViewById(R.id.listView);
        // Waiting for the full list first means the strategy choice is applied to a loaded page.
        TradePages.waitFor(() -> SimuPages.rows(list) == 2);
        // 股票型 (code "1"), the second strategy: North Star's S00002
        FragSmManagerRankListTest.choose(aty, 1);
        // The code check confirms that the rows come from the new choice and are not a passing
        // state of the list.
        TradePages.waitFor(() -> SimuPages.rows(list) == 1 && "C001".equals(first(list).getJgdm()));
        assertEquals(1, SimuPages.rows(list));
        assertEquals("North Star Fund Management", first(list).getJgmc());
        // 债券型 (code "2"), the tenth: Harbour's S00003
        FragSmManagerRankListTest.choose(aty, 9);
        // The list already has one row before this choice, so only the code C002 shows that it has
        // been replaced.
        TradePages.waitFor(() -> SimuPages.rows(list) == 1 && "C002".equals(first(list).getJgdm()));
        assertEquals(1, SimuPages.rows(list));
        assertEquals("Harbour Asset Management", first(list).getJgmc());
    }

    private static SmComRankItem first(ListView list) {
        // The first data row sits after the header views, at position getHeaderViewsCount().
        return (SmComRankItem) list.getAdapter().getItem(list.getHeaderViewsCount());
    }
}
