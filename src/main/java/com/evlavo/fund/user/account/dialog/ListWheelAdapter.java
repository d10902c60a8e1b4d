/*
 * Adapts a typed list to WheelTextAdapter. The item count comes from the list, with a null list
 * counting as zero. Subclasses supply each row's text through the typed getItemText, and
 * out-of-range indices give null instead of throwing.
 */
package com.evlavo.fund.user.account.dialog;

import android.content.Context;

import com.evlavo.component.widgets.wheel.WheelTextAdapter;

import java.util.List;

public abstract class ListWheelAdapter<T> extends WheelTextAdapter {

    private List<T> items;

    protected ListWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }


    public T getItem(int index) {
        return (index >= 0 && index < items.size()) ? items.get(index) : null;
    }

    @Override
    protected final CharSequence getItemText(int index) {
        if (index >= 0 && index < items.size()) {
            return getItemText(index, items.get(index));
        }
        return null;
    }

    protected abstract CharSequence getItemText(int index, T item);
}
