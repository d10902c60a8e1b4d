/*
 * Wheel adapter over a String array that highlights one entry. The item at selectedPosition uses
 * the darker colour and size 20, and the rest are grey at size 18. Rows use the lay_wheel_item
 * layout with tv_name as the text view.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.component.widgets.wheel.ArrayWheelAdapter;
import com.evlavo.fund.user.R;

public class StringArrayWheelAdapter extends ArrayWheelAdapter<String> {
    private final int unselectedColor = 0xFF999999;
    private final int selectedColor = 0xFF333333;
    private final int unselectedSize = 18;
    private final int selectedSize = 20;
    public int selectedPosition;
    public int position;

    public StringArrayWheelAdapter(Context context, String[] array, int selectedPosition) {
        super(context, array);
        this.selectedPosition = selectedPosition;
        setItemResource(R.layout.lay_wheel_item);
        setItemTextResource(R.id.tv_name);
        setCustomStyleEnabled(true);
        setTextColor(unselectedColor);
        setTextSize(unselectedSize);
    }

    @Override
    protected void configureTextView(TextView view) {
        // Compares against the position recorded in getItem, so this depends on configureTextView
        // running during super.getItem for the same item.
        if (position == selectedPosition) {
            view.setTextColor(selectedColor);
            view.setTextSize(selectedSize);
        } else {
            view.setTextColor(unselectedColor);
            view.setTextSize(unselectedSize);
        }
    }

    @Override
    public View getItem(int position, View convertView, ViewGroup parent) {
        // Records the index before delegating, because configureTextView has no position parameter
        // and reads this field instead.
        this.position = position;
        return super.getItem(position, convertView, parent);
    }
}
