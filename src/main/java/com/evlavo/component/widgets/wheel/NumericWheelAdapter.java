package com.evlavo.component.widgets.wheel;

import android.content.Context;

/**
 * A wheel's rows from minValue to maxValue, with the unit of the item type (1 year, 2 day,
 * 3 month) after each number.
 */
public class NumericWheelAdapter extends WheelTextAdapter {

    private static final String[] UNITS = {"", "年", "日", "月"};

    private final int minValue;
    private final int maxValue;
    private int itemType;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        String unit = itemType > 0 && itemType < UNITS.length ? UNITS[itemType] : "";
        return (minValue + index) + unit;
    }
}
