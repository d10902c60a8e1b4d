package com.evlavo.fund.simu.archive.calendar.listener;

import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;

/** A week page shown (selected false) or a day of it chosen (selected true). */
public interface OnWeekSelectListener {
    void onWeekSelected(CalendarDay date, boolean selected);
}
