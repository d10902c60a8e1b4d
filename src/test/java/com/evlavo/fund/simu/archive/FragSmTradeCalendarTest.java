/*
 * Opens the trade-calendar fragment for code S00001 in the AtyEmpty shell, with the StandIn
 * backend running around each test. It checks the month pager's range and position and the first
 * listed event day. It also checks that pulling up adds a second page of ten event days.
 */
package com.evlavo.fund.simu.archive;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.calendar.calendar.Miui9Calendar;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The page opens its calendar on the current month, with month pages from the first month the stand-in's calendar
 * gives (a year before the product's last NAV, 2025-12) up to the same month next year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTradeCalendarTest {

    /**
     * The backend handle is started before and closed after every test.
     */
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
    public void theCalendarOpensOnThisMonthUpToNextYear() throws Exception {
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmTradeCalendar.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The month row is waited on until it becomes visible, and only then are the title and
        // pager read.
        View month = aty.findViewById(R.id.lay_calendar_month);
        waitFor(() -> month.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, month.getVisibility());
        LocalDate today = new LocalDate();
        // The title is built from today's date, so the expected text is computed at run time
        // rather than fixed.
        assertEquals(today.getYear() + "年 " + today.getMonthOfYear() + "月",
                ((TextView) aty.findViewById(R.id.tv_cur_month)).getText().toString());
        Miui9Calendar calendar = aty.findViewById(R.id.miui9Calendar);
        LocalDate first = new LocalDate(2025, 12, 1);
        // Counts the months from the first month the backend's calendar gives up to this month; a
        // current month three after that first month gives 3.
        int months = Months.monthsBetween(first, today.withDayOfMonth(1)).getMonths();
        // Pages run from the first month through this month (months + 1), then twelve more to the
        // same month next year. With 3, the adapter holds 16 pages.
        assertEquals(months + 13, calendar.getMonthCalendar().getAdapter().getCount());
        // The pager sits on this month, at page index months, which is 3 in that example.
        assertEquals(months, calendar.getMonthCalendar().getCurrentItem());
    }

    @Test
    public void theEventsOfTheLatestEventDayAreListed() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmTradeCalendar.class, SimuPages.args("IT_ID", "S00001"));
        RecyclerView events = aty.findViewById(R.id.recyclerView);
        waitFor(200, () -> events.getAdapter() != null && events.getAdapter().getItemCount() > 0);
        assertTrue(events.getAdapter().getItemCount() > 0);
        // the product's last NAV day in data.json, its newest event before today
        assertEquals("12月11日", ((TextView) aty.findViewById(R.id.tv_item_title)).getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextTenEventDays() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmTradeCalendar.class, SimuPages.args("IT_ID", "S00001"));
        RecyclerView events = aty.findViewById(R.id.recyclerView);
        // The first load gives exactly ten event days. Waiting for that count keeps the load-more
        // from overlapping the first request.
        waitFor(200, () -> events.getAdapter() != null && events.getAdapter().getItemCount() == 10);
        // autoLoadMore must report that it ran; the next page then brings the count from ten to
        // twenty.
        assertTrue(((SmartRefreshLayout) aty.findViewById(R.id.refresh_layout)).autoLoadMore());
        waitFor(200, () -> events.getAdapter().getItemCount() == 20);
        assertEquals(20, events.getAdapter().getItemCount());
    }
}
