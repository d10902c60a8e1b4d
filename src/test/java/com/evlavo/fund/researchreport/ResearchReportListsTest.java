/*
 * Covers two report lists. The first test opens the research report page on its private tab and
 * checks the tab's rows, the toolbar segment and the web page a row click opens. The second opens
 * the older list and checks the public reports. The third closes the backend first, so the older
 * list's first request fails, and expects the empty view to replace the spinner. open hosts any
 * fragment class in AtyEmpty, and listOf finds the ListView of a fragment of a given class, either
 * the current one or one of its child tabs. listOf returns null until that fragment has a view, so
 * waits poll it.
 */
package com.evlavo.fund.researchreport;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.researchreport.FragHbReport;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.entity.FundInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The research report page's private-fund tab lists the server's private reports and opens one, under the toolbar's
 * segment; the older report list lists the public ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class ResearchReportListsTest {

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
    public void thePrivateTabListsItsReportsAndOpensOne() throws Exception {
        AtyEmpty aty = open(FragHbReport.class.getName(), BundleBuilder.build("研究报告", "IT_FROM", 1));
        // Waits until the private tab's fragment exists and its first row is a FundInfoItem, which
        // means the server's data has reached the adapter.
        assertTrue(waitFor(() -> listOf(aty, FragSmReportList.class) != null
                && listOf(aty, FragSmReportList.class).getItemAtPosition(0) instanceof FundInfoItem));
        ListView list = listOf(aty, FragSmReportList.class);
        // data.json's two private reports
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("量化私募二季度策略回顾", ((FundInfoItem) list.getItemAtPosition(0)).getTitle());

        // the toolbar's segment: plain segments, each label on one line
        RadioButton two = aty.findViewById(com.evlavo.fund.R.id.rbt_two);
        assertEquals("私募研报", two.getText().toString());
        assertNull(two.getButtonDrawable());
        assertEquals(1, two.getLineCount());

        // A null view and id 0 still run the list's item click listener for position 0.
        list.performItemClick(null, 0, 0);
        // The shadow records the started intent without launching it; the report address is read
        // from the nested fragment-argument bundle under IT_URL.
        Intent web = shadowOf(aty).getNextStartedActivity();
        assertEquals("https://standin.invalid/report/SR001", web.getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_URL"));
    }

    @Test
    public void theOlderListListsThePublicReports() throws Exception {
        AtyEmpty aty = open(ResearchReportListFragment.class.getName(), BundleBuilder.build("研究报告", "IT_ID", 2));
        // listOf is not null-checked here because the older list is itself the current fragment,
        // which has its view once setup() returns.
        assertTrue(waitFor(() -> listOf(aty, ResearchReportListFragment.class).getItemAtPosition(0) instanceof FundInfoItem));
        ListView list = listOf(aty, ResearchReportListFragment.class);
        // getCount on the ListView's adapter includes footer rows, so subtracting
        // getFooterViewsCount leaves only the three reports.
        assertEquals(3, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("2026年一季度债市展望", ((FundInfoItem) list.getItemAtPosition(0)).getTitle());
    }

    /** The older list whose first request fails (the server out of reach) shows its empty state, not the spinner. */
    @Test
    public void theOlderListShowsItsEmptyStateWhenItsFirstRequestFails() throws Exception {
        // Closing the backend before the page opens makes the list's very first request fail.
        backend.close();
        AtyEmpty aty = open(ResearchReportListFragment.class.getName(), BundleBuilder.build("研究报告", "IT_ID", 2));
        View page = aty.getCurrentFragment().getView();
        View empty = page.findViewById(com.evlavo.fund.base.R.id.lay_empty);
        View progress = page.findViewById(com.evlavo.fund.base.R.id.lay_progress);
        // Both visibilities are checked in one wait, so it passes only once the empty view shows
        // and the spinner is gone at the same moment.
        assertTrue(waitFor(() -> empty.getVisibility() == View.VISIBLE && progress.getVisibility() == View.GONE));
    }

    /**
     * Hosts the named fragment class in AtyEmpty with the given arguments and returns the activity
     * once it is resumed.
     */
    private static AtyEmpty open(String page, android.os.Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page);
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** The list of the shown page of that class (the page itself or one of its tabs). */
    private static ListView listOf(AtyEmpty aty, Class<?> page) {
        Fragment shown = aty.getCurrentFragment();
        if (!page.isInstance(shown)) {
            shown = null;
            // When several child fragments match, the last one with a view wins; one without a
            // view is skipped because there would be no list to read.
            for (Fragment f : aty.getCurrentFragment().getChildFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    shown = f;
                }
            }
        }
        // Returns null when no matching fragment with a view exists yet.
        return shown == null ? null : shown.getView().findViewById(com.evlavo.fund.base.R.id.listView);
    }
}
