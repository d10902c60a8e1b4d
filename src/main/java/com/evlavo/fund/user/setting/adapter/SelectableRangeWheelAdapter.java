/*
 * Range wheel adapter that highlights one row. The item at selectedPosition is drawn in the darker
 * colour at size 20, and every other item in grey at size 18. Rows use the lay_wheel_item layout
 * with tv_name as the text view.
 */
package com.evlavo.fund.user.setting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlavo.fund.user.R;

public class SelectableRangeWheelAdapter extends RangeWheelAdapter {
    private final int unselectedColor = 0xFF999999;
    private final int selectedColor = 0xFF333333;
    private final int unselectedSize = 18;
    private final int selectedSize = 20;
    public int selectedPosition;
    public int position;

    public SelectableRangeWheelAdapter(Context context, int min,int max,int selectedPosition) {
        super(context, min,max);
        this.selectedPosition = selectedPosition;
        setItemResource(R.layout.lay_wheel_item);
        setItemTextResource(R.id.tv_name);
        setCustomStyleEnabled(true);
        setTextColor(unselectedColor);
        setTextSize(unselectedSize);
    }

    @Override
    protected void configureTextView(TextView view) {
        // position is the one getItem stored just before delegating. The comparison is only
        // correct when configureTextView runs during that super.getItem call for the same item.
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
        // Stored before the call to super, because configureTextView takes no position and reads
        // this field instead.
        this.position = position;
        return super.getItem(position, convertView, parent);
    }
}
