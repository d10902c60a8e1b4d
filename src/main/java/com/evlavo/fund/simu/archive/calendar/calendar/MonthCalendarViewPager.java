/*
 * Maps page positions to months counted from startDate's month. It supplies the base pager with
 * each page's six-row start day, month number and reference day, and converts a day back to its
 * page index. Shown pages are reported to the month listener.
 */
package com.evlavo.fund.simu.archive.calendar.calendar;

import android.content.Context;

import com.evlavo.fund.simu.archive.calendar.listener.OnMonthSelectListener;
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;

import org.joda.time.LocalDate;
import org.joda.time.Months;

/**
 * The month pages: six weeks from the Sunday on or before the month's first day.
 */
public class MonthCalendarViewPager extends BaseCalendarViewPager {

    private OnMonthSelectListener monthSelectListener;

    public MonthCalendarViewPager(Context context) {
        super(context);
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        monthSelectListener = listener;
    }

    private LocalDate monthAt(int position) {
        // The result is always a first of the month. For example, position 2 gives the first of
        // the month two after startDate's.
        return startDate.withDayOfMonth(1).plusMonths(position);
    }

    @Override
    protected int rows() {
        return 6;
    }

    @Override
    protected LocalDate pageStartOf(LocalDate day) {
        LocalDate first = day.withDayOfMonth(1);
        // Joda numbers the days Monday 1 to Sunday 7, so % 7 gives 0 for Sunday. A month starting
        // on a Wednesday (3) backs up 3 days to the Sunday before.
        return first.minusDays(first.getDayOfWeek() % 7);
    }

    @Override
    protected int pageMonth(int position) {
        return monthAt(position).getMonthOfYear();
    }

    @Override
    protected int pageIndexOf(LocalDate day) {
        // Comparing month firsts gives every day of a month the same index. Days before
        // startDate's month give a negative index.
        return Months.monthsBetween(startDate.withDayOfMonth(1), day.withDayOfMonth(1)).getMonths();
    }

    @Override
    protected LocalDate referenceDay(int position) {
        // A month page's reference day is its first day, not the Sunday it starts on.
        return monthAt(position);
    }

    @Override
    protected LocalDate pageStart(int position) {
        return pageStartOf(monthAt(position));
    }

    @Override
    protected void onPageShown(CalendarDay day, boolean chosen) {
        if (monthSelectListener != null) {
            monthSelectListener.onMonthSelected(day, chosen);
        }
    }
}
