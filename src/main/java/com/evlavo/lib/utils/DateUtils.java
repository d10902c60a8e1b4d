package com.evlavo.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: formats, parses and converts the date texts that the services send (yyyyMMdd,
 * yyyy-MM-dd HH:mm:ss, ...), and the relative times the lists show.
 */
public class DateUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] KNOWN_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss",
            "yyyy-MM-dd", "yyyyMMdd", "yyyy/MM/dd"};
    private static final long MINUTE = 60 * 1000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(StringUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.CHINA);
    }

    // ---- formatting a time

    /** Millis in the pattern (a null pattern gives yyyy-MM-dd HH:mm:ss). */
    public static String format(long millis, String pattern) {
        return sdf(pattern).format(new Date(millis));
    }

    public static String format(Date date, SimpleDateFormat format) {
        return date == null ? "" : format.format(date);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatDate(Date date, SimpleDateFormat format) {
        return format(date, format);
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format(date, format);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String formatTimestamp(long millis, String pattern) {
        return format(millis, pattern);
    }

    public static String timeFormat(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** A start time: yyyy-MM-dd HH:mm. */
    public static String formatDate(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /** Today as yyyyMMdd. */
    public static String getToday() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    // ---- parsing

    /** The date a text names in the pattern; null when it does not parse. An empty pattern tries the usual ones. */
    public static Date parse(String value, String pattern) {
        if (StringUtils.isBlank(value)) return null;
        if (StringUtils.isEmpty(pattern)) {
            for (String p : KNOWN_PATTERNS) {
                Date d = parse(value, p);
                if (d != null) return d;
            }
            return null;
        }
        return parse(value, sdf(pattern));
    }

    public static Date parse(String value, SimpleDateFormat format) {
        if (StringUtils.isBlank(value)) return null;
        try {
            format.setLenient(false);
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String value, String pattern) {
        return parse(value, pattern);
    }

    public static Date parseDate(String value, SimpleDateFormat format) {
        return parse(value, format);
    }

    /** Millis of the text in the pattern; 0 when it does not parse. */
    public static long parseTime(String value, String pattern) {
        Date d = parse(value, pattern);
        return d == null ? 0 : d.getTime();
    }

    public static long parseMillis(String value, String pattern) {
        return parseTime(value, pattern);
    }

    public static long parseToMillis(String value, String pattern) {
        return parseTime(value, pattern);
    }

    public static long parseTimeMillis(String value, String pattern) {
        return parseTime(value, pattern);
    }

    public static long toMillis(String value, String pattern) {
        return parseTime(value, pattern);
    }

    /** "20240105" in yyyyMMdd → 20240105; 0 when it does not parse. */
    public static int dateToInt(String value, String pattern) {
        Date d = parse(value, pattern);
        return d == null ? 0 : Integer.parseInt(sdf("yyyyMMdd").format(d));
    }

    public static boolean isValidDate(String value, String pattern) {
        return parse(value, pattern) != null;
    }

    // ---- converting a date text from one pattern to another

    /** The value, read in the from pattern, written in the to pattern; a value that does not parse stays as it is. */
    public static String formatDate(String value, String fromPattern, String toPattern) {
        Date d = parse(value, fromPattern);
        if (d == null) return value == null ? "" : value;
        return sdf(toPattern).format(d);
    }

    public static String format(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String convert(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String convertDate(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String convertDateFormat(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String convertDateStr(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String convertFormat(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String dateFormat(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String timeFormat(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String formatDateStr(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String formatTime(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String reformat(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    public static String reformatDate(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    /** As formatDate, with Chinese names for weekdays and months ("EEE" → 周五). */
    public static String formatDateLocalized(String value, String fromPattern, String toPattern) {
        return formatDate(value, fromPattern, toPattern);
    }

    /** "(周五)" for a yyyy-M-d date; empty when it does not parse. */
    public static String getWeekDay(String value) {
        Date d = parse(value, "yyyy-M-d");
        return d == null ? "" : "(" + sdf("EEE").format(d) + ")";
    }

    // ---- differences and comparisons

    /** Whole days from a to b (b - a), both in the pattern; 0 when either does not parse. */
    public static long daysBetween(String a, String b, String pattern) {
        Date da = parse(a, pattern), db = parse(b, pattern);
        if (da == null || db == null) return 0;
        return daysBetween(da.getTime(), db.getTime());
    }

    /** Calendar days from a to b. */
    public static long daysBetween(long a, long b) {
        return Math.round((startOfDay(b) - startOfDay(a)) / (double) DAY);
    }

    public static long dayDiff(long a, long b) {
        return daysBetween(a, b);
    }

    /** Millis from b to a (a - b) of two yyyy-MM-dd HH:mm:ss texts. */
    public static long diffDateTime(String a, String b) {
        return parseTime(a, DEFAULT_PATTERN) - parseTime(b, DEFAULT_PATTERN);
    }

    public static long timeDiff(String a, String b) {
        return diffDateTime(a, b);
    }

    /** -1, 0 or 1 as the first yyyy-MM-dd HH:mm:ss time is before, at or after the second. */
    public static int compareDateTime(String a, String b) {
        return Long.compare(parseTime(a, DEFAULT_PATTERN), parseTime(b, DEFAULT_PATTERN));
    }

    /** The time in the text is before now. */
    public static boolean isPassed(String value, String pattern) {
        Date d = parse(value, pattern);
        return d != null && d.getTime() < System.currentTimeMillis();
    }

    public static boolean isInRange(Date date, Date start, Date end) {
        return !date.before(start) && !date.after(end);
    }

    public static boolean isSameDay(long a, long b) {
        return startOfDay(a) == startOfDay(b);
    }

    /** Two chat times within five minutes share one time label. */
    public static boolean isSamePeriod(long a, long b) {
        return Math.abs(a - b) < 5 * MINUTE;
    }

    private static long startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    // ---- birthdays from the id number (characters 10 to 13 are the birth month and day)

    private static String birthMonthDay(String idNo) {
        return idNo == null || idNo.length() < 14 ? null : idNo.substring(10, 14);
    }

    public static boolean isBirthday(String idNo, long time) {
        String md = birthMonthDay(idNo);
        return md != null && md.equals(format(time, "MMdd"));
    }

    public static boolean isBirthdayToday(String idNo, long time) {
        return isBirthday(idNo, time);
    }

    /** "6月15日" for the birthday in an id number; empty for a short one. */
    public static String getBirthdayDisplay(String idNo) {
        String md = birthMonthDay(idNo);
        if (md == null) return "";
        return Integer.parseInt(md.substring(0, 2)) + "月" + Integer.parseInt(md.substring(2)) + "日";
    }

    /** The birthday range is the birthday itself: days since it, with the hour of day, fall within its 24 hours. */
    public static boolean isInBirthdayRange(long daysSince, int hours) {
        long h = daysSince * 24 + hours;
        return h >= 0 && h < 24;
    }

    // ---- display texts

    /** 刚刚 / N分钟前 / N小时前 today, 昨天, MM-dd this year, yyyy-MM-dd before. */
    public static String formatRelative(long millis) {
        long now = System.currentTimeMillis();
        long diff = now - millis;
        if (diff >= 0 && isSameDay(millis, now)) {
            if (diff < MINUTE) return "刚刚";
            if (diff < HOUR) return diff / MINUTE + "分钟前";
            return diff / HOUR + "小时前";
        }
        if (daysBetween(millis, now) == 1) return "昨天";
        if (format(millis, "yyyy").equals(format(now, "yyyy"))) return format(millis, "MM-dd");
        return format(millis, "yyyy-MM-dd");
    }

    public static String formatRelative(Date date) {
        return date == null ? "" : formatRelative(date.getTime());
    }

    public static String formatFriendlyTime(long millis) {
        return formatRelative(millis);
    }

    public static String toDisplayTime(long millis) {
        return formatRelative(millis);
    }

    public static String formatDisplayTime(Date date) {
        return formatRelative(date);
    }

    public static String formatDefault(Date date) {
        return formatRelative(date);
    }

    public static String formatForDisplay(Date date) {
        return formatRelative(date);
    }

    /** A yyyy-MM-dd date shown relative to today. */
    public static String toDisplayDate(String value) {
        Date d = parse(value, "yyyy-MM-dd");
        return d == null ? (value == null ? "" : value) : formatRelative(d);
    }

    /** "M月d日" of a date. */
    public static String formatDay(Date date) {
        return date == null ? "" : sdf("M月d日").format(date);
    }

    /** A play length: mm:ss, or H:mm:ss from an hour on; inMillis false reads seconds. */
    public static String formatDuration(long value, boolean inMillis) {
        long s = inMillis ? value / 1000 : value;
        long h = s / 3600, m = s % 3600 / 60, sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, sec) : String.format(Locale.US, "%02d:%02d", m, sec);
    }

    public static String formatElapsed(long value, boolean inMillis) {
        return formatDuration(value, inMillis);
    }

    // ---- the shorter forms some lists call

    public static String formatTime(long millis) {
        return formatRelative(millis);
    }

    public static String formatTime(Date date) {
        return formatRelative(date);
    }

    public static String format(Date date) {
        return formatRelative(date);
    }

    /** A play length, as formatDuration. */
    public static String formatTime(long value, boolean inMillis) {
        return formatDuration(value, inMillis);
    }

    /** Whole days from a to b, both yyyyMMdd. */
    public static long daysBetween(String a, String b) {
        return daysBetween(a, b, "yyyyMMdd");
    }
}
