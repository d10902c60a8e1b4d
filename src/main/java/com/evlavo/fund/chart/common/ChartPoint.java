package com.evlavo.fund.chart.common;

import com.evlavo.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One day of an older chart's series: its value, its rate (a day's change or a return, in percent), its date
 * (yyyyMMdd) and its kind. An index's days that have been fetched are kept by index code
 * ({@link #savePoints}) and asked back by date range ({@link #queryPoints}).
 */
public class ChartPoint {

    private static final Map<String, List<ChartPoint>> SAVED = new HashMap<>();

    public final String value;
    public final String rate;
    public final String date;
    public final int type;

    public ChartPoint(String value, String rate, String date, int type) {
        this.value = value;
        this.rate = rate;
        this.date = date;
        this.type = type;
    }

    /** Keeps an index's fetched days (in date order) under its code. */
    public static synchronized void savePoints(String code, List<ChartPoint> points) {
        SAVED.put(code, new ArrayList<>(points));
    }

    /** The kept days of the index within the query's dates (the market names the index's exchange). */
    public static synchronized List<ChartPoint> queryPoints(ChartQuery query, String code, String market) {
        List<ChartPoint> result = new ArrayList<>();
        List<ChartPoint> saved = SAVED.get(code);
        if (saved == null) {
            return result;
        }
        long start = DateUtils.parseTime(query.startDate, "yyyyMMdd");
        long end = DateUtils.parseTime(query.endDate, "yyyyMMdd");
        for (ChartPoint point : saved) {
            long time = DateUtils.parseTime(point.date, "yyyyMMdd");
            if (time >= start && time <= end) {
                result.add(point);
            }
        }
        return result;
    }
}
