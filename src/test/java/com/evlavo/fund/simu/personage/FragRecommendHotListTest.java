/*
 * Robolectric test of the hot people list: after the first page loads, loadMore followed by a
 * result handed to onReqNetFinished adds one row to the end of the list.
 */
package com.evlavo.fund.simu.personage;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.PersonageItems;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The hot people list shows data.json's people and adds the next page below them at the end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRecommendHotListTest {

    /**
     * Backend handle, opened before each test and closed after it.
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
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() throws Exception {
        SimuPages.login();
        // The page opens with null arguments.
        AtyEmpty aty = SimuPages.open(FragRecommendHotList.class, null);
        FragRecommendHotList page = SimuPages.find(aty, FragRecommendHotList.class);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // Waits for at least one row so that the count taken before paging is a loaded page.
        waitFor(200, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int shown = list.getAdapter().getItemCount();
        page.loadMore();
        // Built like the detail tests' replies, with handle type 1; this JSON has a personList and
        // no personSize.
        ReqResult<ReqNetOpt> next = new ReqResult<>(new ReqNetOpt(0, "", 1));
        next.mData = new Gson().fromJson("{\"personList\":[{\"personId\":\"P009\",\"name\":\"周原\",\"isFollow\":\"0\"}]}",
                PersonageItems.class);
        page.onReqNetFinished(next);
        // Exactly one more row than before means the row was added to the end and did not replace
        // the list.
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }
}
