/*
 * Two calendar tests. The first sets the user's hbone number directly instead of logging in, and
 * hosts the calendar on a fixed 360x800 dp screen so the rows are laid out. It then scans the
 * RecyclerView's attached children until the holdings row shows its no-holder layout. The second
 * test uses only AdpUserCalendar: it feeds rows by key and uses an observer to see how a new key
 * is announced.
 */
package com.evlavo.fund.simu.mine.usercalendar;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.user.UserCache;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The calendar opens on today: its first row is the day, and a user who holds no private product (the stand-in's
 * haveProduct "0") gets the holdings row's empty card with its add entry, and a count of 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class, qualifiers = "w360dp-h800dp")
public class FragSmUserCalendarTest {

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
    public void todayWithoutPrivateHoldingsShowsTheEmptyHoldingsCard() throws Exception {
        // Sets the identity the page's requests carry, in place of a full login.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmUserCalendar.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.findViewById(R.id.recyclerView);
        // A one-element array, so the lambda can set it; the loop keeps scanning, so the last
        // visible match is kept.
        View[] holdRow = new View[1];
        waitFor(() -> {
            // Only children attached to the RecyclerView are scanned, which is why the holdings
            // row must fit on the fixed screen size.
            for (int c = 0; c < list.getChildCount(); c++) {
                View noHolder = list.getChildAt(c).findViewById(R.id.lay_no_holder);
                if (noHolder != null && noHolder.getVisibility() == View.VISIBLE) {
                    holdRow[0] = list.getChildAt(c);
                }
            }
            return holdRow[0] != null;
        });
        assertNotNull(holdRow[0]);
        // Built the same way as the label, with month and day not padded with zeros: for example,
        // month 3 and day 5 give "3月5日".
        LocalDate today = new LocalDate();
        assertEquals(today.getMonthOfYear() + "月" + today.getDayOfMonth() + "日",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.GONE, holdRow[0].findViewById(R.id.lay_have_hold).getVisibility());
        // The count is shown inside parentheses.
        assertEquals("(0)", ((TextView) holdRow[0].findViewById(R.id.tv_hold_count)).getText().toString());
    }

    @Test
    public void aRowNotYetListedIsAnnouncedAsInserted() {
        // Starts with an empty SparseArrayCompat, so the adapter has no rows, and with a click
        // listener that does nothing.
        AdpUserCalendar adapter = new AdpUserCalendar(FundApp.getApp(), new SparseArrayCompat<>(), v -> { });
        adapter.updateItem(1, new HomeItem<>(1, "12月1日"), false);
        boolean[] inserted = new boolean[1];
        // Registered after the first row is added, so only the second update is observed.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart == 1 && itemCount == 1;
            }
        });
        // Key 3 is not yet listed and key 2 is absent, so keys 1 and 3 map to positions 0 and 1:
        // the new row is announced at position 1 with a count of one, and the item count becomes
        // 2.
        adapter.updateItem(3, new HomeItem<>(3, null), false);
        assertEquals(2, adapter.getItemCount());
        assertTrue(inserted[0]);
    }
}
