/*
 * Opens FragSmArticleList for product S00001 and checks its content list and its type tabs with
 * their counts. It then narrows the list to videos through tv_type_video.
 */
package com.evlavo.fund.simu.archive.relative;

import static org.junit.Assert.assertTrue;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/** A private fund's related content: its articles, videos and audio, the newest first; the type tabs count and pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmArticleListTest {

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
    public void theContentShows() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmArticleList.class, SimuPages.args("IT_FROM", "S00001"));
        // The list items and both tab counts are awaited together before any check.
        TradePages.waitFor(() -> SimuPages.texts(aty).containsAll(List.of("量化私募12月业绩回顾", "2027年量化策略展望", "视频(2)", "资讯(1)")));
        List<String> shown = SimuPages.texts(aty);
        assertTrue(shown.toString(), shown.contains("2027年量化策略展望"));
        // the type tabs count the product's videos and news
        assertTrue(shown.toString(), shown.contains("视频(2)") && shown.contains("资讯(1)"));

        // After the video tab, 量化私募12月业绩回顾 must be gone while 2027年量化策略展望 and 量化选股的风控之道 show. So
        // the tab filters the same product's content by type.
        aty.findViewById(R.id.tv_type_video).performClick();
        TradePages.waitFor(() -> SimuPages.texts(aty).contains("量化选股的风控之道")
                && !SimuPages.texts(aty).contains("量化私募12月业绩回顾"));
        shown = SimuPages.texts(aty);
        assertTrue(shown.toString(), shown.contains("2027年量化策略展望") && !shown.contains("量化私募12月业绩回顾"));
    }
}
