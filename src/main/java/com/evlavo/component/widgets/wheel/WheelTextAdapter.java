package com.evlavo.component.widgets.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives a wheel its rows as centred TextViews of each item's text, in the colour and size set.
 */
public abstract class WheelTextAdapter {

    protected Context context;
    private int textColor = 0xFF585858;
    private int textSize = 18;

    protected WheelTextAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** The text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(textGravity);
        view.setTextSize(textSize);
        view.setLines(1);
    }

    /** The row view of index (convertView reused when it is a TextView). */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setBackgroundColor(Color.TRANSPARENT);
        CharSequence text = getItemText(index);
        view.setText(text == null ? "" : text);
        configureTextView(view);
        return view;
    }

    private int textGravity = Gravity.CENTER;

    /** The gravity of the row text (centred unless set). */
    public void setTextGravity(int gravity) {
        textGravity = gravity;
    }

    public void setGravity(int gravity) {
        setTextGravity(gravity);
    }
}
