/*
 * Drives the past-subjects list page against the StandIn backend. It counts answered first-page
 * requests in the server log so the test knows when all of the page's initial loads have landed.
 * It then triggers load more through the refresh layout and checks the appended rows, and checks
 * that load more is then switched off.
 */
package com.evlavo.fund.other;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.PastProjectItem;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The past-subjects list opens on the server's first page of 10, and loading more appends the last 2 of the 12
 * and turns load-more off (a short page ends the list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragPastProjectListTest {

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
    public void pagesThroughThePastSubjects() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragPastProjectList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("往期专题回顾"));
        // Counted before the activity is built, so only requests made by this page count towards
        // the two it is expected to make.
        int asked = firstPagesAnswered();
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragPastProjectList page = (FragPastProjectList) aty.getCurrentFragment();
        ListView list = page.getView().findViewById(com.evlavo.fund.base.R.id.listView);

        // the page asks for its first page twice (on its views, and again by its auto refresh): both answers in
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 10);
        // Waiting for ten rows alone is not enough. Waiting for both first-page answers and for
        // the refresh to end keeps a late first-page answer from landing after load more has
        // started.
        waitFor(() -> firstPagesAnswered() >= asked + 2 && !refresh(page).isRefreshing());
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("指数基金定投指南", ((PastProjectItem) list.getAdapter().getItem(0)).getTitle());
        SmartRefreshLayout refresh = refresh(page);
        assertTrue(refresh.isEnableLoadMore());

        // A real sleep followed by idling the main looper for 300 ms lets delayed work posted by
        // the page run before load more is requested.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // autoLoadMore returns whether it started a load, so false here means the layout refused
        // to load more in its current state.
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 12);
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("量化基金面面观", ((PastProjectItem) list.getAdapter().getItem(11)).getTitle());
        // Twelve rows after a page of ten means the second page held two, fewer than a full page
        // of ten, and that short page turns load more off.
        assertFalse(refresh.isEnableLoadMore());
    }

    private static SmartRefreshLayout refresh(FragPastProjectList page) {
        return page.getView().findViewById(com.evlavo.fund.base.R.id.refreshLayout);
    }

    private static int firstPagesAnswered() {
        // Counts the log lines that show a 200 answer for the subject-list key, whatever page each
        // request asked for.
        return (int) StandInServer.log().stream().filter(l -> l.contains("key=FUND_CMS_SUBJECTLIST -> 200")).count();
    }
}
