/*
 * The StandIn backend starts before the test and closes after it, and the user cache is cleared.
 * The test opens the column by name and waits for its first article before it reads the page text.
 */
package com.evlavo.fund.hold.combination;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The pension news column lists the articles of the column it is opened with. */
@RunWith(RobolectricTestRunner.class)
public class FragNjbYbListTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Clears the user cache so that no user state from this test carries into the next one.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void listsTheColumnsArticles() throws Exception {
        View page = TradePages.open(FragNjbYbList.class, BundleBuilder.build("养老资讯", "IT_ID", "养老资讯")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("个人养老金账户怎么用"));
        String shown = TradePages.text(page);
        // Both articles appear with their dates, the later-dated one first.
        assertTrue(shown, shown.contains("个人养老金账户怎么用 | 2026-12-12 | 目标日期基金的下滑曲线 | 2026-11-28"));
    }
}
