/*
 * Wheel adapter over the consecutive integers from minValue to maxValue. Item i shows minValue +
 * i, formatted with the format pattern when one is given, and followed by 年 or 日 depending on
 * unitType.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;

import com.evlavo.component.widgets.wheel.WheelTextAdapter;

public class RangeWheelAdapter extends WheelTextAdapter {
    // default values
    public static final int DEFAULT_MAX = 9;
    private static final int DEFAULT_MIN = 0;
    private String format; // format string
    public static final int YEAR_TYPE = 1;
    public static final int DAY_TYPE = 2;
    /**
     * The default 0 matches neither YEAR_TYPE nor DAY_TYPE, so no suffix is added until
     * setUnitType sets one of them.
     */
    private int unitType;

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    // range
    private int minValue;
    private int maxValue;

    public RangeWheelAdapter(Context context) {
        this(context, DEFAULT_MIN, DEFAULT_MAX);
    }

    public RangeWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public RangeWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indices outside the range return null. With the default range 0 to 9, index 10 gives
        // null.
        if (index >= 0 && index < getItemsCount()) {
            int value = minValue + index;
            // With format "%02d" and minValue 1, index 4 gives "05", and YEAR_TYPE turns that into
            // "05年".
            String text = format != null ? String.format(format, value) : Integer.toString(value);
            if (unitType == YEAR_TYPE) {
                return text + "年";
            } else if (unitType == DAY_TYPE) {
                return text + "日";
            }
            return text;
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so the default range 0 to 9 gives 10 items.
        return maxValue - minValue + 1;
    }

}
