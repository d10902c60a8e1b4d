package com.evlavo.fund.simu.archive.calendar.listener;

/** Whether the month grid (true) or the week row (false) is the one to show. */
public interface OnMonthVisibilityListener {
    void onMonthVisibilityChanged(boolean monthVisible);
}
