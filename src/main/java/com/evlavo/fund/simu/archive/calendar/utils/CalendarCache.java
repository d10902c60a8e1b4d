package com.evlavo.fund.simu.archive.calendar.utils;

import org.joda.time.LocalDate;

import java.util.ArrayList;

/**
 * Clears the calendar state a trade calendar page leaves behind, so the next product starts from
 * today with no marks.
 */
public class CalendarCache {

    public static void clear() {
        Attrs.mSelectDate = new LocalDate();
        Attrs.tradeDays = new ArrayList<>();
        Attrs.calendarBody = null;
        Attrs.clearDate = null;
        Attrs.subscribeNavDate = null;
        Attrs.purchaseNavDate = null;
        Attrs.buyDates = null;
        Attrs.preSubscribeItems = null;
        Attrs.preRedeemItems = null;
        Attrs.intersectItems.clear();
    }
}
