/*
 * Maps page positions to weeks counted from the Sunday on or before startDate, and reports shown
 * pages to the week listener. Each page reports month 0, so CalendarPageView greys days only when
 * they fall outside the pager's interval.
 */
package com.evlavo.fund.simu.archive.calendar.calendar;

import android.content.Context;

import com.evlavo.fund.simu.archive.calendar.listener.OnWeekSelectListener;
import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * The week pages: one row from Sunday to Saturday.
 */
public class WeekCalendarViewPager extends BaseCalendarViewPager {

    private OnWeekSelectListener weekSelectListener;

    public WeekCalendarViewPager(Context context) {
        super(context);
    }

    public void setOnWeekSelectListener(OnWeekSelectListener listener) {
        weekSelectListener = listener;
    }

    @Override
    protected int rows() {
        return 1;
    }

    @Override
    protected LocalDate pageStartOf(LocalDate day) {
        // A Sunday maps to itself. A Saturday (6) goes back 6 days.
        return day.minusDays(day.getDayOfWeek() % 7);
    }

    @Override
    protected int pageMonth(int position) {
        return 0;
    }

    @Override
    protected int pageIndexOf(LocalDate day) {
        // Both ends are moved to Sundays, so the difference is a whole number of weeks and the
        // division is exact.
        return Days.daysBetween(pageStartOf(startDate), pageStartOf(day)).getDays() / 7;
    }

    @Override
    protected LocalDate referenceDay(int position) {
        // A week page's reference day is its Sunday.
        return pageStart(position);
    }

    @Override
    protected LocalDate pageStart(int position) {
        return pageStartOf(startDate).plusWeeks(position);
    }

    @Override
    protected void onPageShown(CalendarDay day, boolean chosen) {
        if (weekSelectListener != null) {
            weekSelectListener.onWeekSelected(day, chosen);
        }
    }
}
