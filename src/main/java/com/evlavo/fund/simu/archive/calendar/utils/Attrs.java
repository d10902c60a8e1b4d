package com.evlavo.fund.simu.archive.calendar.utils;

import com.evlavo.fund.simu.entity.SmTradeCalendarBody;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * The calendar's shared state: the selected day, the days that have events, and the product's
 * calendar (set-up date, payment deadlines, subscription and redemption periods) that the day
 * cells mark.
 */
public class Attrs {
    public static LocalDate mSelectDate = new LocalDate();
    public static List<LocalDate> tradeDays = new ArrayList<>();
    public static SmTradeCalendarBody calendarBody;
    public static LocalDate clearDate;
    public static LocalDate subscribeNavDate;
    public static List<String> purchaseNavDate;
    public static List<SmTradeCalendarBody.DateItem> buyDates;
    public static List<SmTradeCalendarBody.DateItem> preSubscribeItems;
    public static List<SmTradeCalendarBody.DateItem> preRedeemItems;
    public static List<SmTradeCalendarBody.DateItem> intersectItems = new ArrayList<>();
}
