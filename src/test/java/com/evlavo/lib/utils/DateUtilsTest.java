/*
 * Exercises DateUtils: re-formatting date text between patterns, parsing to millis, counting days,
 * reading the birthday from an 18-digit ID number, and showing durations and relative times.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

public class DateUtilsTest {

    @Test
    public void convertsDateTextsBetweenPatterns() {
        assertEquals("2024-01-05", DateUtils.formatDate("20240105", "yyyyMMdd", "yyyy-MM-dd"));
        // The single-letter pattern drops leading zeros, so 01 and 05 become 1 and 5.
        assertEquals("1-5", DateUtils.convertFormat("20240105", "yyyyMMdd", "M-d"));
        // an empty source pattern tries the usual ones
        assertEquals("2024-01-05", DateUtils.formatDateStr("2024/01/05", "", "yyyy-MM-dd"));
        // text that does not parse is shown as it came, null as empty
        assertEquals("--", DateUtils.convert("--", "yyyyMMdd", "MM-dd"));
        assertEquals("", DateUtils.convert(null, "yyyyMMdd", "MM-dd"));
    }

    @Test
    public void parsesToMillisAndCountsDays() {
        // Month 13 and day 40 are refused rather than rolled over, and the failure returns 0.
        assertEquals(0, DateUtils.parseTime("2024-13-40", "yyyy-MM-dd"));
        assertEquals(20240105, DateUtils.dateToInt("20240105", "yyyyMMdd"));
        // Dec 30 to Jan 2 crosses the year end: the 31st, the 1st and the 2nd make 3 days, and
        // swapping the arguments gives -3.
        assertEquals(3, DateUtils.daysBetween("20241230", "20250102", "yyyyMMdd"));
        assertEquals(-3, DateUtils.daysBetween("20250102", "20241230", "yyyyMMdd"));
        // 10:01:30 minus 10:00:00 is 90 seconds, returned as milliseconds.
        assertEquals(90_000, DateUtils.timeDiff("2024-01-05 10:01:30", "2024-01-05 10:00:00"));
    }

    @Test
    public void readsTheBirthdayFromTheIdNumber() {
        // Digits 7 to 14, 19900615, hold the birth date; only month and day decide the checks
        // below.
        String idNo = "110101199006150017";
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.JUNE, 15, 9, 0);
        assertTrue(DateUtils.isBirthday(idNo, c.getTimeInMillis()));
        c.set(2024, Calendar.JUNE, 16, 9, 0);
        assertFalse(DateUtils.isBirthday(idNo, c.getTimeInMillis()));
        assertEquals("6月15日", DateUtils.getBirthdayDisplay(idNo));
        // Per these three checks, a negative first value or a second value below the first is out
        // of range.
        assertTrue(DateUtils.isInBirthdayRange(0, 23));
        assertFalse(DateUtils.isInBirthdayRange(1, 0));
        assertFalse(DateUtils.isInBirthdayRange(-1, 23));
    }

    @Test
    public void showsLengthsAndRelativeTimes() {
        assertEquals("01:30", DateUtils.formatDuration(90_000, true));
        // With true, 90,000 is read as milliseconds, giving a padded 01:30; with false, 3605 is
        // read as seconds, giving 1 h 0 min 5 s.
        assertEquals("1:00:05", DateUtils.formatDuration(3605, false));
        long now = System.currentTimeMillis();
        assertEquals("刚刚", DateUtils.formatRelative(now - 10_000));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -2);
        // Two years back falls back to the plain date, so the expected value is computed from the
        // same time instead of being hard-coded.
        assertEquals(DateUtils.format(c.getTimeInMillis(), "yyyy-MM-dd"), DateUtils.formatRelative(c.getTimeInMillis()));
    }
}
