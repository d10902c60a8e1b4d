package com.evlavo.fund.simu.archive.calendar.listener;

import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;

/** A month page shown (selected false) or a day of it chosen (selected true). */
public interface OnMonthSelectListener {
    void onMonthSelected(CalendarDay date, boolean selected);
}
