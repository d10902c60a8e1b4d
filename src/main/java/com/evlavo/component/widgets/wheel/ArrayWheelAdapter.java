/*
 * Shows each element of a fixed array as one row's text; the row count is the array's length.
 */
package com.evlavo.component.widgets.wheel;

import android.content.Context;

/**
 * A wheel's rows from an array.
 */
public class ArrayWheelAdapter<T> extends WheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Out-of-range indexes give null, and a null element reads as "null".
        if (index < 0 || index >= items.length) {
            return null;
        }
        T item = items[index];
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
