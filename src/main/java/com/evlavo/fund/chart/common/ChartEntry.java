package com.evlavo.fund.chart.common;

import com.evlavo.lib.utils.NumberUtils;

/**
 * A chart point as an older chart plots it: the day's value and its rate in the point's unit; the rate can be
 * replaced (a cumulated return, say). Kind 1 is the value, every other kind the rate.
 */
public class ChartEntry {

    private final ChartPoint point;
    private final float unit;
    private float rate;

    /** marked: the older charts' flag for a highlighted point, false in every caller. */
    public ChartEntry(ChartPoint point, boolean marked, float unit) {
        this.point = point;
        this.unit = unit == 0 ? 1 : unit;
        this.rate = NumberUtils.parseFloat(point.rate, 0f);
    }

    public ChartPoint getPoint() {
        return point;
    }

    public float getValue(int kind) {
        return kind == ChartDataPoint.KIND_VALUE ? NumberUtils.parseFloat(point.value, 0f) * unit : rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }
}
