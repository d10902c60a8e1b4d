/*
 * Opens the recommended groups' tab and waits for the balanced group's name, then checks the card
 * group's return and the balanced group's return beside their labels.
 */
package com.evlavo.fund.group.recommend;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The recommended groups' tab: the all-stock group on its card, the others in the list, each with its return since its start. */
@RunWith(RobolectricTestRunner.class)
public class FragTabHbRecommendTest {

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
    public void listsTheGroupsWithTheirReturns() throws Exception {
        View page = TradePages.open(FragTabHbRecommend.class, BundleBuilder.build("牛基宝")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("平衡型组合"));
        String shown = TradePages.text(page);
        // The page text is joined with " | ", so each check pins a name to the figure laid out
        // next to it; 0.84 matches the balanced group's detail page.
        assertTrue(shown, shown.contains("优选组合 | 1.47 | 成立以来"));
        assertTrue(shown, shown.contains("0.84 | 成立以来 | 平衡型组合"));
    }
}
