/*
 * Opens board and theme fragments inside AtyEmpty through an Intent carrying the fragment's class
 * name and a Bundle from BundleBuilder, against the backend that StandIn.startForApp starts. The
 * tests wait on the adapter with waitFor before reading rows. The board test then reads the
 * activity's result through the Robolectric shadow after a sort toggle, and the older theme board
 * runs under TrackingApp so its click has an analytics helper to call.
 */
package com.evlavo.fund.board;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.proto.SelectFundFromSectionProtos;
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
 * A board's fund list, opened as the board ranking opens it (IT_TYPE 3: week change, larger first),
 * lists the board's funds in that order and hands the sort chosen on it back in the result's "content".
 * A theme's page shows its name and its funds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragBoardListTest {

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
    public void listsBoardFundsInSortAndReturnsTheSortChosen() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragBoardList.class.getName());
        // BundleBuilder.build takes a first argument and then key/value pairs; IT_TYPE 3 is the
        // sort the page opens with.
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("新能源", "IT_ID", "BK001", "IT_TYPE", 3));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(R.id.listView);

        // Waits for at least two rows, so both positions read below exist.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
        // 000101 gained 1.61% over the week, 000404 1.26%
        assertEquals("000101", ((SelectFundFromSectionProtos.SelectFundFromSectionItem) list.getItemAtPosition(0)).getFundCode());
        assertEquals("000404", ((SelectFundFromSectionProtos.SelectFundFromSectionItem) list.getItemAtPosition(1)).getFundCode());
        assertEquals("近1周涨幅", ((TextView) aty.findViewById(R.id.tv_rank_by)).getText().toString());

        // Tapping the sort icon reverses the order, bringing 000404 first, and sets RESULT_OK with
        // IT_TYPE changed from 3 to 2 in the "content" bundle.
        aty.findViewById(R.id.iv_rank_by).performClick();
        assertEquals("000404", ((SelectFundFromSectionProtos.SelectFundFromSectionItem) list.getItemAtPosition(0)).getFundCode());
        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertEquals(0x2, shadowOf(aty).getResultIntent().getBundleExtra("content").getInt("IT_TYPE"));
    }

    @Test
    public void aThemeShowsItsNameAndFunds() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragThemeFundDetail.class.getName());
        // The first argument is empty here, so the theme name checked below comes from the loaded
        // data rather than from the bundle.
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("", "IT_ID", "ZT001"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The wait below puts the row count and the header name in one condition, so it passes
        // only once both are in place.
        androidx.recyclerview.widget.RecyclerView funds = aty.findViewById(R.id.fund_list);

        // the header and the theme's two funds, 000101 and 000404 (the header may show before the funds come)
        assertTrue(waitFor(() -> funds.getAdapter() != null && funds.getAdapter().getItemCount() == 3
                && "新能源".contentEquals(((TextView) aty.findViewById(R.id.tv_name_theme)).getText())));
    }

    /** The test app with the app's analytics, which the older theme board calls on a click. */
    public static class TrackingApp extends FragTbFundTest.App {
        /**
         * Returns the AnalyticsEvents instance in place of FragTbFundTest.App's helper, for the
         * theme click in the third test.
         */
        @Override
        public com.evlavo.lib.interfaces.IAnalyticsHelper getAnalyticsHelper() {
            return com.evlavo.fund.base.track.AnalyticsEvents.get();
        }
    }

    @Test
    @Config(application = TrackingApp.class)
    public void theOlderThemeBoardListsTheThemesAndOpensOne() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragThemeFundList.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        android.widget.GridView grid = aty.findViewById(R.id.gd_theme_fund);
        android.widget.LinearLayout hot = aty.findViewById(R.id.lay_topic_contain);

        assertTrue(waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0));
        // both themes in the grid, the hot one (新能源) on top with its description
        assertEquals(2, grid.getAdapter().getCount());
        // One child view per hot theme; here just the one.
        assertEquals(1, hot.getChildCount());
        assertEquals("新能源", ((TextView) hot.getChildAt(0).findViewById(R.id.tv_sectorname)).getText().toString());

        // The shadow records the Intent of the started page instead of launching it, so its
        // fragment name and IT_ID can be read.
        hot.getChildAt(0).performClick();
        Intent opened = shadowOf(aty).getNextStartedActivity();
        assertEquals(FragThemeFundDetail.class.getName(), opened.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        assertEquals("ZT001", opened.getBundleExtra(AtyEmpty.KEY_FRAG_ARG).getString("IT_ID"));
    }
}
