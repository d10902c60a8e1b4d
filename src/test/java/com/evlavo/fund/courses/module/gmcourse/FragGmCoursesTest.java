/*
 * Opens FragGmCourses inside AtyEmpty against the StandIn backend, which is started before and
 * closed after each test. The test waits for the first load to fill the article list and the
 * watched items, then calls refreshData on the tab and waits for the added rows and the
 * end-of-list text.
 */
package com.evlavo.fund.courses.module.gmcourse;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/**
 * The public-fund course tab shows what everyone is watching and the first page of its articles; a load-more adds
 * the last, short page and says there is no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragGmCoursesTest {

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
    public void showsTheWatchedItemsAndPagesTheArticles() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragGmCourses.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragGmCourses tab = (FragGmCourses) aty.getCurrentFragment();
        RecyclerView watched = aty.findViewById(R.id.recycler_authority_watch);
        LinearLayout articles = aty.findViewById(R.id.ll_course_info);

        // Both lists fill from replies that arrive after setup, so waitFor polls until the article
        // count is 10 and the watched adapter holds 3.
        assertTrue(waitFor(() -> articles.getChildCount() == 10 && watched.getAdapter().getItemCount() == 3));
        assertTrue(aty.findViewById(R.id.itemview_authority_watch).isShown());

        tab.refreshData();
        // 10 rows from the first page plus 2 from the last page make 12.
        assertTrue(waitFor(() -> articles.getChildCount() == 12));
        assertEquals("没有更多了", ((TextView) aty.findViewById(R.id.tv_course_info_state)).getText().toString());
    }
}
