/*
 * Tests the strategy Q&A lists against the StandIn backend, with a user marked as signed in
 * through UserCache. The product-type list with IT_VALUE_1 "1" must reach two entries, the newest
 * first. The "my questions" page must show one entry after its header rows. The user state is
 * reset in a finally block, so the signed-in state does not leak into other tests.
 */
package com.evlavo.fund.strategyquestion;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.strategyquestion.entity.StrategyAskEntity;
import com.evlavo.fund.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The strategy Q&A list of a product type shows its answered questions; "my questions" lists the user's own. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragStrategyAskQuestionListTest {

    @Test
    public void listsTheAnsweredQuestionsAndTheUsersOwn() throws Exception {
        // The backend is scoped to this test by try-with-resources and closes even when an
        // assertion fails.
        try (AutoCloseable backend = StandIn.startForApp()) {
            // The user number and state 1 are set before either page opens, so both pages request
            // data as this user.
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);
            ListView all = open(FragStrategyAskQuestionList.class, BundleBuilder.build("", "IT_VALUE_1", "1"));
            // waitFor returns whether the condition came true, so assertTrue fails the test if the
            // list never reaches two rows.
            assertTrue(waitFor(() -> all.getAdapter().getCount() == 2));
            // newest first: user 1's question of 12-12, then user 2's of 12-09
            assertEquals("稳健组合适合长期持有吗？", ((StrategyAskEntity.StrategyAskFirstLevelEntity) all.getAdapter().getItem(0)).getQ_content());

            ListView mine = open(FragMyAskQuestion.class, BundleBuilder.build("我的提问"));
            // The adapter can be null until the data arrives. The header views are counted in the
            // adapter, so the list has real content only when the count exceeds them.
            assertTrue(waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > mine.getHeaderViewsCount()));
            // One question of the user's own, counted after the header rows are taken away.
            assertEquals(1, mine.getAdapter().getCount() - mine.getHeaderViewsCount());
        } finally {
            // State 0 is set again whatever the outcome, so a test that runs later does not see a
            // signed-in user.
            UserCache.getCurrentUser().setState(0);
        }
    }

    /**
     * Hosts the fragment class in AtyEmpty and returns its R.id.listView; setup() has resumed the
     * activity, so the fragment's view exists.
     */
    private static ListView open(Class<?> page, android.os.Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        return aty.getCurrentFragment().getView().findViewById(R.id.listView);
    }
}
