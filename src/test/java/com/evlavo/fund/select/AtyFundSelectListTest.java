/*
 * Checks the fund screener activity. The first test waits for the list to load its four funds,
 * checks the first and last codes, then taps the bond type tab and waits for the list to hold only
 * 000202. The second checks that after sorting by another column, sorting the first column again
 * starts descending. The third types a size range into the condition panel and taps the count
 * button while the max field still has focus, expecting the view model's styleFilter to hold the
 * range. The tab list is laid out by hand, because a RecyclerView has no child views to click
 * until it is measured and laid out.
 */
package com.evlavo.fund.select;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.adapter.group.TypedAdapter;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.select.mode.FundInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The screener lists the stand-in's funds by day gain, and a type tab lists only that type's funds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AtyFundSelectListTest {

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
    public void listsFundsByDayGainAndFiltersByTypeTab() throws Exception {
        AtyFundSelectList aty = Robolectric.buildActivity(AtyFundSelectList.class).setup().get();
        RecyclerView list = aty.findViewById(R.id.list_right);
        // The adapter is cast unchecked to TypedAdapter over FundInfo, which is what getItem
        // returns here.
        TypedAdapter<FundInfo> adapter = (TypedAdapter<FundInfo>) list.getAdapter();

        // Four rows in day-gain order: 000101 first and 000303 last confirm the order from both
        // ends.
        assertTrue(waitFor(() -> adapter.getDataCount() == 4));
        assertEquals("000101", adapter.getItem(0).jjdm);
        assertEquals("000303", adapter.getItem(3).jjdm);

        RecyclerView tabs = aty.findViewById(R.id.tab_list);
        layout(tabs);
        // Child 3 is taken as the bond tab; the label check that follows fails if the tabs' order
        // changes.
        View bondTab = tabs.getChildAt(3);
        assertEquals("债券型", ((TextView) bondTab.findViewById(R.id.tv_tab)).getText().toString());
        bondTab.performClick();
        // Changing tabs reloads the list asynchronously, so the count and the only code are
        // checked together inside the wait.
        assertTrue(waitFor(() -> adapter.getDataCount() == 1 && "000202".equals(adapter.getItem(0).jjdm)));
    }

    /** The sorted column, tapped again after another column was sorted, sorts descending as on a first tap. */
    @Test
    public void aColumnSortedAgainAfterAnotherStartsDescending() throws Exception {
        AtyFundSelectList aty = Robolectric.buildActivity(AtyFundSelectList.class).setup().get();
        ViewGroup header = aty.findViewById(R.id.ll_header_right);
        // the first column is the default sort, descending
        assertTrue(waitFor(() -> header.getChildCount() > 2 && sortIcon(header, 0) == R.drawable.icon_sort_down));

        // Sorting column 1 first moves the sort away from column 0; tapping column 0 afterwards
        // must show the down icon as a first tap does, not toggle column 0's earlier state.
        header.getChildAt(1).performClick();
        header.getChildAt(0).performClick();
        assertEquals(R.drawable.icon_sort_down, sortIcon(header, 0));
    }

    /** A fund size range typed in the panel counts when 查看 is tapped with the cursor still in the max field. */
    @Test
    public void aScaleRangeStillBeingTypedIsAppliedByTheCountButton() throws Exception {
        AtyFundSelectList aty = Robolectric.buildActivity(AtyFundSelectList.class).setup().get();
        aty.findViewById(R.id.btn_show_condition_panel).performClick();
        ((EditText) aty.findViewById(R.id.left_text)).setText("10");
        EditText max = aty.findViewById(R.id.right_text);
        max.setText("50");
        // requestFocus keeps the cursor in the max field, so the test shows the range is taken
        // even though that field never loses focus before the count button is tapped.
        assertTrue(max.requestFocus());
        aty.findViewById(R.id.tv_count_fund).performClick();
        // styleFilter joins min and max with a hyphen: 10 and 50 give "10-50".
        assertEquals("10-50", aty.getViewModel().styleFilter);
    }

    /**
     * Returns the id of the drawable that the column's icon_sort view shows, read through
     * TradePages.shownIcon.
     */
    private static int sortIcon(ViewGroup header, int column) {
        return TradePages.shownIcon(header.getChildAt(column).findViewById(R.id.icon_sort));
    }

    /**
     * Fixed 1080 by 200 pixel measure and layout so the RecyclerView creates its visible children.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 200);
    }
}
