/*
 * Signs in, opens article column COL-1 for fund 000202, and checks that its two titles appear with
 * their publish times, the later one first.
 */
package com.evlavo.fund.hold;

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

/** A fund's article column lists its articles, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FragFundArticleContentTabTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void listsTheColumnsArticles() throws Exception {
        TradePages.signIn();
        // IT_VALUE_1 carries the column id and IT_VALUE_2 the fund code.
        View page = TradePages.open(FragFundArticleContentTab.class, BundleBuilder.build("基金经理说", "IT_VALUE_1", "COL-1", "IT_VALUE_2", "000202")).getView();
        // Waits on the first title, since the list fills only after the backend replies.
        TradePages.waitFor(() -> TradePages.text(page).contains("四季度债券配置思路"));
        String shown = TradePages.text(page);
        // One check on the joined text fixes both the titles and their order; a swapped order
        // would not match.
        assertTrue(shown, shown.contains("四季度债券配置思路 | 发布时间 20261210 | 利率下行中的久期管理 | 发布时间 20261126"));
    }
}
