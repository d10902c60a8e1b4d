/*
 * Checks the recommendation-by-type page: it hosts the page in AtyEmpty with its title argument,
 * waits until a fund name appears anywhere in the window, then checks that there are three type
 * tabs, that the first is 混合型, and that the first type's fund and its return are shown. The return
 * follows from the NAVs in the test's comment: (1.8412 − 1.8120) / 1.8120 ≈ 0.0161, shown as 1.61.
 * find searches the whole window's view tree for visible text, so only the tab layout is looked up
 * by id.
 */
package com.evlavo.fund.recommend;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** Recommendation by type: one tab a fund type, and the first type's list shows its fund with its return since recommended. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRecommendFundTest {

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
    public void typeTabsAndTheFirstTypesFunds() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRecommendFund.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("推荐基金"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The decor view is searched instead of the fragment's view, so text anywhere in the
        // window counts, including in child fragments.
        View root = aty.getWindow().getDecorView();

        // The wait's result is not asserted here; the assertTrue with the same find below fails if
        // the name never appeared.
        waitFor(() -> find(root, "North Star Growth Mixed") != null);
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("混合型", tabs.getTabAt(0).getText().toString());
        assertTrue(find(root, "North Star Growth Mixed") != null);
        // NAV 1.8120 on the day recommended, 1.8412 now
        assertTrue(find(root, "1.61") != null);
    }

    /**
     * Depth-first search that visits children in index order and returns the first TextView whose
     * text contains the string and which isShown (it and every ancestor visible and attached), or
     * null; text in a hidden page does not match.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
