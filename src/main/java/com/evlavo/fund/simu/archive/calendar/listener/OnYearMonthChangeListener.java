package com.evlavo.fund.simu.archive.calendar.listener;

import com.evlavo.fund.simu.archive.calendar.calendar.BaseCalendarViewPager;

/** The year and month of the page a pager turned to (byUser: a swipe or arrow rather than a set date). */
public interface OnYearMonthChangeListener {
    void onYearMonthChanged(BaseCalendarViewPager pager, int year, int month, boolean byUser);
}
