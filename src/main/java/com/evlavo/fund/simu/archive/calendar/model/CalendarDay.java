package com.evlavo.fund.simu.archive.calendar.model;

import org.joda.time.LocalDate;

/**
 * One day of the trade calendar as its pages hand it to their listeners.
 */
public class CalendarDay {
    public LocalDate localDate;

    public CalendarDay(LocalDate localDate) {
        this.localDate = localDate;
    }

    public LocalDate getLocalDate() {
        return localDate;
    }
}
