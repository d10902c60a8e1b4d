/*
 * Exercises the NAV message list against the backend that StandIn starts for each test. The user
 * logs in, the list fragment opens in AtyEmpty, and each test polls until the first page's 27 rows
 * are in. The second test then drives paging by hand: it calls onLoadMore and feeds a one-row
 * result straight to onReqNetFinished, so the append can be counted without a second request.
 */
package com.evlavo.fund.simu.mine.message;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmNetvalueUpdateBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import standin.backend.StandIn;

/** The NAV messages list one message per NAV point of the private products the user holds or watches, newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmNetvalueMessageListTest {

    /**
     * Handle of the per-test backend; it is closed after each test so no server outlives it.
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
    public void theNavUpdatesOfTheUsersProductsAreListed() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmNetvalueMessageList.class, BundleBuilder.build("净值更新"));
        // the user's product S00001 has 27 NAVs in data.json
        waitFor(200, () -> SimuPages.rows(aty.findViewById(R.id.listView)) == 27);
        ListView list = aty.findViewById(R.id.listView);
        assertEquals(27, SimuPages.rows(list));
        // Adapter positions count the list's header views, so the first data row sits at
        // getHeaderViewsCount(), not at 0.
        SmNetvalueUpdateBody.NetvalueItem first = (SmNetvalueUpdateBody.NetvalueItem) list.getAdapter().getItem(list.getHeaderViewsCount());
        // The newest NAV date heads the list, which shows the rows are sorted newest first.
        assertEquals("20261211", first.getJzrq());
        assertEquals("0.59", first.getJjzf());
    }

    @Test
    public void scrollingToTheEndAddsTheNextPageBelowTheFirst() throws Exception {
        SimuPages.login();
        AtyEmpty aty = SimuPages.open(FragSmNetvalueMessageList.class, BundleBuilder.build("净值更新"));
        ListView list = aty.findViewById(R.id.listView);
        waitFor(200, () -> SimuPages.rows(list) == 27);
        FragSmNetvalueMessageList page = SimuPages.find(aty, FragSmNetvalueMessageList.class);
        // Puts the page into load-more mode before the answer comes, so the result below is added
        // to the list instead of replacing it.
        page.onLoadMore();
        // Built by hand instead of fetched; its single item is dated before the first page's
        // newest NAV.
        ReqResult<ReqNetOpt> next = new ReqResult<>(new ReqNetOpt(0, "", 1));
        next.mData = new SmNetvalueUpdateBody("", "28", Collections.singletonList(
                new SmNetvalueUpdateBody.NetvalueItem("S00001", "S00001", "20261101", "1.0100", "0.10", "3", "")));
        page.onReqNetFinished(next);
        // 27 rows already shown plus the one new row gives 28: the earlier rows stay and the new
        // one is added below.
        assertEquals(28, SimuPages.rows(list));
    }
}
