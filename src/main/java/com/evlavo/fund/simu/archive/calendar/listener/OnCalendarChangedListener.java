package com.evlavo.fund.simu.archive.calendar.listener;

import com.evlavo.fund.simu.archive.calendar.model.CalendarDay;

/** The folding calendar's changes: a day chosen (selected: by a tap), the month grid opened or folded. */
public interface OnCalendarChangedListener {
    void onDateSelected(CalendarDay calendarDay, boolean selected);

    void onExpandChanged(boolean expanded);
}
